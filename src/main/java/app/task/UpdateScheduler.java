package app.task;

/**
 * Holds the updater that whoever makes the scheduler hands in.
 */
public final class UpdateScheduler {

    public final Updater updater;

    public UpdateScheduler(Updater updater) {
        // DeferredUpdateRunnable runs this updater; null is not rejected here.
        this.updater = updater;
    }
}
