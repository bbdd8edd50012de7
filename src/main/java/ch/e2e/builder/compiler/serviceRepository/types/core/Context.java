/*
 * Mutable bean holding the request details and the user that a PasRequest carries as its context.
 */
package ch.e2e.builder.compiler.serviceRepository.types.core;

public class Context {
    private ContextRequest request;
    private User user;

    public ContextRequest getRequest() {
        return request;
    }

    public void setRequest(ContextRequest request) {
        this.request = request;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
