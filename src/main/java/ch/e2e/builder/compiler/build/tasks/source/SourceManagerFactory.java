package ch.e2e.builder.compiler.build.tasks.source;

import ch.e2e.builder.compiler.build.tasks.control.CompileControl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered factories and creates a SourceManager per build. Source factories are asked
 * in the order they were added; the first that selects an id makes its source.
 */
public class SourceManagerFactory {

	private final List<SimpleSourceFactory> sourceFactories = new ArrayList<>();
	private final List<TaskSourceSetFactory> taskSourceSetFactories = new ArrayList<>();

	public void addSourceFactory(SimpleSourceFactory sourceFactory) {
		sourceFactories.add(sourceFactory);
	}

	public void addTaskSourceSetFactory(TaskSourceSetFactory taskSourceSetFactory) {
		taskSourceSetFactories.add(taskSourceSetFactory);
	}

	public SourceManager createSourceManager(File projectFolder, File workFolder, CompileControl compileControl) {
		return new SourceManager(projectFolder, workFolder, compileControl, sourceFactories, taskSourceSetFactories);
	}
}
