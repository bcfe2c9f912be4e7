/*
 * Renders a tournament's leaderboard screen from view-model state. When the state holds no
 * leaderboards, it shows an empty-state message with a Back button that pops the navigation stack.
 * Otherwise it hands the chosen leaderboard to TournamentLeaderboardsContent, which sends its
 * events to the view model and its selected routes to navigation.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.golf.state.TournamentLeaderboardState
import app.telvono.viewmodels.TournamentLeaderboardsViewModel
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.EmptyList
import app.ui.textfield.GSEmptyListDefinition
import app.ui.theme.AppTheme
import com.example.data.models.tms.TournamentLeaderboard
import com.example.data.models.tms.TournamentSponsor

@Composable
fun LeaderboardContent(
    state: State<TournamentLeaderboardState>,
    navController: NavController,
    leaderboard: TournamentLeaderboard?,
    sponsor: TournamentSponsor?,
    teamName: String?,
    actions: TournamentLeaderboardsViewModel,
    flags: Int
) {
    // Reading state.value here subscribes this composable, so it recomposes and switches branches
    // whenever the leaderboard list becomes empty or non-empty.
    if (state.value.leaderboards.isEmpty()) {
        val dimensions = AppTheme.dimensions
        EmptyList(
            modifier = Modifier.padding(horizontal = dimensions.horizontalPadding, vertical = dimensions.verticalPadding),
            definition = GSEmptyListDefinition(
                title = "Leaderboards",
                description = "There aren't any public leaderboards right now.",
                actions = listOf(
                    DrawerAction(
                        title = "Back",
                        type = ButtonVariant.ELEVATED,
                        onClick = PopBackAction(navController)
                    )
                )
            )
        )
    } else {
        Column {
            // When leaderboards exist but none is passed in, the Column stays empty and nothing is
            // drawn.
            if (leaderboard != null) {
                // A null teamName becomes an empty string for tournamentID. Events go through
                // LeaderboardEventForwarder to the view model, and routes go to
                // NavigateOnSelectHandler. The content slot holds an empty-scores message titled
                // with the leaderboard's name, and TournamentLeaderboardsContent decides when to
                // show it.
                TournamentLeaderboardsContent(
                    tournamentLeaderboard = leaderboard,
                    sponsor = sponsor,
                    tournamentID = teamName.orEmpty(),
                    tournamentLeaderboardState = state.value,
                    onEvent = LeaderboardEventForwarder(actions),
                    content = {
                        val dimensions = AppTheme.dimensions
                        EmptyList(
                            modifier = Modifier.padding(
                                horizontal = dimensions.horizontalPadding,
                                vertical = dimensions.verticalPadding
                            ),
                            definition = GSEmptyListDefinition(
                                title = leaderboard.name,
                                description = "There aren't any scores right now."
                            )
                        )
                    },
                    navigate = NavigateOnSelectHandler(navController)
                )
            }
        }
    }
}
