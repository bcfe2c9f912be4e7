/*
 * Lays out a vertical column of full-width cards separated by the theme's item spacing, with the
 * current user's avatar card first and then one card per entry of settings.players, in list order.
 * Each player card is drawn by PlayerRowContent, which turns a selected player into an add-player
 * event for scorecardEvent.
 */
package scorecard

import app.actions.LiveScorecardAction
import app.actions.ScorecardAction3
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.example.telvono.models.User
import app.ui.textfield.SizedCard
import app.golf.state.ScorecardSettingsState
import app.ui.theme.spacing

@Composable
fun PlayerListContent(
    settings: ScorecardSettingsState,
    currentUser: State<User>,
    scorecardEvent: (ScorecardAction3) -> Unit,
    playerLabel: String,
    onPlayerDetail: (LiveScorecardAction) -> Unit
) = Column(verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing)) {
    // Reading currentUser.value inside the card content makes this card recompose whenever that
    // State changes.
    SizedCard(
        modifier = Modifier.fillMaxWidth(),
        content = { UserAvatarContent(currentUser.value).invoke() }
    )
    // An empty player list leaves only the avatar card; playerLabel is passed on unchanged and
    // becomes the scorecard key of each add-player action.
    settings.players.forEach { player ->
        SizedCard(
            modifier = Modifier.fillMaxWidth(),
            content = {
                PlayerRowContent(
                    player = player,
                    onEvent = scorecardEvent,
                    playerLabel = playerLabel,
                    onPlayerDetail = onPlayerDetail
                )
            }
        )
    }
}
