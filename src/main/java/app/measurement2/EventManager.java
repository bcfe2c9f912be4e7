package app.measurement2;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Builds event records from logged names and parameters.
 */
public final class EventManager {
    /**
     * Throws IllegalArgumentException when checkName is set and the name is empty.
     */
    public EventRecord createEvent(String name, Bundle params, String origin, long timestamp, boolean checkName) {
        if (checkName && TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Event name is empty");
        }
        // The record gets its own bundle, so keys the caller adds later do not reach it; a null
        // params becomes an empty bundle.
        return new EventRecord(name, params == null ? new Bundle() : new Bundle(params), origin, timestamp);
    }
}
