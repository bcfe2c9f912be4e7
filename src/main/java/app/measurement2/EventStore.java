/*
 * Keeps events in arrival order, each with the app id it was stored under, and returns the ones
 * that match an app id, origin and name. Both lists are read and written only inside methods
 * synchronized on the store.
 */
package app.measurement2;

import java.util.ArrayList;
import java.util.List;

/**
 * Events kept per app id, looked up by origin and name.
 */
public final class EventStore extends MeasurementComponent {
    /**
     * Parallel to events: index i holds the app id that events[i] was stored under, and store
     * appends to both lists together so the indexes stay aligned.
     */
    private final List<String> appIds = new ArrayList<>();
    private final List<EventRecord> events = new ArrayList<>();

    public synchronized void store(String appId, EventRecord event) {
        appIds.add(appId);
        events.add(event);
    }

    public synchronized List<EventRecord> findEvents(String appId, String origin, String eventName) {
        List<EventRecord> found = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            EventRecord event = events.get(i);
            // An event matches only when all three values are equal, and a store with no events
            // returns an empty list.
            if (appIds.get(i).equals(appId) && event.origin.equals(origin) && event.name.equals(eventName)) {
                found.add(event);
            }
        }
        return found;
    }

    public long countEvents(String appId, String origin, String eventName) {
        return findEvents(appId, origin, eventName).size();
    }
}
