/*
 * Builds the round-setup screen from ScorecardSettingsState and sends every user choice back
 * through onEvent, so the page holds no setup state of its own. When it opens, it asks for the
 * course; the hole list, tee picker and title all fill in once that state arrives. Start Round
 * sends the current createLiveScorecard value with a callback. The callback hands the returned
 * live scorecard to LoadScorecardCoroutine on the main thread, along with the key setter and the
 * NavController.
 */
package scorecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.actions.ScorecardAction3
import app.golf.state.ScorecardSettingsState
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.theme.LocalAppDimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Setting up a new round ("setup"): the course's hole count, which holes (front, back or all) and
 * tee, and the players; Start creates the live scorecard on the server and opens play with its key.
 */
@Composable
fun ScorecardSettingsPage(
    navController: NavController,
    scorecardSettingsState: ScorecardSettingsState,
    courseId: String,
    onEvent: (ScorecardAction3) -> Unit,
    setLiveScorecardKey: (String) -> Unit,
    onDone: (() -> Unit)? = null
) {
    // This scope is cancelled when the page leaves composition, so a navigation launched after
    // that point does not run.
    val scope = rememberCoroutineScope()
    // The course comes from the activity's courseID extra; the view model skips a course it holds.
    LaunchedEffect(courseId) {
        // The effect reruns only when courseId changes, not on every recomposition. An empty id
        // sends no request.
        if (courseId != "") onEvent(ScorecardAction3.GetCourse(courseId))
    }
    // Only course options whose total matches the chosen count are kept. With 9 holes to play, an
    // 18-hole option drops out, and changing the count changes the list.
    val holeOptions = scorecardSettingsState.holeCourseOptions
        .filter { it.totalHoles == scorecardSettingsState.holesToPlay.holes }
    // Keyed on onEvent, so the hole list gets the same callback object across recompositions until
    // onEvent changes.
    val onHoleSelected = remember(onEvent) { HoleSelectedLambda(onEvent) }
    val onTeeSelected = remember(onEvent) { TeeNullableLambda(onEvent) }

    // Rebuilt on each recomposition, so the Start button's enabled flag follows the current course
    // id.
    val actions = listOf(
        DrawerAction("Players", ButtonVariant.ELEVATED) { navController.navigate("players") },
        DrawerAction("Start Round", enabled = scorecardSettingsState.course.id != null) {
            onEvent(ScorecardAction3.StartLiveRound(scorecardSettingsState.createLiveScorecard) { liveScorecard ->
                // The answer may arrive off the main thread; navigation runs on it.
                scope.launch(Dispatchers.Main) { LoadScorecardCoroutine(setLiveScorecardKey, liveScorecard, navController)() }
            })
        }
    )

    // The title reads "New Round" while the course has no name.
    ActionDrawerNav(
        navController = navController,
        onBack = onDone,
        title = scorecardSettingsState.course.name ?: "New Round",
        loading = scorecardSettingsState.loading,
        actions = actions,
        orientation = ButtonOrientation.HORIZONTAL
    ) {
        Column(
            Modifier.padding(LocalAppDimensions.current.padding),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.itemSpacing)
        ) {
            TeeSelectorContent(scorecardSettingsState, onEvent)
            // Both the heading and the list are hidden when no option matches the hole count.
            if (holeOptions.isNotEmpty()) {
                Text("Holes", style = MaterialTheme.typography.titleSmall)
                HoleListContent(holeOptions, onHoleSelected, scorecardSettingsState.backHoleCourse)
            }
            // The tee picker shows only once a back-hole course is chosen, with its selected tee
            // marked.
            scorecardSettingsState.backHoleCourse?.let { option ->
                Text("Tee", style = MaterialTheme.typography.titleSmall)
                TeePickerContent(option, onTeeSelected, scorecardSettingsState.selectedBackTee)
            }
            Text("Players", style = MaterialTheme.typography.titleSmall)
            // Falls back to first and last name, with a missing part treated as empty. If both are
            // null, the label is a single space.
            scorecardSettingsState.players.forEach { player ->
                Text(player.name ?: "${player.firstName ?: ""} ${player.lastName ?: ""}")
            }
        }
    }
}
