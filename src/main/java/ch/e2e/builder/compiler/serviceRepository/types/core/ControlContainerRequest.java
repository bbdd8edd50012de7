package ch.e2e.builder.compiler.serviceRepository.types.core;

/**
 * Asks for an action on the container with the id; T holds the action's options.
 */
public class ControlContainerRequest<T> {
    private String id;
    private String action;
    private T options;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public T getOptions() {
        return options;
    }

    public void setOptions(T options) {
        this.options = options;
    }
}
