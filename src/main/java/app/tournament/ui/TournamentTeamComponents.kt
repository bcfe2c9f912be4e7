/*
 * Shows a tournament team in three pieces: a card with its name and entry code, a page, and a
 * player list. The page loads the tournament by name through TournamentDetailsViewModel and shows
 * the team's players inside an action drawer. The page owns the view model and its state, while
 * the list receives only the team and a route callback.
 */
package app.tournament.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions.TournamentAction2
import app.telvono.viewmodels.TournamentDetailsViewModel
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole
import com.example.telvono.models.TournamentTeam

/**
 * Lays out one section with two columns: the team name as body text and the entry code badge. The
 * name falls back to the contact name, then to an empty string when both are null.
 */
@Composable
fun TournamentTeamCard(tournamentTeam: TournamentTeam, modifier: Modifier = Modifier) {
    val entryCode = SectionItem(view = { EntryCodeBadge(tournamentTeam) })
    SectionsContent(
        modifier = modifier,
        SectionLayout2(
            arrayOf(
                SectionSpec(
                    arrayOf(
                        ColumnsSpec(
                            arrayOf(
                                SectionItem(
                                    role = TextRole.BODY,
                                    text = tournamentTeam.name ?: (tournamentTeam.contactName ?: "")
                                )
                            )
                        ),
                        ColumnsSpec(arrayOf(entryCode))
                    )
                )
            )
        )
    )
}

@Composable
fun TournamentTeamPage(
    modifier: Modifier = Modifier,
    navController: NavController,
    name: String = ""
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // reuse it and its loaded state.
    val tournamentDetailViewModel: TournamentDetailsViewModel = viewModel()

    val detailState = tournamentDetailViewModel.detailState.collectAsState()

    // The constant key runs this effect once, when the page enters composition, so a later change
    // to name does not reload. An empty name sends no request.
    LaunchedEffect(true) {
        if (name != "") {
            tournamentDetailViewModel.handleEvent(
                TournamentAction2.GetTournament(name)
            )
        }
    }

    val content = @Composable {
        val tournamentTeam = detailState.value.tournament.team
        TournamentTeamPlayers(
            teamName = name,
            tournamentTeam = tournamentTeam,
            onPlayerClick = { route ->
                navController.navigate(route)
            }
        )
    }
    // The progress indicator follows the tournament id in state: it shows while the id is null and
    // hides once the state carries one.
    ActionDrawerNav(
        modifier = modifier,
        navController = navController,
        label = "My Team",
        progressIndicator = detailState.value.tournament.id == null,
        content = content
    )
}

/**
 * Lists the team with a contact badge as the first item and then one row per player. Each row gets
 * the team name and passes its route to onPlayerClick.
 */
@Composable
fun TournamentTeamPlayers(
    modifier: Modifier = Modifier,
    teamName: String = "",
    tournamentTeam: TournamentTeam,
    onPlayerClick: (String) -> Unit = {}
) {
    LazyColumn(modifier = modifier) {
        item {
            tournamentTeam.EntryViaContactBadge()
        }
        items(tournamentTeam.players) {
            TournamentPlayerRow(it, onPlayerClick, teamName)
        }
    }
}

/*
 * The team card names its parts by their place: the row of columns (SectionLayout2), the columns
 * it holds (SectionSpec) and each column's items (ColumnsSpec); these build them from the kit's
 * columns and sections.
 */
private fun SectionLayout2(rows: Array<ColumnsSpec>): ColumnsSpec = ColumnsSpec(rows.flatMap { it.columns.toList() }.toTypedArray())

private fun SectionSpec(columns: Array<SectionLayout2>): ColumnsSpec = ColumnsSpec(columns)

private fun ColumnsSpec(items: Array<SectionItem>): SectionLayout2 = SectionLayout2(arrayOf(SectionSpec(items)))
