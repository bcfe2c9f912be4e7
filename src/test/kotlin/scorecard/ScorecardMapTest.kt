package scorecard

import testing.hostActivityRule
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.actions.RoundAction
import app.golf.state.MapState
import app.golf.state.ScorecardSettingsState
import app.golf.state.ScoringState
import app.ui.theme.AppTheme
import com.example.telvono.models.IGolfHole
import com.example.telvono.models.IGolfPath
import com.example.telvono.models.IGolfShape
import com.example.telvono.models.IGolfShapes
import com.google.android.gms.maps.model.LatLng
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The round's map: the pin starts on the hole's green centre, and the distance to it is shown. */
@RunWith(RobolectricTestRunner::class)
class ScorecardMapTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(hostActivityRule()).around(composeRule)

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun pinStartsOnTheGreenCentreAndItsDistanceIsShown() {
        val hole = IGolfHole(index = 0, holeNumber = 1, greenCenter = IGolfPath(shapes = IGolfShapes(listOf(IGolfShape("-97.0 30.001")))))
        val mapState = mutableStateOf(
            MapState(iGolfHoles = listOf(hole), currentHole = 0, trackMyLocation = false, currentOrigin = LatLng(30.0, -97.0))
        )
        composeRule.setContent {
            AppTheme {
                ScorecardMap(
                    mapGps = mapState.value,
                    holeState = ScoringState(),
                    liveRound = ScorecardSettingsState(),
                    onMapClick = {},
                    onHoleActiveState = {},
                    viewState = rememberStandardBottomSheetState(),
                    onScoreEvent = {},
                    onHoleSelected = { event ->
                        if (event is RoundAction.SetPin) mapState.value = mapState.value.copy(currentPin = event.location)
                    },
                )
            }
        }
        composeRule.waitForIdle()
        composeRule.onNodeWithText("TO PIN").assertExists()
        composeRule.onNodeWithText("121").assertExists()
    }
}
