/*
 * Hosts the Compose UI and bridges platform permissions, location and stored login into shared
 * state. onCreate restores the saved email and token, rebuilds the API service when both exist,
 * then hands MainRouter three callbacks that call back into this activity. Permission outcomes and
 * the last known location go into UserStore's flows, which the two launchers, requestLocation and
 * NotificationPermissionAction all update. onResume re-runs the location request while a denial is
 * recorded.
 */
package com.example.telvono

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.Manifest
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.courses.MainRouter
import app.golf.GolfUtils
import app.golf.StatusPreferences
import app.permission.PermissionState
import app.store.UserStore
import app.ui.theme.AppTheme
import com.example.telvono.api.APIAccess
import database.DatabaseProvider
import com.example.telvono.api.requests.v1API
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.update

class MainActivity : ComponentActivity() {
    /**
     * Assigned first thing in onCreate; setAuthPreferences reads it, so it must not run before
     * onCreate.
     */
    lateinit var preferencesManager: StatusPreferences
    /**
     * Assigned only inside requestLocation; reading it before that call throws.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; NotificationPermissionAction launches it.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            // A grant replaces the declined state recorded before asking; a refusal keeps it.
            if (granted) UserStore.permissions.update {
                listOf(PermissionState.NOTIFICATIONS_ACCEPTED) + it
                    .filter { state -> state != PermissionState.NOTIFICATIONS_DECLINED }
            }
        }

    /**
     * Built on first access only; with destructive fallback, a schema version that has no
     * migration path wipes and recreates the tables instead of failing to open.
     */
    private val db by lazy {
        val builder = DatabaseProvider.databaseBuilder(applicationContext)
        builder.fallbackToDestructiveMigration()
        builder.build()
    }

    /**
     * Fine access wins over coarse: with both granted only LOCATION_FINE is prepended. Either
     * success removes every LOCATION_DENIED entry, so onResume stops retrying.
     */
    val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result: Map<String, @JvmSuppressWildcards Boolean> ->

        if (result.getOrDefault(
                Manifest.permission.ACCESS_FINE_LOCATION,
                false
            )
        ) {
            UserStore.permissions.update {
                listOf(PermissionState.LOCATION_FINE) + it
                    .filter { state -> state != PermissionState.LOCATION_DENIED }
            }
        } else if (result.getOrDefault(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                false
            )
        ) {
            UserStore.permissions.update {
                listOf(PermissionState.LOCATION_COARSE) + it
                    .filter { state -> state != PermissionState.LOCATION_DENIED }
            }
        } else {
            // Prepended without filtering, so two denials in a row leave two LOCATION_DENIED
            // entries.
            UserStore.permissions.update {
                listOf(PermissionState.LOCATION_DENIED) + it
            }
        }
    }

    /**
     * Lint cannot see the check below; lastLocation is read only in the branch where fine location
     * is granted.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // The dialog opens only while no permission state at all is recorded; once any entry
            // exists, such as LOCATION_DENIED or a notification state, this branch does nothing.
            // With only coarse access granted, the fine check fails and the call also ends here.
            if (UserStore.permissions.value.isEmpty()) {
                // You can directly ask for the permission.
                // The registered ActivityResultCallback gets the result of this request.
                locationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        } else {
            // Reached when fine access was granted outside the launcher, for example in system
            // settings; recording it clears the denial that made onResume call this method.
            if (!UserStore.permissions.value.contains(PermissionState.LOCATION_FINE)) {
                UserStore.permissions.update {
                    listOf(PermissionState.LOCATION_FINE) + it
                        .filter { state -> state != PermissionState.LOCATION_DENIED }
                }
            }
            // A null last location (no cached fix) is skipped, so the stored location stays.
            fusedLocationClient.lastLocation.addOnSuccessListener(
                { location: Location? ->
                    if (location != null) UserStore.location.update {
                        LatLng(
                            location.latitude,
                            location.longitude
                        )
                    }
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must exist before the stored values below are read and before setAuthPreferences can
        // run.
        preferencesManager =
            StatusPreferences(this@MainActivity)
        val s: SharedPreferences = preferencesManager.preferences
        val email = s.getString("email", null)
        val authToken = s.getString("auth_token", null)
        val isUseMetricUnit = s.getBoolean("use_metric", false)

        // A missing key gives false, so metric units are used only when explicitly stored.
        GolfUtils.useMetric = isUseMetricUnit

        // Both values are needed to restore a session; with either missing the API service is left
        // as it was and MainRouter receives the nulls.
        if (email != null && authToken != null) {

            val service = APIAccess.createService(
                email,
                null,
                authToken
            )
            v1API = service
            APIAccess.getInstance().isAuthenticated = true
        }

        setContent {
            AppTheme {
                // Each callback holds this activity and forwards to it when the UI invokes it.
                MainRouter(
                    email, authToken, RequestLocationAction(this@MainActivity),
                    NotificationPermissionAction(this@MainActivity), AuthPreferencesSetter(this@MainActivity)
                )
            }
        }
    }

    /**
     * Persists the values as given, nulls included, and rebuilds v1API from them; unlike onCreate
     * it leaves isAuthenticated unchanged.
     */
    fun setAuthPreferences(email: String?, authToken: String?) {
        preferencesManager.saveString("email", email)
        preferencesManager.saveString("auth_token", authToken)
        APIAccess.createService(email, null, authToken).apply {
            v1API = this
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground while a denial is recorded; see requestLocation
        // for when that can still change anything.
        if (UserStore.permissions.value.contains(PermissionState.LOCATION_DENIED)) {
            requestLocation()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A second save into a throwaway bundle, read only to log how many activity-result keys
        // are registered; outState is not touched by it.
        val bundle = Bundle()
        this.savedStateRegistry.performSave(bundle)
        bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.apply {
            getBundle("android:support:activity-result")?.apply {
                getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS")?.apply {
                    FirebaseCrashlytics.getInstance().log("Main Activity Saved state size: $size")
                    Log.d("SavedState", "Saved state size: $size")
                }
            }
        }
    }
}
