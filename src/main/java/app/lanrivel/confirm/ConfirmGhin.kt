/*
 * Builds a screen for confirming a round's score details and posting them to GHIN. ConfirmGhinPage
 * creates a ScorecardViewModel, asks it once for the scorecard by id, and passes the collected
 * state and an event handler to ConfirmGhinForm. The form finds the current user's game in that
 * scorecard and fills the GHIN info from it through UpdateGHINInfo events. It sends a fresh copy
 * of that info when the tee or the adjusted gross score changes, and its score-type buttons hand
 * their index to SelectGhinInfoAction. The Post action sends the latest collected GHIN info with
 * PostToGhin, while Discard can mark a notification read before leaving the screen.
 */
package app.lanrivel.confirm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import app.actions.ScorecardAction2 as ScorecardAction
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import app.ui.textfield.SectionLayout
import org.joda.time.format.ISODateTimeFormat
import app.golf.state.ScorecardState
import app.store.UserStore
import app.telvono.viewmodels.ScorecardViewModel
import app.round.ui.roundToCardContent
import app.ui.theme.LocalAppDimensions
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonRole
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.ItemPicker
import app.ui.textfield.SectionDivider
import app.ui.textfield.SectionsContent
import app.ui.textfield.ValidatedTextField
import com.example.data.models.Tee

/**
 * Takes all of its data from scorecardState and reports every edit through onEvent, so each change
 * reaches the screen only after the state is updated and the form recomposes.
 */
@Composable
fun ConfirmGhinForm(scorecardState: ScorecardState, onEvent: (ScorecardAction) -> Unit) {
    // Picks the game whose user id matches the signed-in user; when there is none, the form
    // returns early and draws nothing.
    val round = scorecardState.currentScorecard.games.firstOrNull {
        it.user.id == UserStore.currentUser.value.id
    } ?: return

    val teeOptions = round.green.tees.toMutableList()
    val scoreOptions = remember { mutableStateOf(listOf("Home", "Away", "Event")) }
    // Starts at the round's own tee and is remembered across recompositions, so a picked tee stays
    // chosen; every change to it restarts the effect below.
    var selectedTee = remember { mutableStateOf(round.tee) }

    val ghinInfo = scorecardState.ghinInfo

    // Copy the selected tee's data into the GHIN info whenever the tee changes
    LaunchedEffect(selectedTee.value) {
        // The effect is keyed on the selected tee, so it also runs on first composition. It copies
        // the ghinInfo read in that composition and overwrites only the tee name, rating and
        // slope.
        onEvent(
            ScorecardAction.UpdateGHINInfo(
                ghinInfo.copy(
                    teeName = selectedTee.value.teeName,
                    courseRating = selectedTee.value.rating,
                    courseSlope = selectedTee.value.slope,

                    )
            )
        )
    }
    // Fill the GHIN info from the current user's round
    LaunchedEffect(round) {
        // Joda's ISO date format prints only the calendar part as year-month-day; a null createdAt
        // gives an empty string.
        val date = round.createdAt?.let { ISODateTimeFormat.date().print(it) } ?: ""
        val courseName = round.course.name ?: ""
        // The hole count falls back to 9 only when the scores list is null. Otherwise it is the
        // number of score entries, e.g. 18 entries gives 18 holes; with no entries the round
        // starts at hole 1.
        val hole = round.scores?.size ?: 9
        // A missing or non-numeric GHIN number becomes 0, e.g. "12345" gives 12345 and "12a" gives
        // 0.
        val ghinNumber = UserStore.currentUser.value.ghinNumber?.toIntOrNull() ?: 0
        // The starting hole is the hole of the first score entry, or 1 when there are no entries.
        // The totals come straight from the round's total, front nine and back nine sums.
        val roundGhinInfo = ghinInfo.copy(
            ghinNumber = ghinNumber,
            playedAt = date,
            startingHoleNumber = round.scores.firstOrNull()?.hole ?: 1,
            numberOfHoles = hole,
            teeName = round.tee.teeName,
            courseName = courseName,
            courseRating = round.tee.rating,
            courseSlope = round.tee.slope,
            adjustedGrossScore = round.total,
            frontScore = round.frontNineTotal,
            backScore = round.backNineTotal
        )
        onEvent(ScorecardAction.UpdateGHINInfo(roundGhinInfo))
    }
    // Lets the whole form scroll when the card summary and the inputs are taller than the screen.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        val dimens = LocalAppDimensions.current
        // Shows the round as a card summary built by roundToCardContent.
        SectionLayout(
            modifier = Modifier.padding(dimens.contentPadding),
            content = { SectionsContent(columnsSpec = roundToCardContent(round)) }
        )
        SectionDivider()
        Column(
            modifier = Modifier.padding(
                horizontal = dimens.contentPadding,
                vertical = dimens.verticalPadding
            ),
            verticalArrangement = Arrangement.spacedBy(dimens.itemSpacing)
        ) {
            // Picking a tee only updates selectedTee; the keyed effect above then sends the new
            // tee details.
            SectionLayout(
                label = "Tees",
                content = {
                    ItemPicker<Tee>(
                        items = teeOptions,
                        itemSelected = {
                            selectedTee.value = it
                        },

                        itemContent = { tee, rowModifier, _, icon ->
                            Row(rowModifier) { Text(tee.teeName ?: "", Modifier.weight(1f)); Icon(icon, null) }
                        },
                        selectedItem = selectedTee.value
                    )
                })

            SectionLayout(
                label = "Score Type",
                modifier = Modifier.fillMaxWidth(),
                content = {
                    Row(Modifier.fillMaxWidth()) {
                        // indexOf gives -1 when the current scoreType is not one of the three
                        // options, and then no button is shown as selected.
                        val selectedIndex = scoreOptions.value.indexOf(
                            ghinInfo.scoreType
                        )
                        // The selected option uses the NORMAL variant and the others use
                        // SEGMENTED. A click passes its index to SelectGhinInfoAction.
                        scoreOptions.value.forEachIndexed { index, option ->
                            ButtonByVariant(
                                modifier = Modifier.weight(1f),
                                text = option,
                                variant = if (index == selectedIndex) ButtonVariant.NORMAL else ButtonVariant.SEGMENTED,
                                role = ButtonRole.SECONDARY,
                                onClick = { SelectGhinInfoAction(scoreOptions, ghinInfo, onEvent)(index) },
                            )
                        }
                    }
                }

            )

            // Each keystroke sends a whole copy of ghinInfo with only adjustedGrossScore replaced.
            ValidatedTextField(
                title = "Adjusted Gross Score",
                text = ghinInfo.adjustedGrossScore.toString(),
                onValueChange = {
                    // An emptied field counts as 0 rather than failing to parse.
                    val gScore = it.toIntOrNull() ?: 0
                    onEvent(
                        ScorecardAction.UpdateGHINInfo(
                            ghinInfo.copy(
                                adjustedGrossScore = gScore
                            )
                        )
                    )
                },
            )
        }
    }
}


