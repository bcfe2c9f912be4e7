/*
 * Renders the leaderboard skin row for one lazy list index, followed by orientedLayout.
 */
package app.tournament.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.textfield.orientedLayout
import com.example.data.models.tms.TournamentLeaderboardSkin

class LeaderboardSkinItem(private val skins: List<TournamentLeaderboardSkin>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Index must be below skins.size, or the lookup throws.
        SkinScoreRow(
            tournamentLeaderboardSkin = skins[index]
        )
        orientedLayout()
    }
}
