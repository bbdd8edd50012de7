package ch.e2e.builder.compiler.build.tasks.rest;

import ch.e2e.builder.compiler.build.BuildException;
import ch.e2e.builder.compiler.build.tasks.CacheAbleTask;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;
import ch.e2e.builder.compiler.utils.ClientUtils;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

/**
 * Sends one HTTP request to getBaseUrl() + getPath(), hands the response to handleResponse and then
 * closes it. A connection failure or a failing handler is an error of the task.
 */
public abstract class RestTask extends CacheAbleTask {

	public RestTask(SourceManager sourceManager, String id) {
		super(sourceManager, id);
	}

	protected abstract String getBaseUrl();

	protected abstract String getPath();

	protected abstract String getMethod();

	protected abstract Entity<?> getEntity();

	protected abstract void handleResponse(Response response) throws Exception;

	@Override
	protected void executeTask(int dependencyLevel) throws BuildException {
		try (Response response = ClientUtils.getClient().target(getBaseUrl()).path(getPath()).request()
				.build(getMethod(), getEntity()).invoke()) {
			handleResponse(response);
		} catch (Exception e) {
			getErrorHandler().error(e);
		}
	}
}
