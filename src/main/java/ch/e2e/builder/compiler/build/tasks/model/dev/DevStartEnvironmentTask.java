/*
 * Makes sure a development service for the project is running before dev tasks call it, and
 * records the outcome in the destination file. In local mode it launches the service as a
 * background npm process; in any other mode it deploys a container through the service repository.
 * The shared DevUtils.STARTED_DEV_SERVICES map keeps a project from being started twice in this
 * JVM. After starting, the task polls the health endpoint once per second up to the startup
 * timeout, and isUpToDate repeats that check, so a service that has stopped makes the task run
 * again.
 */
package ch.e2e.builder.compiler.build.tasks.model.dev;

import ch.e2e.builder.compiler.build.BuildException;
import ch.e2e.builder.compiler.build.tasks.CacheAbleTask;
import ch.e2e.builder.compiler.build.tasks.Logging;
import ch.e2e.builder.compiler.build.tasks.source.JsonDocumentSource;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;
import ch.e2e.builder.compiler.document.json.xuml.XumlCompilerConfig;
import ch.e2e.builder.compiler.serviceRepository.ServiceRepositoryService;
import ch.e2e.builder.compiler.serviceRepository.types.events.DeployContainerResponse;
import ch.e2e.builder.compiler.tools.CompilerConstants;
import ch.e2e.builder.compiler.utils.ClientUtils;
import ch.e2e.builder.compiler.utils.EnvUtils;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.xml.bind.annotation.XmlRootElement;

public class DevStartEnvironmentTask extends CacheAbleTask {

	/**
	 * Both the image and the timeout can be overridden through environment settings. The timeout
	 * counts health attempts, which are about one second apart.
	 */
	private static final String imageName = EnvUtils.get("xuml_development_service_image", "registry.example:5000/pas/xuml-development-service:latest");

	private static final int startupTimeout = EnvUtils.get("xuml_development_service_startup_timeout", 20);

	/**
	 * Both commands start npm in the background, so the shell returns without waiting for the
	 * service to exit.
	 */
	private static final String WINDOWS_COMMAND_FORMAT = "START /B npm run start";

	private static final String LINUX_COMMAND_FORMAT = "npm run start &";

	public static final String TASK_ID = "dev.start.environment";

	public static Boolean select(String id) {
		return id.matches(TASK_ID);
	}

	public DevStartEnvironmentTask(SourceManager sourceManager, String id) {
		super(sourceManager, id);
	}

	@Override
	protected Set<String> getSourceSet() {
		Set<String> result = super.getSourceSet();
		// The compiler config is read in getDevBaseUrl and executeTask, so it is listed as a
		// source of this task.
		result.add("compiler.config.xml");
		return result;
	}

	protected String getDevBaseUrl() {
		XumlCompilerConfig compilerConfig = ((JsonDocumentSource) getSourceManager().getSource("compiler.config.xml")).getJsonDocument(XumlCompilerConfig.class);

		return DevUtils.getDevServicePath(compilerConfig.getProjectId(), compilerConfig.getDevServicePort());
	}

	@Override
	protected void executeTask(int dependencyLevel) throws BuildException {
		// When the dev environment is disabled, nothing runs and no result file is written.
		if (DevUtils.isDevEnvEnabled()) {
			Result result = new Result();
			try {
				XumlCompilerConfig compilerConfig = ((JsonDocumentSource) getSourceManager().getSource("compiler.config.xml")).getJsonDocument(XumlCompilerConfig.class);

				startXumlDevelopmentService(compilerConfig);

				// After a local start the map holds null, so deployResponse stays null in that
				// mode.
				result.setDeployResponse(DevUtils.STARTED_DEV_SERVICES.get(compilerConfig.getProjectId()));

				// With a timeout of 20, the first check runs at once and the last follows about 19
				// seconds of sleeping. An abort is checked before each attempt.
				for (int i = 0; i < startupTimeout; i++) {

					if (compileControl.shouldAbortTask(getTaskInfo(), dependencyLevel)) {
						break;
					}

					if (i > 0) {
						Thread.sleep(1000);
					}

					Logging.logger.info("try access development service...");

					if (isRunning()) {
						result.setHealthCheck(new Date());
						// Returning here still runs the finally block, so the result is saved with
						// its health timestamp.
						return;
					}
				}

				Logging.logger.warning("development service could not be reached...");

				// Both a timeout and an abort end up here and are reported as an unreachable
				// service.
				getErrorHandler().error(new BuildException("Development service could not be reached"));
			} catch (Exception e) {
				getErrorHandler().error(e);
			} finally {
				// The result is written on success, timeout and exception alike; healthCheck stays
				// null unless a check succeeded.
				marshalXmlToFile(result, getDestinationFile());
			}
		}
	}

