package app.measurement2;

/**
 * The service side that runs tasks against a MeasurementHelper.
 */
public final class ServiceWrapper {
    public final MeasurementHelper helper;

    public ServiceWrapper(MeasurementHelper helper) {
        // The helper is fixed at construction; one wrapper serves one helper.
        this.helper = helper;
    }
}
