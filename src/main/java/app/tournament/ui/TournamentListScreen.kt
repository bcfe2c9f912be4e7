/*
 * Lays out the tournament list screen as one lazy column driven by a TournamentState. Content goes
 * in a fixed order: the join header, the list item content, the search header, active tournaments,
 * past tournaments, then upcoming ones. Loading hides the list item content and the active
 * section, and each list-backed section is skipped when its list is empty.
 */
package app.tournament.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.golf.state.TournamentState
import com.example.telvono.models.Tournament

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TournamentList(
    tournamentState: TournamentState,
    onQueryChange: (String) -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onTournamentClick: (Tournament) -> Unit = {},
    onClear: () -> Unit = {},
    navigate: (String) -> Unit,
    onJoinClick: () -> Unit = {}
) {
    val context: Context = LocalContext.current
    LazyColumn(
        contentPadding = contentPadding
    ) {

        stickyHeader {
            StickyHeaderContent(onJoinClick = onJoinClick)
        }

        // While loading, this item is left out; its retry action reuses onJoinClick.
        if(!tournamentState.loading) {
            item {
                TournamentListItemContent(
                    state = tournamentState,
                    onTournamentClick = onTournamentClick,
                    onSelectUrl = navigate,
                    context = context,
                    onRetry = onJoinClick
                )
            }
        }

        // This is a second sticky header, so when it reaches the top it pushes the join header off
        // and stays pinned instead.
        stickyHeader {
            SearchStickyHeader(
                state = tournamentState,
                onClear = onClear,
                onQueryChange = onQueryChange
            )
        }

        if(tournamentState.currentUser.activeTournaments.isNotEmpty() && !tournamentState.loading) {
            item {
                ActiveTournamentsSection(
                    state = tournamentState,
                    onTournamentClick = onTournamentClick
                )
            }

            item {
                EmptyItemLambda.instance(this)
            }
        }

        // Unlike the active section, this one is shown even while loading.
        if(tournamentState.pastTournamentList.isNotEmpty()) {
            item {
                PastTournamentsSection(
                    state = tournamentState,
                    onTournamentClick = onTournamentClick
                )
            }

            item {
                EmptyStateLambda.instance(this)
            }
        }

        // An empty upcoming list returns from the builder here, so neither the explore heading nor
        // any upcoming rows are added.
        val upcomingList = tournamentState.upcomingTournamentList.takeIf { it.isNotEmpty() } ?: return@LazyColumn

        item {
            ExploreTournamentsLambda.instance(this)
        }

        // With no keys, rows are identified by position; each index in 0 until size is drawn by
        // the content built over upcomingList.
        items(
            count = upcomingList.size,
            key = null,
            contentType = { null },
            itemContent = TournamentItemContent(upcomingList, onTournamentClick)
        )
    }
}
