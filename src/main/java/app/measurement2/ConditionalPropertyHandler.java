/*
 * Holds a host together with the EventManager and ServiceConnector used to set and clear its
 * conditional properties, and gives those two to callers through the getters.
 */
package app.measurement2;

/**
 * Sets and clears conditional user properties for a measurement host.
 */
public final class ConditionalPropertyHandler extends MeasurementComponent {
    /**
     * Stored as Object, so a reader needs a cast to use it as the ScoreBoxType it was built with.
     */
    public final Object host;
    private final EventManager eventManager;
    private final ServiceConnector serviceConnector;

    public ConditionalPropertyHandler(ScoreBoxType host, EventManager eventManager, ServiceConnector serviceConnector) {
        this.host = host;
        this.eventManager = eventManager;
        this.serviceConnector = serviceConnector;
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    public ServiceConnector getServiceConnector() {
        return serviceConnector;
    }
}
