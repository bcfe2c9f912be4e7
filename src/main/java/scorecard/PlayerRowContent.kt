/*
 * Renders one player as an ItemList built by buildUserItems, whose click callback is a
 * PlayerSelectHandler made for this row.
 */
package scorecard

import app.actions.LiveScorecardAction
import app.actions.ScorecardAction3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.telvono.models.AbbreviatedUser
import app.ui.textfield.ItemList
import app.ui.user.buildUserItems

@Composable
fun PlayerRowContent(
    player: AbbreviatedUser,
    onEvent: (ScorecardAction3) -> Unit,
    playerLabel: String,
    onPlayerDetail: (LiveScorecardAction) -> Unit
) = ItemList(
    items = buildUserItems(
        user = player,
        onClick = remember(onEvent, playerLabel, onPlayerDetail) {
            // Keyed on the callbacks and label so the same handler survives recomposition and is
            // rebuilt only when one changes; player is not a key because the handler takes the
            // player as its argument.
            PlayerSelectHandler(
                onPlayerSelected = onEvent,
                playerLabel = playerLabel,
                onPlayerDetail = onPlayerDetail
            )
        }
    )
)
