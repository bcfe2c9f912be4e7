/*
 * Renders one lazy-list row for a live round, picked from rounds by the index the list passes in.
 * It finds the round's player and partner on the current scorecard in TournamentDetailState, then
 * shows the round's scores under a name header, followed by orientedLayout.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import app.golf.state.TournamentDetailState
import app.ui.textfield.LiveRoundScores
import app.ui.textfield.orientedLayout
import app.ui.theme.AppTheme
import com.example.telvono.models.LiveRound

class RoundRowItem(
    private val rounds: List<LiveRound>,
    private val state: TournamentDetailState,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val round = rounds[index]
        // The scorecard must already be loaded, because !! throws if it is null.
        val rc = state.currentRoundScorecard!!
        // A player matches when either the player key or the user key equals the round's. The
        // first match in list order wins, and no match gives null.
        val player = rc.players.firstOrNull { it.playerKey == round.playerKey || it.userKey == round.userKey }
        // Partner is the first scorecard player with the round's team key, other than the player
        // found above.
        val partner = rc.players.firstOrNull { it.teamKey == round.teamKey && it !== player }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header builds a PlayerNameItem and invokes it at once.
            LiveRoundScores(
                modifier = Modifier.padding(
                    horizontal = AppTheme.LocalSpacing.current.contentPadding,
                    vertical = AppTheme.LocalSpacing.current.verticalPadding,
                ),
                round = round,
                header = {
                    PlayerNameItem(
                        player = player,
                        partner = partner,
                    )()
                },
            )
            orientedLayout()
        }
    }
}
