package app.measurement2;

/**
 * A task of a MeasurementHelper; onInitialize does its setup and says whether there was any.
 */
public abstract class AbstractMeasurementTask extends MeasurementComponent {
    /**
     * Final, so a task stays bound to the helper it was built with.
     */
    public final MeasurementHelper helper;

    public AbstractMeasurementTask(MeasurementHelper helper) {
        this.helper = helper;
    }

    /**
     * Returns true only when some setup was done.
     */
    public abstract boolean onInitialize();
}
