/*
 * Runs dev tasks in a child JVM, with environment variables that switch dev container mode on and
 * point it at a local service path. The tests cover a start followed by serving files, a service
 * that never answers, and a build with dev mode off.
 */
package ch.e2e.builder.compiler.build.tasks.model.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.e2e.builder.compiler.build.tasks.control.CompileControl;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.elrorio.pas.compiler.base.TestProject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DevTasksTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each map is passed whole to the child process. The workspace sits under the temporary root
     * so files written there can be served back.
     */
    private Map<String, String> localEnv(String servicePath) {
        Map<String, String> env = new HashMap<>();
        env.put("XUML_COMPILER_SERVICE_DEV_CONTAINER_ENABLED", "true");
        env.put("dev_env", "local");
        env.put("local_dev_service_path", new File(servicePath).getAbsolutePath());
        env.put("AngularServeTask_local_dev_workspace_path", folder.getRoot() + "/dev");
        env.put("xuml_development_service_startup_timeout", "5");
        env.put("compile-control_trace_enabled", "true");
        return env;
    }

    @Test
    public void localStartThenServeRequest() throws Exception {
        int port, servePort;
        // The two sockets only reserve free port numbers. They are closed at once so the child
        // process can bind them.
        try (ServerSocket a = DevUtils.getSocketOnFreePort(); ServerSocket b = DevUtils.getSocketOnFreePort()) {
            port = a.getLocalPort();
            servePort = b.getLocalPort();
        }
        TestProject project = new TestProject(folder.getRoot()).compilerConfig(port, servePort);
        try {
            TestProject.Run run = project.start(localEnv("stubs/xuml-development-service"), "dev.serve");

            assertEquals(run.output, 0, run.exitCode);
            assertTrue(project.read("dev.start.environment").contains("<healthCheck>"));
            assertFalse(project.read("dev.serve").isEmpty());
            // dev/shop matches the project id shop from compiler.config.xml, and the serve port
            // must return the file as written.
            Files.write(folder.getRoot().toPath().resolve("dev/shop/index.html"), "hello".getBytes());
            assertEquals("hello", new String(new URL("http://localhost:" + servePort + "/index.html").openStream().readAllBytes()));

            // The second run writes the second log, compile.2.log.txt, where dev.serve must show
            // as up to date.
            project.start(localEnv("stubs/xuml-development-service"), "dev.serve");
            assertTrue(project.read("compile.2.log.txt").contains(" dev.serve - UP TO DATE"));
        } finally {
            // Stops every process whose command line mentions dev-service.js, whatever the outcome
            // of the test.
            ProcessHandle.allProcesses().filter(p -> p.info().commandLine().orElse("").contains("dev-service.js")).forEach(ProcessHandle::destroy);
        }
    }

    @Test
    public void serviceThatNeverAnswersIsAnError() throws Exception {
        // An empty folder as service path means nothing answers. The timeout drops to 2 so the
        // failure comes quickly.
        Map<String, String> env = localEnv(folder.newFolder("no-service").toString());
        env.put("xuml_development_service_startup_timeout", "2");
        TestProject project = new TestProject(folder.getRoot()).compilerConfig(1, 1);

        TestProject.Run run = project.start(env, "dev.start.environment");

        assertEquals(1, run.exitCode);
        assertTrue(run.output, run.output.contains("dev.start.environment: ERROR ch.e2e.builder.compiler.build.BuildException: Development service could not be reached"));
    }

    @Test
    public void disabledDevModeWritesNothing() throws Exception {
        TestProject project = new TestProject(folder.getRoot()).compilerConfig(1, 1);

        // Without the dev environment variables, building dev.serve in this JVM does not even
        // create the work folder.
        project.sourceManager(new CompileControl()).build(Collections.singleton("dev.serve"), 0);

        assertFalse(project.work.toFile().exists());
        assertEquals("http://angular-dev-shop:1", DevUtils.getDevServicePath("shop", 1));
    }
}
