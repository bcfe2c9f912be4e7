package app.measurement2;

/**
 * Sends consent settings to the connected service; service is null while none is connected.
 */
public final class ConsentHandler extends MeasurementComponent {
    public MeasurementServiceClient service;
    public long lastServiceCallTime;

    public void onServiceCallComplete() {
        // Wall-clock time, so a change to the device clock can move this value backwards.
        lastServiceCallTime = System.currentTimeMillis();
    }
}
