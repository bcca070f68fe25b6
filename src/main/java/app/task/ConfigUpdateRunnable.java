/*
 * Opens the event service's connector and sends one request with an app key, packaged as a task
 * for a thread or executor to run.
 */
package app.task;

public final class ConfigUpdateRunnable implements Runnable {

    public final EventService eventService;

    public final EventRequest request;

    public final AppKey key;

    public ConfigUpdateRunnable(EventService eventService, EventRequest request, AppKey key) {
        this.eventService = eventService;
        this.request = request;
        this.key = key;
    }

    @Override
    public final void run() {
        // Each run connects before sending, so the request never goes out on an unopened
        // connector.
        eventService.connector.connect();
        eventService.connector.send(request, key);
    }

}
