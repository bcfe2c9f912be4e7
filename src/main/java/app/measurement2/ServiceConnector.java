package app.measurement2;

/**
 * Passes conditional properties on to the measurement service.
 */
public interface ServiceConnector {
    /**
     * Returns nothing, so the caller gets no delivery result back.
     */
    void sendConditionalProperty(ConditionalProperty property);
}
