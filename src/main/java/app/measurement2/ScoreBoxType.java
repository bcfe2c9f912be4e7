package app.measurement2;

/**
 * The measurement host: whether measurement is enabled, and the executor its tasks run on.
 */
public class ScoreBoxType {
    public final TaskExecutor executor;
    private final boolean enabled;

    public ScoreBoxType(TaskExecutor executor, boolean enabled) {
        this.executor = executor;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static void checkInitialized(MeasurementComponent component) {
        // Checked first, so a component that was never created gets its own message instead of a
        // NullPointerException.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        component.checkInitialized();
    }
}
