/*
 * Mutable bean holding a client UUID string, nested in Context as its request.
 */
package ch.e2e.builder.compiler.serviceRepository.types.core;

public class ContextRequest {
    private String clientUuid;

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }
}
