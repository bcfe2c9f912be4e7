/*
 * Declares one call, which hands consent settings to the measurement service and may fail with
 * RemoteException.
 */
package app.measurement2;

import android.os.RemoteException;

/**
 * The connected measurement service.
 */
public interface MeasurementServiceClient {
    void sendConsent(ConsentSettings settings) throws RemoteException;
}
