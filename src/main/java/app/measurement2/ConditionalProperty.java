/*
 * An immutable record of one conditional user property. It holds the app and origin that set it,
 * the property value with its own set time, and whether the property is active. It also holds the
 * event whose logging triggers the property, how long to wait for that event, the time to live,
 * and the events recorded when it times out, is triggered or expires. Every field is set once in
 * the constructor.
 */
package app.measurement2;

/**
 * A user property that is set when its trigger event is logged and expires after its time to live.
 */
public final class ConditionalProperty {
    public final String appId;
    public final String origin;
    /**
     * The name, value, origin and set time of the property itself.
     */
    public final EventParameters property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final EventRecord timedOutEvent;
    public final long triggerTimeout;
    public final EventRecord triggeredEvent;
    public final long timeToLive;
    public final EventRecord expiredEvent;

    public ConditionalProperty(String appId, String origin, EventParameters property, long creationTimestamp, boolean active,
                               String triggerEventName, EventRecord timedOutEvent, long triggerTimeout,
                               EventRecord triggeredEvent, long timeToLive, EventRecord expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
