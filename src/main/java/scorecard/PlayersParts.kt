package scorecard

import androidx.compose.runtime.Composable
import app.actions.LiveScorecardAction
import app.friends.ui.FriendsList
import com.example.telvono.models.AbbreviatedUser

/**
 * The friends list as the Players page shows it: the players already on the scorecard are
 * highlighted, addContent shows when there is no one to list, the list shows its loading state
 * while isEditing, and a tap adds the user.
 */
@Composable
fun FriendsList(
    displayedPlayers: List<AbbreviatedUser>,
    playerScores: List<AbbreviatedUser>,
    isEditing: Boolean,
    addContent: @Composable () -> Unit,
    onAddPlayer: (AbbreviatedUser) -> Unit
) = FriendsList(
    friendList = displayedPlayers,
    highlightedUsers = playerScores,
    emptyContent = addContent,
    enabled = isEditing,
    onUserClick = onAddPlayer
)

/**
 * What a player added to the scorecard leads to: the player joins the live scorecard
 * (InvitePlayerResponseHandler).
 */
fun PlayerAddedHandler(
    player: AbbreviatedUser,
    onPlayerDetail: (LiveScorecardAction) -> Unit
) = InvitePlayerResponseHandler(player, onPlayerDetail)
