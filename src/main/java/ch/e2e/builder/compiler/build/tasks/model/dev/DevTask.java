/*
 * Base for REST tasks that POST an empty JSON body to the project's development service. Each one
 * declares the compiler config and the environment-start task as sources, and it skips the request
 * entirely when the dev environment is disabled. A response is recorded by overwriting the
 * destination file with the current date.
 */
package ch.e2e.builder.compiler.build.tasks.model.dev;

import ch.e2e.builder.compiler.build.BuildException;
import ch.e2e.builder.compiler.build.tasks.rest.RestTask;
import ch.e2e.builder.compiler.build.tasks.source.JsonDocumentSource;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;
import ch.e2e.builder.compiler.document.json.xuml.XumlCompilerConfig;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Date;
import java.util.Set;

import javax.ws.rs.HttpMethod;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

public abstract class DevTask extends RestTask {

	public DevTask(SourceManager sourceManager, String id) {
		super(sourceManager, id);
	}

	@Override
	protected Set<String> getSourceSet() {
		Set<String> result = super.getSourceSet();
		result.add("compiler.config.xml");
		// The start task's id is added as a source, so its output becomes an input of every dev
		// task.
		result.add(DevStartEnvironmentTask.TASK_ID);
		return result;
	}

	@Override
	protected void executeTask(int dependencyLevel) throws BuildException {
		if (DevUtils.isDevEnvEnabled()) {
			super.executeTask(dependencyLevel);
		}
	}

	@Override
	protected String getBaseUrl() {
		// This resolves the same URL as DevStartEnvironmentTask.getDevBaseUrl: the host depends on
		// the mode, and the port comes from the config.
		XumlCompilerConfig compilerConfig = ((JsonDocumentSource) getSourceManager().getSource("compiler.config.xml")).getJsonDocument(XumlCompilerConfig.class);

		return DevUtils.getDevServicePath(compilerConfig.getProjectId(), compilerConfig.getDevServicePort());
	}

	@Override
	protected String getMethod() {
		return HttpMethod.POST;
	}

	@Override
	protected void handleResponse(Response response) throws Exception {
		// create directories
		Path file = getDestinationFile().toPath();
		try {
			Files.createDirectories(file.getParent());

			// Files.write with only TRUNCATE_EXISTING fails on a missing file, so the file is
			// created first.
			if (Files.notExists(file)) {
				Files.createFile(file);
			}

			Files.write(file, new Date().toString().getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.TRUNCATE_EXISTING);
		} catch (Exception e) {
		}
	}

	@Override
	protected Entity<?> getEntity() {
		return Entity.json("{}");
	}

	@Override
	public boolean isUpToDate() {
		if (super.isUpToDate() && (!getErrorHandler().hasErrors())) {
			return true;
		}

		return false;
	}
}
