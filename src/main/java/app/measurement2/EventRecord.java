package app.measurement2;

import android.os.Bundle;

/**
 * One logged event: its name, parameters, origin and time.
 */
public final class EventRecord {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public EventRecord(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        // Kept as passed; EventManager.createEvent always hands in a fresh bundle, never null.
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
