/*
 * Converts a selected player into a ScorecardAction3.AddPlayer event that uses playerLabel as the
 * live scorecard key and attaches a PlayerAddedHandler carrying that player and onPlayerDetail.
 */
package scorecard

import com.example.telvono.models.AbbreviatedUser
import app.actions.ScorecardAction3
import app.actions.LiveScorecardAction

class PlayerSelectHandler(
    private val onPlayerSelected: (ScorecardAction3) -> Unit,
    private val playerLabel: String,
    private val onPlayerDetail: (LiveScorecardAction) -> Unit
) : (AbbreviatedUser) -> Unit {
    override fun invoke(player: AbbreviatedUser) {
        // A new PlayerAddedHandler is made on each selection, bound to the player just picked.
        onPlayerSelected(
            ScorecardAction3.AddPlayer(
                player = player,
                liveScorecardKey = playerLabel,
                playerAdded = PlayerAddedHandler(
                    player = player,
                    onPlayerDetail = onPlayerDetail
                )
            )
        )
    }
}
