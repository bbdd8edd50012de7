/*
 * Static helpers that read environment settings for the development service: whether it is
 * enabled, which mode is used (local, container or vagrant, with container as the default), its
 * URLs, local folders and a free-port search. STARTED_DEV_SERVICES holds per-project start state
 * that all tasks share for the lifetime of the JVM.
 */
package ch.e2e.builder.compiler.build.tasks.model.dev;

import ch.e2e.builder.compiler.serviceRepository.types.events.DeployContainerResponse;
import ch.e2e.builder.compiler.utils.EnvUtils;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.IntStream;

public class DevUtils {

	/**
	 * Enable or disable the dev task
	 */
	private static final Boolean DEV_ENV_ENABLED = EnvUtils.get("XUML_COMPILER_SERVICE_DEV_CONTAINER_ENABLED", false);

	private static final String DEV_ENV = "dev_env";

	private static final String DEV_ENV_LOCAL = "local";
	private static final String DEV_ENV_CONTAINER = "container";
	private static final String DEV_ENV_VAGRANT = "vagrant";

	private static final String LOCAL_DEV_SERVICE_PATH = "local_dev_service_path";
	private static final String ANGULAR_SERVE_TASK_LOCAL_DEV_WORKSPACE_PATH = "AngularServeTask_local_dev_workspace_path";
	private static final String ANGULAR_SERVE_TASK_PORT_RANGE_MIN = "AngularServeTask_local_dev_port_range_min";
	private static final String ANGULAR_SERVE_TASK_PORT_RANGE_MAX = "AngularServeTask_local_dev_port_range_max";

	private static final String CONTAINER_DEV_BASE_NAME = "angular-dev";

	public static boolean isDevEnvEnabled() {
		return DEV_ENV_ENABLED;
	}

	public static boolean isLocalDevEnv() {
		return DEV_ENV_LOCAL.equalsIgnoreCase(getAngularDevType());
	}

	public static boolean isContainerDevEnv() {
		return DEV_ENV_CONTAINER.equalsIgnoreCase(getAngularDevType());
	}

	public static boolean isVagrantDevEnv() {
		return DEV_ENV_VAGRANT.equalsIgnoreCase(getAngularDevType());
	}

	/**
	 * Matching is case-insensitive. An unknown value matches none of the three modes, so
	 * getDevServicePath falls back to the container host name.
	 */
	private static String getAngularDevType() {
		return EnvUtils.get(DEV_ENV, DEV_ENV_CONTAINER);
	}

	public static String getContainerDevName(String projectId) {
		// For project p1 this gives angular-dev-p1.
		return String.format("%s-%s", CONTAINER_DEV_BASE_NAME, projectId);
	}

	public static String getDevServicePath(String projectId, int port) {
		String hostname = getContainerDevName(projectId);

		if (isLocalDevEnv()) {
			hostname = "localhost";
		}

		if (isVagrantDevEnv()) {
			hostname = "vagrantguest";
		}

		return String.format("http://%s:%s", hostname, port);
	}

	/**
	 * Path for the local development folder.
	 */
	public static Path getLocalDevFolderPath() {
		// A relative default is resolved against the working directory.
		return Paths.get(EnvUtils.get(ANGULAR_SERVE_TASK_LOCAL_DEV_WORKSPACE_PATH, "tmp/dev"));
	}

	/**
	 * Folder path of the local development service.
	 */
	public static Path getLocalDevServiceFolderPath() {
		return Paths.get(EnvUtils.get(LOCAL_DEV_SERVICE_PATH, "../../xuml-development-service"));
	}

	/**
	 * @return Finds a free port in the configured range and returns a socket on it.
	 */
	public static ServerSocket getSocketOnFreePort() throws IOException {
		// The default range is 49152 to 65535, the dynamic port range.
		return getSocketOnFreePortFromRange(EnvUtils.get(ANGULAR_SERVE_TASK_PORT_RANGE_MIN, 49152), EnvUtils.get(ANGULAR_SERVE_TASK_PORT_RANGE_MAX, 65535));
	}

	private static ServerSocket getSocketOnFreePortFromRange(int start, int end) throws IOException {
		// Ports are tried in ascending order. The stream is lazy, so findFirst stops at the first
		// port that binds. The returned socket stays open and holds the port until the caller
		// closes it.
		return IntStream.rangeClosed(start, end)
			.mapToObj(port -> {
				try {
					return new ServerSocket(port);
				} catch (IOException e) {
					return null;
				}
			})
			.filter(Objects::nonNull)
			.findFirst()
			.orElseThrow(() -> new IOException("No free port found"));
	}

	/**
	 * The map is keyed by project id; the value is the deploy response for container starts and
	 * null for local starts.
	 */
	public static final Map<String, DeployContainerResponse> STARTED_DEV_SERVICES = new HashMap<>();
}
