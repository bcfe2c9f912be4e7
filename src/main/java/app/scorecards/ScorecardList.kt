/*
 * Shows a lazily loaded list of round summaries for either the signed-in user or the user named by
 * userId. A tapped row opens that competition's scorecard. When there are no rows, an empty-state
 * message offers a way to browse courses. The signed-in user's rows come straight from
 * UserStore.roundSummaries. For another user, a GetUserRounds event is sent so the view model
 * fills state.scorecards, which the list then reads.
 */
package app.scorecards

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions.UserAction3
import app.telvono.viewmodels.ProfileViewModel
import app.store.UserStore
import app.ui.textfield.DrawerAction
import app.ui.textfield.EmptyList
import app.ui.textfield.GSEmptyListDefinition
import app.ui.textfield.lazyLoadingList
import app.ui.theme.LocalDimensions
import app.ui.theme.appSpacing
import com.example.telvono.R

@Composable
fun ScorecardList(
    modifier: Modifier = Modifier,
    navController: NavController,
    profileViewModel: ProfileViewModel = viewModel(),
    userId: String = "",
) {
    // Another user's scorecards use the shared view model instead of the passed one
    val model = if (userId == "") profileViewModel else viewModel<ProfileViewModel>()
    // Collecting as state recomposes this screen whenever the model emits, so rounds loaded by
    // GetUserRounds show up without any further wiring.
    val state by model.state.collectAsState()
    // Read on every call but only used when userId is empty.
    val savedCardState by UserStore.roundSummaries.collectAsState()
    // Falls back to the signed-in user's id, e.g. userId "" with currentUser.id "u1" gives "u1".
    val currentUserId = if (userId != "") userId else state.currentUser.id
    // Keyed on currentUserId, so the effect reruns only when the viewed user changes, not on every
    // recomposition.
    LaunchedEffect(currentUserId) {
        // The signed-in user's rounds already live in UserStore, so only another user's rounds are
        // requested.
        if (userId.isNotBlank()) {
            model.handleEvent(
                UserAction3.GetUserRounds(userID = userId),
            )
        }
    }
    // Rows come from the store's rounds for the signed-in user, else state.scorecards; endReached
    // follows whether they hold any rounds.
    val rows = if (userId == "") savedCardState else state.scorecards
    // Drives both the empty-state content and endReached, so an empty list leaves endReached
    // false.
    val hasRows = rows.isNotEmpty()
    // A tapped row opens its competition's scorecard with the viewed user's key as the userID
    // argument: the signed-in user's id, or the username that another user's list was opened with.
    lazyLoadingList(
        modifier = modifier,
        items = rows,
        onItemAction = {
            navController.navigate("scorecard/${it.competitionId}?userID=$currentUserId")
        },
        content = {
            if (!hasRows) {
                // Rendered only when there are no rows; its single action navigates to the
                // "courses" route.
                EmptyList(
                    modifier =
                        Modifier
                            .padding(
                                horizontal = appSpacing.horizontalPadding,
                                vertical = LocalDimensions.current.verticalPadding,
                            ).fillMaxSize(),
                    definition =
                        GSEmptyListDefinition(
                            title = "There are no rounds...",
                            description = "Looks like it's time to play some golf.",
                            actions =
                                listOf(
                                    DrawerAction(
                                        title = "View Courses",
                                        onClick = {
                                            navController.navigate("courses")
                                        },
                                        leadingIcon = painterResource(id = R.drawable.icon_golf_flag),
                                    ),
                                ),
                        ),
                )
            }
        },
        endReached = hasRows,
        previewTemplate = ScorecardListLambdas.scorecardListPreviewLambda,
    )
}
