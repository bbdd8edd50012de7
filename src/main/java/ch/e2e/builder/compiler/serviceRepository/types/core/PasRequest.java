package ch.e2e.builder.compiler.serviceRepository.types.core;

/**
 * The envelope of every request: the event selects the operation, the payload is its argument.
 */
public class PasRequest<T> {
    private T payload;
    private Context context;
    private String event;

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
