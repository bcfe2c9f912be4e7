/*
 * Looks up stored events matching an app id, origin and event name, returning the result of
 * EventStore.findEvents from the Callable. call starts the owner's helper first, then passes its
 * eventStore to MeasurementHelper.checkReady before querying.
 */
package app.measurement2;

import java.util.concurrent.Callable;

public final class EventQueryTask implements Callable {
    public final String appId;
    public final String origin;
    public final String eventName;
    public final ServiceWrapper owner;

    public EventQueryTask(ServiceWrapper owner, String appId, String origin, String eventName) {
        this.appId = appId;
        this.origin = origin;
        this.eventName = eventName;
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        ServiceWrapper owner = this.owner;
        owner.helper.ensureStarted();
        EventStore store = owner.helper.eventStore;
        MeasurementHelper.checkReady(store);
        String eventName = this.eventName;
        return store.findEvents(appId, origin, eventName);
    }
}
