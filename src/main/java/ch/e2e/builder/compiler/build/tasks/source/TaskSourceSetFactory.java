package ch.e2e.builder.compiler.build.tasks.source;

import java.util.Set;

/**
 * Tells which sources the ids it selects read. The before-source-set is read first, so
 * getSourceSet may read those sources.
 */
public abstract class TaskSourceSetFactory {

	public abstract Boolean select(String id);

	public abstract Set<String> getBeforeSourceSet(SourceManager sourceManager);

	public abstract Set<String> getSourceSet(SourceManager sourceManager);
}
