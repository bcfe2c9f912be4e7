/*
 * A Runnable that carries one of three jobs chosen by taskType, each expecting its own target and
 * payload types, which the constructor does not check. Type 0 starts a ServiceWrapper's helper and
 * applies ConsentSettings. Type 1 turns a Bundle into a ConditionalProperty and sends it through
 * the handler's service connector. Any other value sends ConsentSettings to a ConsentHandler's
 * service. Because run casts target and payload per type, a mismatched pair fails with
 * ClassCastException only when the task runs.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class DispatchTask implements Runnable {
    public final int taskType;
    public final Parcelable payload;
    public final Object target;

    public DispatchTask(Object target, Parcelable payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Object target = this.target;
        Parcelable payload = this.payload;
        switch (taskType) {
            case 0:
                ServiceWrapper wrapper = (ServiceWrapper) target;
                wrapper.helper.ensureStarted();
                ConsentSettings settings = (ConsentSettings) payload;
                wrapper.helper.applyConsent(settings);
                return;
            case 1:
                ConditionalPropertyHandler handler = (ConditionalPropertyHandler) target;
                Bundle bundle = (Bundle) payload;
                handler.checkState();
                handler.checkInitialized();
                // A null bundle or a missing or empty "name" throws from Preconditions before
                // anything is sent.
                Preconditions.checkNotNull(bundle);
                String name = bundle.getString("name");
                Preconditions.checkNotEmpty(name);
                // When measurement is disabled the request is logged at debug level and dropped,
                // not queued.
                if (!((ScoreBoxType) handler.host).isEnabled()) {
                    handler.getLogger().debug.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                EventParameters params = new EventParameters(name, "", 0L, null);
                EventRecord expiredEvent;
                try {
                    EventManager eventManager = handler.getEventManager();
                    bundle.getString("app_id");
                    // The expired event is built from the bundle's expired_event_name and
                    // expired_event_params; if createEvent throws IllegalArgumentException the
                    // dispatch ends silently and no property is sent.
                    expiredEvent = eventManager.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"),
                            "", bundle.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException e) {
                    return;
                }
                // Absent keys come back from Bundle's getters as null, 0 or false and are passed
                // on as such.
                ConditionalProperty property = new ConditionalProperty(bundle.getString("app_id"), "", params, bundle.getLong("creation_timestamp"),
                        bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null,
                        bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                handler.getServiceConnector().sendConditionalProperty(property);
                return;
            default:
                ConsentHandler consentHandler = (ConsentHandler) target;
                MeasurementServiceClient service = consentHandler.service;
                // Without a connected service nothing is retried; an error is logged and the task
                // ends.
                if (service == null) {
                    consentHandler.getLogger().error.log("Failed to send consent settings to service");
                    return;
                }
                try {
                    Preconditions.checkNotNull((ConsentSettings) payload);
                    service.sendConsent((ConsentSettings) payload);
                    ((ConsentHandler) target).onServiceCallComplete();
                } catch (RemoteException e) {
                    consentHandler.getLogger().error.log("Failed to send consent settings to the service", e);
                }
                return;
        }
    }
}
