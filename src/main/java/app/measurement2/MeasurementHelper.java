/*
 * Ties the event store to the consent in force and logs the outcome of each upload. ensureStarted
 * marks both this helper and its store as initialized, binding each to the calling thread, and
 * checkReady fails until that has happened.
 */
package app.measurement2;

/**
 * Holds the event store and the consent in force, and takes the upload responses.
 */
public final class MeasurementHelper extends MeasurementComponent {
    public final EventStore eventStore;
    public ConsentSettings consent;

    public MeasurementHelper(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    /**
     * Each initialize records an owner only on its first call, so calling this again from another
     * thread leaves the first thread as the owner.
     */
    public void ensureStarted() {
        initialize();
        eventStore.initialize();
    }

    public void applyConsent(ConsentSettings settings) {
        consent = settings;
    }

    public static void checkReady(EventStore store) {
        if (store == null) {
            throw new IllegalStateException("Event store not created");
        }
        store.checkInitialized();
    }

    /**
     * Success needs no error and a 2xx status. For example, 204 with a null error logs at debug,
     * while 200 with an error, or 304, logs a warning.
     */
    public void onUploadResponse(boolean fromUploader, int statusCode, Throwable error, byte[] body) {
        if (error == null && statusCode >= 200 && statusCode < 300) {
            getLogger().debug.log("Upload successful, status", statusCode);
        } else {
            getLogger().warn.log("Upload failed, status " + statusCode, error);
        }
    }
}
