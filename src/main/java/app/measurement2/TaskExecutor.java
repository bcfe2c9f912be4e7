/*
 * Queues measurement tasks in order onto one named worker thread, and lets code check that it is
 * running on that thread.
 */
package app.measurement2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the measurement tasks one after another on a single worker thread.
 */
public final class TaskExecutor extends MeasurementComponent {
    /**
     * Set by the thread factory when the executor creates its thread. It is volatile so that
     * checkThread on other threads sees it, and it stays null until the first task is posted.
     */
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Measurement Worker");
        worker = thread;
        return thread;
    });

    public void post(Runnable task) {
        executor.execute(task);
    }

    public void checkThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
