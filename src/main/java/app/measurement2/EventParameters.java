package app.measurement2;

/**
 * A user property value with its origin and the time it was set.
 */
public final class EventParameters {
    public final String name;
    public final String origin;
    public final long setTimestamp;
    /**
     * Untyped: whatever the caller passes is kept as given, including null.
     */
    public final Object value;

    public EventParameters(String name, String origin, long setTimestamp, Object value) {
        this.name = name;
        this.origin = origin;
        this.setTimestamp = setTimestamp;
        this.value = value;
    }
}
