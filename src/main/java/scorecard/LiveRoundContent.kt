/*
 * Lays out the live-round screen body inside one Box. It first picks a padding modifier from the
 * bottom sheet's current value, then shows the map, stats or scorecard view according to viewMode.
 * A sponsor banner is drawn over these whenever a sponsor is set. All inputs arrive through the
 * constructor, so each invoke reads them as they were when the object was built. holeState,
 * onScoreEvent, sponsorState and bottomInsetState are handed to several children, so the banner
 * and the stats or scorecard views share the same sponsor and inset holders.
 */
package scorecard

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.actions.RoundAction
import app.golf.state.MapState
import app.golf.state.ScoringState
import app.golf.state.ScorecardSettingsState
import app.golf.state.TournamentDetailState
import app.telvono.viewmodels.ScorecardView
import com.example.data.models.tms.TournamentSponsor
import app.actions.LiveScorecardAction as ScoringEvent

/**
 * Holds no state of its own; changedBits goes unchanged as bits to both StatsContent and
 * ScorecardContent, and onHoleSelected also feeds the two remembered map handlers.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class LiveRoundContent(
    private val viewState: BottomSheetScaffoldState,
    private val configuration: Configuration,
    private val sheetHeightState: MutableState<Dp>,
    private val viewMode: ScorecardView,
    private val courseData: MapState,
    private val roundInfo: TournamentDetailState,
    private val holeState: ScoringState,
    private val liveRound: ScorecardSettingsState,
    private val onHoleSelected: (RoundAction) -> Unit,
    private val changedBits: Int,
    private val onScoreEvent: (ScoringEvent) -> Unit,
    private val sponsorState: MutableState<TournamentSponsor?>,
    private val bottomInsetState: MutableState<Dp>,
    private val density: Density,
    private val context: Context
) {
@Composable operator fun invoke(padding: PaddingValues) {
    // Expanded caps the bottom padding at screenHeightDp minus 400; PartiallyExpanded uses the
    // scaffold's padding; any other sheet value adds no padding.
    val stateOfScorecard = when (viewState.bottomSheetState.currentValue) {
        SheetValue.Expanded -> {
            val height = sheetHeightState.value.value
            val sbl = configuration.screenHeightDp
            // Int minus Float gives a Float threshold. Example with screenHeightDp 800: the
            // threshold is 400, so a 300dp sheet gives 300dp bottom padding, while a 500dp sheet
            // falls to the next branch and gives 400dp.
            val lgfsdfj = sbl - 400.toFloat()
            if (height < lgfsdfj) {
                Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = sheetHeightState.value
                )
            } else if (configuration.screenHeightDp > 400) {
                Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = (configuration.screenHeightDp - 400).dp
                )
            } else {
                Modifier
            }
        }
        SheetValue.PartiallyExpanded -> {
            Modifier.padding(padding)
        }
        else -> {
            Modifier
        }
    }
Box(modifier = stateOfScorecard) {
        // The map is composed only while MAP is selected and has no animation, so it leaves
        // composition entirely when the user switches away.
        if (viewMode == ScorecardView.MAP) {
            val roundId = roundInfo.currentRound.id

            // A null round id and an empty one both give false.
            val isRoundIdExists = roundId?.let { rid ->
                rid.isNotEmpty()
            }?:false

            ScorecardMap(
                modifier = Modifier,
                mapGps = courseData,
                holeState = holeState,
                liveRound = liveRound,
                onMapClick = remember(onHoleSelected) { MapClickHandler(onHoleSelected) },
                onHoleActiveState = remember(onHoleSelected) { MapClickForwarder(onHoleSelected) },
                viewState = viewState.bottomSheetState,
                isRoundExist = isRoundIdExists,
                onScoreEvent = onScoreEvent,
                onHoleSelected = onHoleSelected,
            )
        }

        // Stats slides in from the right by its full width and out the same way, fading as it
        // moves; the scorecard below mirrors this from the left.
        AnimatedVisibility(
            visible = viewMode == ScorecardView.STATS,
            enter = slideInHorizontally(
                initialOffsetX = { it }
            ) + fadeIn(),
            exit = slideOutHorizontally(
                targetOffsetX = { it }
            ) + fadeOut()
        ) {
            StatsContent(
                holeLiveState = holeState,
                bits = changedBits,
                onScoreEvent = onScoreEvent,
                sponsorState = sponsorState,
                bottomInsetState = bottomInsetState
            )
        }

        AnimatedVisibility(
            visible = viewMode == ScorecardView.SCORECARD,
            enter = slideInHorizontally(
                initialOffsetX = { -it }
            ) + fadeIn(),
            exit = slideOutHorizontally(
                targetOffsetX = { -it }
            ) + fadeOut()
        ) {
            ScorecardContent(
                holeState = holeState,
                bits = changedBits,
                sponsorState = sponsorState,
                bottomInsetState = bottomInsetState
            )
        }

        // Drawn last in the Box, so the banner sits above whichever view is showing; it is visible
        // whenever sponsorState holds a non-null value.
        AnimatedVisibility(
            visible = sponsorState.value != null,
            enter = slideInHorizontally(),
            exit = slideOutHorizontally()
        ) {
            SponsorBannerAnimatedContent(
                sponsorState = sponsorState,
                density = density,
                sizeState = bottomInsetState,
                context = context
            )
        }
    }
}
}
