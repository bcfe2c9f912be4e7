/*
 * A measurement task whose onInitialize always returns false, adding nothing else to
 * AbstractMeasurementTask.
 */
package app.measurement2;

public final class NoOpTask extends AbstractMeasurementTask {

    public NoOpTask(MeasurementHelper MeasurementHelper) {
        super(MeasurementHelper);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}
