package app.task;

/**
 * The connection to the outside event service; its caller provides it.
 */
public interface EventConnector {

    void connect();

    /**
     * ConfigUpdateRunnable calls connect before send, as TasksTest checks.
     */
    void send(EventRequest request, AppKey key);
}