	/**
	 * A project already in the map is not started again. Every mode other than local, including
	 * vagrant, takes the container path.
	 */
	public static void startXumlDevelopmentService(XumlCompilerConfig compilerConfig) throws Exception {
		if (DevUtils.isLocalDevEnv()) {
			if (!DevUtils.STARTED_DEV_SERVICES.containsKey(compilerConfig.getProjectId())) {
				startLocalXumlDevelopmentService(compilerConfig);
			}
		} else {
			if (!DevUtils.STARTED_DEV_SERVICES.containsKey(compilerConfig.getProjectId())) {
				startContainerXumlDevelopmentService(compilerConfig);
			}
		}
	}

	private static void startContainerXumlDevelopmentService(XumlCompilerConfig compilerConfig) throws Exception {
		ServiceRepositoryService serviceRepository = new ServiceRepositoryService();
		// The same derived name is passed in both name arguments. In container mode
		// getDevServicePath also uses that name as the host.
		DeployContainerResponse deployContainerResponse = serviceRepository.deployContainer(imageName, DevUtils.getContainerDevName(compilerConfig.getProjectId()), DevUtils.getContainerDevName(compilerConfig.getProjectId()));
		DevUtils.STARTED_DEV_SERVICES.put(compilerConfig.getProjectId(), deployContainerResponse);
	}

	private static void startLocalXumlDevelopmentService(XumlCompilerConfig compilerConfig) throws Exception {
		int port = compilerConfig.getDevServicePort();
		int servePort = compilerConfig.getDevServiceServePort();
		String projectId = compilerConfig.getProjectId();

		// get local development workspace folder
		Path devWorkspacePath = DevUtils.getLocalDevFolderPath().toAbsolutePath().resolve(projectId);
		File devWorkspaceFile = devWorkspacePath.toFile();
		// The workspace must exist before log.txt can be created inside it.
		devWorkspaceFile.mkdirs();

		// get start command
		List<String> command;
		if (CompilerConstants.isWindows()) {
			command = Arrays.asList("cmd", "/c", WINDOWS_COMMAND_FORMAT);
		} else {
			command = Arrays.asList("bash", "-c", LINUX_COMMAND_FORMAT);
		}

		// build process
		ProcessBuilder process = new ProcessBuilder();

		// build environment
		Map<String, String> env = process.environment();
		// These settings reach the npm process as environment variables, added on top of a copy of
		// this process's environment.
		env.put("port", port + "");
		env.put("servePort", servePort + "");
		env.put("sourceRoot", devWorkspacePath.toString());

		// build log storage
		process.redirectOutput(new File(devWorkspaceFile, "log.txt"));
		// Standard output and standard error are merged into log.txt, which is truncated on each
		// start.
		process.redirectErrorStream(true);

		// start process
		process.command(command)
			.directory(DevUtils.getLocalDevServiceFolderPath().toFile())
			.start();

		// The process handle is not kept; the null entry only marks the project as started.
		DevUtils.STARTED_DEV_SERVICES.put(projectId, null);
	}

	/**
	 * Any HTTP response counts as running; only a ProcessingException, such as a refused
	 * connection, counts as down.
	 */
	private boolean isRunning() {
		Client client = ClientUtils.getClient();
		try {
			Response response = client.target(getDevBaseUrl())
				.path("health")
				.request(MediaType.APPLICATION_JSON_TYPE)
				.buildGet()
				.invoke();

			if (response == null) {
				return false;
			}
			response.close();
		} catch (ProcessingException e) {
			return false;
		}

		return true;
	}

	@Override
	public boolean isUpToDate() {
		// The cached result counts as current only if no errors were recorded and the service
		// still answers its health check.
		if (super.isUpToDate() && (!getErrorHandler().hasErrors())) {
			return isRunning();
		}

		return false;
	}

	/**
	 * Marshalled to XML as the content of the destination file.
	 */
	@XmlRootElement
	public static class Result {

		private DeployContainerResponse deployResponse;
		private Date healthCheck;

		public DeployContainerResponse getDeployResponse() {
			return deployResponse;
		}

		public void setDeployResponse(DeployContainerResponse deployResponse) {
			this.deployResponse = deployResponse;
		}

		public Date getHealthCheck() {
			return healthCheck;
		}

		public void setHealthCheck(Date healthCheck) {
			this.healthCheck = healthCheck;
		}

	}

}
