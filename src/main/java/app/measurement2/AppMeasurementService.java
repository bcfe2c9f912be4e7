/*
 * Declares the measurement operations callers can invoke: logging events, reading and writing
 * plain and conditional user properties, marking ad unit exposure start and end, generating event
 * ids, and reading the current screen, app id and instance id.
 */
package app.measurement2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementService {
    void logEvent(String origin, String name, Bundle params);

    Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal);

    void setUserProperty(String origin, String name, Bundle value);

    List<Bundle> getConditionalUserProperties(String origin, String name);

    int getMaxUserProperties(String appId);

    void setConditionalUserProperty(Bundle conditionalUserProperty);

    void beginAdUnitExposure(String adUnitId);

    void endAdUnitExposure(String adUnitId);

    long generateEventId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();

    String getAppInstanceId();
}
