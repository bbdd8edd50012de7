/*
 * Client for a service repository that manages containers, using HTTP with JSON envelopes. Each
 * public operation builds a typed payload and hands it, with an event name, to request. That
 * method wraps the payload in an envelope with a context, posts it to the base URL and unwraps the
 * payload from the reply. Failures surface as plain exceptions, raised either for a non-200 status
 * or for a reply message whose type is not INFO.
 */
package ch.e2e.builder.compiler.serviceRepository;

import ch.e2e.builder.compiler.serviceRepository.types.Container;
import ch.e2e.builder.compiler.serviceRepository.types.core.Context;
import ch.e2e.builder.compiler.serviceRepository.types.core.ContextRequest;
import ch.e2e.builder.compiler.serviceRepository.types.core.ControlContainerRequest;
import ch.e2e.builder.compiler.serviceRepository.types.core.PasRequest;
import ch.e2e.builder.compiler.serviceRepository.types.core.PasResponse;
import ch.e2e.builder.compiler.serviceRepository.types.core.User;
import ch.e2e.builder.compiler.serviceRepository.types.events.ControlContainerResponse;
import ch.e2e.builder.compiler.serviceRepository.types.events.DeployContainerRequest;
import ch.e2e.builder.compiler.serviceRepository.types.events.DeployContainerResponse;
import ch.e2e.builder.compiler.serviceRepository.types.events.ListContainersRequest;
import ch.e2e.builder.compiler.serviceRepository.types.events.control.RemoveOptions;
import ch.e2e.builder.compiler.utils.ClientUtils;
import ch.e2e.builder.compiler.utils.EnvUtils;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.jackson.internal.jackson.jaxrs.json.JacksonJaxbJsonProvider;

public class ServiceRepositoryService {
    private static final String SERVICE_REPOSITORY_PROTOCOL = EnvUtils.get("SERVICE_REPOSITORY_PROTOCOL", "http");
    private static final String SERVICE_REPOSITORY_HOSTNAME = EnvUtils.get("SERVICE_REPOSITORY_HOSTNAME", "service-repository");
    private static final String SERVICE_REPOSITORY_PORT = EnvUtils.get("SERVICE_REPOSITORY_PORT", "3017");
    private static final String SERVICE_REPOSITORY_BASE_URL = SERVICE_REPOSITORY_PROTOCOL + "://" + SERVICE_REPOSITORY_HOSTNAME + ":" + SERVICE_REPOSITORY_PORT;

    /**
     * Every call posts to the same URL, and the event name is the only thing that selects the
     * operation.
     */
    private static final String CONTAINER_CONTROL_EVENT_NAME = "dockerControlContainer";
    private static final String CONTAINER_DEPLOY_EVENT_NAME = "dockerDeployContainer";
    private static final String CONTAINER_LIST_EVENT_NAME = "dockerListContainers";

    public List<Container> getContainers() throws Exception {
        return getContainers(null);
    }

    /**
     * A null filter set is passed through unchanged, which is exactly what the no-argument
     * overload does.
     */
    public List<Container> getContainers(ListContainersRequest.Filters filters) throws Exception {
        ListContainersRequest payload = new ListContainersRequest();
        payload.setFilters(filters);

        return request(CONTAINER_LIST_EVENT_NAME, payload, new GenericType<PasResponse<List<Container>>>() {
        });
    }

    public List<Container> getXumlDevContainers() throws Exception {
        // Relies on a new request already holding a filters object with a label list; only
        // containers carrying the added label are listed.
        ListContainersRequest payload = new ListContainersRequest();
        //noinspection SpellCheckingInspection
        payload.getFilters().getLabel().add("com.elrorio-pas.custom-label.xumlDev");

        return request(CONTAINER_LIST_EVENT_NAME, payload, new GenericType<PasResponse<List<Container>>>() {
        });
    }

    public ControlContainerResponse removeContainer(String id) throws Exception {
        ControlContainerRequest<RemoveOptions> payload = new ControlContainerRequest<>();
        payload.setId(id);
        payload.setAction("remove");
        // setOptions must run before getOptions, otherwise the force flag would have no options
        // object to go into.
        payload.setOptions(new RemoveOptions());
        payload.getOptions().setForce(true);

        return request(CONTAINER_CONTROL_EVENT_NAME, payload, new GenericType<PasResponse<ControlContainerResponse>>() {
        });
    }

    public DeployContainerResponse deployContainer(String image, String name, String hostname) throws Exception {
        DeployContainerRequest payload = new DeployContainerRequest();
        payload.setImage(image);
        payload.setName(name);
        payload.setHostname(hostname);

        return request(CONTAINER_DEPLOY_EVENT_NAME, payload, new GenericType<PasResponse<DeployContainerResponse>>() {
        });
    }

    /**
     * Generic round trip: Req is serialised as JSON inside a PasRequest, and the GenericType gives
     * the reader the full PasResponse<Res> type so the payload comes back as Res.
     */
    public <Req, Res> Res request(String event, Req payload, GenericType<PasResponse<Res>> responseEntityType) throws Exception {
        ContextRequest contextRequest = new ContextRequest();
        // The client uuid comes from SYSTEM_PREFIX, defaulting to "pas", and is looked up on every
        // call rather than once at class load like the URL.
        contextRequest.setClientUuid(EnvUtils.get("SYSTEM_PREFIX", "pas"));

        Context context = new Context();
        context.setRequest(contextRequest);
        context.setUser(new User());

        PasRequest<Req> request = new PasRequest<>();
        request.setPayload(payload);
        request.setContext(context);
        request.setEvent(event);

        Client client = ClientUtils.getClient();
        // Posts to the base URL itself, because the empty path adds no segment.
        Invocation invocation = client
                .target(SERVICE_REPOSITORY_BASE_URL)
                .path("")
                .request(MediaType.APPLICATION_JSON_TYPE)
                .buildPost(Entity.json(request));

        // Try-with-resources closes the response on every path, including the exceptions thrown
        // below.
        try (Response response = invocation.invoke()) {
            // Any status other than 200 fails, including other 2xx codes, with the reason phrase
            // as the exception message.
            if (response.getStatus() != Response.Status.OK.getStatusCode()) {
                throw new Exception(response.getStatusInfo().getReasonPhrase());
            }

            // The entity is read as a raw stream and decoded by a fresh Jackson provider using the
            // full generic type, so a list payload keeps its element type, e.g. List of Container.
            InputStream ins = (InputStream) response.getEntity();
            JacksonJaxbJsonProvider provider = new JacksonJaxbJsonProvider();
            PasResponse<Res> responseBody = (PasResponse<Res>)provider.readFrom((Class) responseEntityType.getRawType(), responseEntityType.getType(), new Annotation[0], MediaType.APPLICATION_JSON_TYPE, response.getStringHeaders(), ins);

            // A 200 reply can still signal failure: any message type other than INFO raises an
            // exception carrying the internal info text.
            if (!responseBody.getMessage().getType().equals("INFO")) {
                throw new Exception(responseBody.getMessage().getInternalInfo());
            }

            return responseBody.getPayload();
        }
    }
}
