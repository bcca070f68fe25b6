package app.task;

/**
 * The event service, reached through the connector that whoever makes it hands in.
 */
public final class EventService {

    public final EventConnector connector;

    /**
     * Keeps the connector as given; null is not rejected here.
     */
    public EventService(EventConnector connector) {
        this.connector = connector;
    }
}
