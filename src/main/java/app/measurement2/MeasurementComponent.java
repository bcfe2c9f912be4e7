package app.measurement2;

/**
 * Base of the measurement parts: a logger, and a state that is set up once on the thread that then
 * owns the component.
 */
public abstract class MeasurementComponent {
    private final MeasurementLogger logger = new MeasurementLogger();
    private Thread owner;

    public final MeasurementLogger getLogger() {
        return logger;
    }

    public final synchronized void initialize() {
        // Only the first call sets the owner; later calls, from any thread, leave it unchanged.
        if (owner == null) {
            owner = Thread.currentThread();
        }
    }

    /**
     * Checks setup only, from any thread; checkState also requires the owning thread.
     */
    public final synchronized void checkInitialized() {
        if (owner == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    // Must be called on the thread that initialized the component.
    public final synchronized void checkState() {
        checkInitialized();
        if (Thread.currentThread() != owner) {
            throw new IllegalStateException("Call expected from the owning thread");
        }
    }
}
