package app.telvono.viewmodels

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics: each call hands one event to Firebase Analytics. Events are known by
 * their numbers only, and are logged under those numbers.
 */
object Telemetry {
    /**
     * This is looked up on every call through the default FirebaseApp, which must already be
     * initialized or getInstance throws.
     */
    private fun analytics() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)

    /**
     * No parameters are sent. For example, id 7 is logged as "event_7".
     */
    fun logEvent(id: Int) = analytics().logEvent("event_$id", null)

    /** Logs a screen view for the route now shown. */
    fun trackRoute(route: String) = analytics().logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, route) }
    )
}
