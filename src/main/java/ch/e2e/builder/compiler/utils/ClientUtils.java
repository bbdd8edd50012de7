/*
 * Builds one shared JAX-RS client on the first call, configured for Jackson JSON bodies and
 * multipart content, and returns that same instance on every later call.
 */
package ch.e2e.builder.compiler.utils;

import java.util.Objects;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;

import org.glassfish.jersey.client.ClientConfig;
import org.glassfish.jersey.jackson.internal.jackson.jaxrs.json.JacksonJsonProvider;
import org.glassfish.jersey.media.multipart.MultiPartFeature;

public class ClientUtils {
    private static Client CLIENT = null;

    public static Client getClient() {
        // The config is built only while CLIENT is still null, so later calls skip it and reuse
        // the stored client.
        if (Objects.isNull(CLIENT)) {
            ClientConfig config = new ClientConfig();
            config.register(JacksonJsonProvider.class);
            config.register(MultiPartFeature.class);
            CLIENT = ClientBuilder.newClient(config);
        }

        return CLIENT;
    }
}
