package scorecard

import testing.hostActivityRule
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.actions.ScorecardAction3
import app.golf.GolfUtils
import app.golf.state.MapState
import app.golf.state.ScorecardSettingsState
import app.golf.state.TournamentDetailState
import app.ui.theme.AppTheme
import com.google.maps.android.compose.MapType
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map options: map type and units are chosen and kept in the preferences. */
@RunWith(RobolectricTestRunner::class)
class MapOptionsTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(hostActivityRule()).around(composeRule)

    @Test
    fun savedStyleIsKeptAndMapTypeAndUnitsAreChosenAndSaved() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Firebase (behind Telemetry) binds its sessions service; give it a receiver here.
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, "com.google.firebase.sessions.SessionLifecycleService"), Messenger(Handler(Looper.getMainLooper())).binder
        )
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("TelvoNoPreferences", Context.MODE_PRIVATE)
        prefs.edit().putString("map_style", "NORMAL").commit()
        val events = mutableListOf<ScorecardAction3>()
        composeRule.setContent {
            AppTheme {
                MapOptions(ScorecardSettingsState(mapType = MapType.NORMAL), { events.add(it) }, TournamentDetailState(), MapState(), {})
            }
        }
        composeRule.waitForIdle()
        assertEquals("NORMAL", prefs.getString("map_style", null))

        composeRule.onNodeWithText("Satellite").performClick()
        composeRule.onNodeWithText("Meters").performClick()
        composeRule.waitForIdle()
        assertEquals(listOf(ScorecardAction3.UpdateMapType(MapType.SATELLITE)), events)
        assertEquals("SATELLITE", prefs.getString("map_style", null))
        assertEquals(true, prefs.getBoolean("use_metric", false))
        assertEquals(true, GolfUtils.useMetric)
        GolfUtils.useMetric = false
    }
}
