/*
 * Tests the service repository client against a node script, plus one compiler run that deploys a
 * dev container. The script's process is started before the first test and destroyed after the
 * last one. Deploy, list and remove calls go through the client, and failures are expected as
 * exceptions with fixed messages.
 */
package ch.e2e.builder.compiler.serviceRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.e2e.builder.compiler.serviceRepository.types.Container;
import ch.e2e.builder.compiler.serviceRepository.types.core.PasResponse;
import ch.e2e.builder.compiler.serviceRepository.types.events.DeployContainerResponse;

import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.ws.rs.core.GenericType;

import com.elrorio.pas.compiler.base.TestProject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs against the stand-in service repository on SERVICE_REPOSITORY_PORT (set in the pom).
 */
public class ServiceRepositoryServiceTest {

    private static Process serviceRepository;
    private final ServiceRepositoryService service = new ServiceRepositoryService();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startStandIn() throws Exception {
        serviceRepository = new ProcessBuilder("node", "stubs/service-repository/service-repository.js").inheritIO().start();
        // Polls the port every 100 ms. Failures for i from 0 to 50 are swallowed; the failure at i
        // = 51 is thrown, after 52 attempts and about 5 seconds.
        for (int i = 0; ; i++) {
            // The port comes from the SERVICE_REPOSITORY_PORT environment variable. The socket is
            // opened only to learn that the script is listening.
            try (Socket socket = new Socket("localhost", Integer.parseInt(System.getenv("SERVICE_REPOSITORY_PORT")))) {
                return;
            } catch (Exception e) {
                if (i > 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopStandIn() {
        serviceRepository.destroy();
    }

    private List<String> ids(List<Container> containers) {
        return containers.stream().map(Container::getId).collect(Collectors.toList());
    }

    @Test
    public void deployListAndRemove() throws Exception {
        String plain = service.deployContainer("img", "plain", "plain").getId();
        // The second container goes through the raw request call so it can carry the xumlDev
        // label. This is what makes it, and only it, appear in getXumlDevContainers here.
        Map<String, Object> devPayload = new HashMap<>();
        devPayload.put("name", "dev");
        devPayload.put("labels", Collections.singletonMap("com.elrorio-pas.custom-label.xumlDev", "true"));
        String dev = service.request("dockerDeployContainer", devPayload, new GenericType<PasResponse<DeployContainerResponse>>() {
        }).getId();

        assertTrue(ids(service.getContainers()).containsAll(List.of(plain, dev)));
        assertEquals(List.of(dev), ids(service.getXumlDevContainers()));

        service.removeContainer(plain);
        // After removal the plain container is gone from the list, while the dev container stays.
        assertTrue(ids(service.getContainers()).contains(dev) && !ids(service.getContainers()).contains(plain));
    }

    @Test
    public void failuresThrow() {
        Exception unknownId = org.junit.Assert.assertThrows(Exception.class, () -> service.removeContainer("nope"));
        // The script rejects an unknown event name with Bad Request, which surfaces as the
        // exception message.
        Exception unknownEvent = org.junit.Assert.assertThrows(Exception.class, () -> service.request("nope", "", null));

        assertEquals("no such container: nope", unknownId.getMessage());
        assertEquals("Bad Request", unknownEvent.getMessage());
    }

    @Test
    public void containerModeRecordsDeployResponse() throws Exception {
        TestProject project = new TestProject(folder.getRoot()).compilerConfig(1, 1);

        // Container mode with a one-second startup timeout. Only the deploy response matters here,
        // so the exit code is not checked.
        project.start(Map.of("XUML_COMPILER_SERVICE_DEV_CONTAINER_ENABLED", "true", "xuml_development_service_startup_timeout", "1"), "dev.start.environment");

        // Finds the container deployed under the name angular-dev-shop and expects its id in the
        // task's output file.
        String id = service.getContainers().stream().filter(c -> c.getName().equals("angular-dev-shop")).findFirst().get().getId();
        assertTrue(project.read("dev.start.environment").contains("<id>" + id + "</id>"));
    }
}
