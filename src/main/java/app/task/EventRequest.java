package app.task;

/**
 * One request to send to the event service, by its name.
 */
public final class EventRequest {

    public final String name;

    /**
     * The name is kept as given; null or empty is not rejected.
     */
    public EventRequest(String name) {
        this.name = name;
    }
}
