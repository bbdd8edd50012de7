package ch.e2e.builder.compiler.build.tasks.source;

import ch.e2e.builder.compiler.build.tasks.CacheAbleTask;
import ch.e2e.builder.compiler.build.tasks.control.CompileControl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Resolves ids to sources for one build of a project folder into a work folder. Each id gets one
 * source per manager, so a task runs at most once per build.
 */
public class SourceManager {

	private final File projectFolder;
	private final File workFolder;
	private final CompileControl compileControl;
	private final List<SimpleSourceFactory> sourceFactories;
	private final List<TaskSourceSetFactory> taskSourceSetFactories;
	private final Map<String, Object> sources = new LinkedHashMap<>();

	SourceManager(File projectFolder, File workFolder, CompileControl compileControl,
		List<SimpleSourceFactory> sourceFactories, List<TaskSourceSetFactory> taskSourceSetFactories) {
		this.projectFolder = projectFolder;
		this.workFolder = workFolder;
		this.compileControl = compileControl;
		this.sourceFactories = sourceFactories;
		this.taskSourceSetFactories = taskSourceSetFactories;
	}

	public Object getSource(String id) {
		Object source = sources.get(id);
		if (source == null) {
			SimpleSourceFactory factory = sourceFactories.stream().filter(f -> f.select(id)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("No source factory for " + id));
			try {
				source = factory.create(this, id);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot create source " + id, e);
			}
			sources.put(id, source);
		}
		return source;
	}

	/**
	 * The sources that each registered TaskSourceSetFactory selecting the id names. The tasks of a
	 * before-source-set are built before its factory's source set is asked for.
	 */
	public Set<String> getSourceSet(String id) {
		Set<String> result = new HashSet<>();
		for (TaskSourceSetFactory factory : taskSourceSetFactories) {
			if (factory.select(id)) {
				Set<String> beforeSourceSet = factory.getBeforeSourceSet(this);
				build(beforeSourceSet, 1);
				result.addAll(beforeSourceSet);
				result.addAll(factory.getSourceSet(this));
			}
		}
		return result;
	}

	/**
	 * Builds the tasks among the given ids at the given dependency level.
	 */
	public void build(Collection<String> ids, int dependencyLevel) {
		for (String id : ids) {
			Object source = getSource(id);
			if (source instanceof CacheAbleTask) {
				((CacheAbleTask) source).build(dependencyLevel);
			}
		}
	}

	/**
	 * The sources resolved so far, in the order they were first asked for.
	 */
	public Collection<Object> getSources() {
		return sources.values();
	}

	public File getProjectFolder() {
		return projectFolder;
	}

	public File getWorkFolder() {
		return workFolder;
	}

	public CompileControl getCompileControl() {
		return compileControl;
	}

	/**
	 * Every file under the project folder.
	 */
	public Stream<Path> getSourceFilesStream() throws IOException {
		return Files.walk(projectFolder.toPath()).filter(Files::isRegularFile);
	}
}
