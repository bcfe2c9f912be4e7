package app.tournament.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.golf.state.TournamentLeaderboardState
import app.actions.LeaderboardAction

/**
 * Wraps the leaderboards header as a lazy list item; changedFlags is held but never read.
 */
class DetailItem(
    private val state: TournamentLeaderboardState,
    private val onEvent: (LeaderboardAction) -> Unit,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        TournamentLeaderboardsHeader(state, onEvent)
    }
}
