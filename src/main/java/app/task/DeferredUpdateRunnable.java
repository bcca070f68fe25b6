/*
 * Wraps a single call to the scheduler's updater so that an update can be handed to a thread or
 * executor and run later.
 */
package app.task;

public final class DeferredUpdateRunnable implements Runnable {

    public final UpdateScheduler scheduler;

    public final boolean force;

    public DeferredUpdateRunnable(UpdateScheduler scheduler, boolean force) {
        this.scheduler = scheduler;
        this.force = force;
    }

    @Override
    public final void run() {
        scheduler.updater.update();
    }

}
