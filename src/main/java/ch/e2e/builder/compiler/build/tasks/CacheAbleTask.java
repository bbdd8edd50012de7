package ch.e2e.builder.compiler.build.tasks;

import ch.e2e.builder.base.error.AbstractErrorHandler;
import ch.e2e.builder.compiler.build.BuildException;
import ch.e2e.builder.compiler.build.tasks.control.CompileControl;
import ch.e2e.builder.compiler.build.tasks.control.TaskInfo;
import ch.e2e.builder.compiler.build.tasks.source.ProjectFileSource;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import javax.xml.bind.Marshaller;

import org.eclipse.persistence.jaxb.JAXBContextFactory;

/**
 * A task is a source found by its id. Its result is the destination file, the id under the work
 * folder; it runs again only when that file is older than one of its sources or it had errors.
 */
public abstract class CacheAbleTask {

	protected final CompileControl compileControl;
	private final SourceManager sourceManager;
	private final String id;
	private final AbstractErrorHandler errorHandler = new AbstractErrorHandler() {
	};
	private TaskInfo taskInfo;

	public CacheAbleTask(SourceManager sourceManager, String id) {
		this.sourceManager = sourceManager;
		this.id = id;
		this.compileControl = sourceManager.getCompileControl();
	}

	/**
	 * Builds the tasks of the source set one level deeper, then runs this task unless it is up to
	 * date or a control aborts it.
	 */
	public void build(int dependencyLevel) {
		if (taskInfo != null) {
			compileControl.onTaskAlreadyExecuted(taskInfo, dependencyLevel);
			return;
		}
		taskInfo = new TaskInfo(id, new Date(), errorHandler);
		compileControl.onTaskRequested(taskInfo, dependencyLevel);
		sourceManager.build(getSourceSet(), dependencyLevel + 1);
		if (isUpToDate()) {
			compileControl.onTaskUpToDate(taskInfo, dependencyLevel);
		} else if (compileControl.shouldAbortTask(taskInfo, dependencyLevel)) {
			compileControl.onTaskAbort(taskInfo, dependencyLevel);
		} else {
			compileControl.onTaskBeforeExecute(taskInfo, dependencyLevel);
			try {
				executeTask(dependencyLevel);
				compileControl.onTaskAfterExecute(taskInfo, dependencyLevel);
			} catch (Exception e) {
				errorHandler.error(e);
				compileControl.onTaskException(taskInfo, dependencyLevel);
			}
		}
	}

	protected abstract void executeTask(int dependencyLevel) throws BuildException;

	/**
	 * The ids this task reads; a registered TaskSourceSetFactory that selects the id adds its sets.
	 */
	protected Set<String> getSourceSet() {
		return sourceManager.getSourceSet(id);
	}

	public boolean isUpToDate() {
		File destination = getDestinationFile();
		if (!destination.exists() || errorHandler.hasErrors()) {
			return false;
		}
		for (String sourceId : getSourceSet()) {
			Object source = sourceManager.getSource(sourceId);
			File file = source instanceof CacheAbleTask ? ((CacheAbleTask) source).getDestinationFile() : ((ProjectFileSource) source).getFile();
			if (file.lastModified() > destination.lastModified()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Writes the object as XML; a failure is an error of this task.
	 */
	protected void marshalXmlToFile(Object object, File file) {
		try {
			file.getParentFile().mkdirs();
			Marshaller marshaller = JAXBContextFactory.createContext(new Class[] { object.getClass() }, new HashMap<>()).createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.marshal(object, file);
		} catch (Exception e) {
			errorHandler.error(e);
		}
	}

	public String getId() {
		return id;
	}

	public SourceManager getSourceManager() {
		return sourceManager;
	}

	public TaskInfo getTaskInfo() {
		return taskInfo;
	}

	public AbstractErrorHandler getErrorHandler() {
		return errorHandler;
	}

	public File getDestinationFile() {
		return new File(sourceManager.getWorkFolder(), id);
	}

	protected String getDestinationFileExtension() {
		return "";
	}

	/**
	 * The id without the destination file extension, e.g. "Orders.zip" gives "Orders".
	 */
	protected String getDestinationFilePathWithoutExtension() {
		return id.endsWith(getDestinationFileExtension()) ? id.substring(0, id.length() - getDestinationFileExtension().length()) : id;
	}

	protected String getDestinationFileNameWithoutExtension() {
		return new File(getDestinationFilePathWithoutExtension()).getName();
	}
}