/**
 * Both ids default to empty strings. An empty notificationID means Discard marks nothing read.
 */
@Composable
fun ConfirmGhinPage(
    navController: NavController,
    scorecardID: String = "",
    notificationID: String = ""
) {
    // The factory builds the view model with no arguments. viewModel() keeps one instance for the
    // current owner, so recomposition does not create a new one.
    val viewModel: ScorecardViewModel = viewModel(
        factory = viewModelFactory {
            initializer {
                ScorecardViewModel()
            }
        }
    )
    // Each new state emitted by the view model recomposes the page and the form.
    val scorecardState by viewModel.uiState.collectAsState()

    val notifications by UserStore.notifications.collectAsState()
    val hasMail =
        notifications.notificationCount > 0
    // With a constant key, the scorecard is requested only once, when the page enters composition.
    LaunchedEffect(true) {
        viewModel.handleEvent(ScorecardAction.GetScorecard(scorecardID))
    }
    // Shows two horizontal drawer actions. Post reads ghinInfo from the state collected when it is
    // clicked and sends it with a SubmitNameAction built from the notification id, the view model
    // and the nav controller.
    ActionDrawerNav(
        navController = navController,
        title = "Post to GHIN",
        orientation = ButtonOrientation.HORIZONTAL,
        actions = listOf(
            DrawerAction(
                title = "Discard",
                type = ButtonVariant.ELEVATED,
                onClick = {
                    if (notificationID != "") {
                        // Runs only for a non-empty notification id. The back stack is popped
                        // either way.
                        viewModel.handleEvent(
                            ScorecardAction.MarkNotificationRead(notificationID, NoOpAction)
                        )
                    }
                    navController.popBackStack()
                },
            ),
            DrawerAction(
                title = "Post",
                onClick = {
                    val ghinInfo = scorecardState.ghinInfo
                    viewModel.handleEvent(
                        ScorecardAction.PostToGhin(
                            ghinInfo,
                            SubmitNameAction(
                                name = notificationID,
                                onSubmit = viewModel,
                                navController = navController
                            )
                        )
                    )

                },
            )

        ), content = {
            val onEvent = EventHandlerReference(viewModel)

            ConfirmGhinForm(
                scorecardState = scorecardState,
                onEvent = onEvent
            )
        }

    )
}
