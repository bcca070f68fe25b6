package app.task;

/**
 * Runs one update; its caller provides it.
 */
public interface Updater {

    /**
     * One method only, so tests can pass a lambda.
     */
    void update();
}
