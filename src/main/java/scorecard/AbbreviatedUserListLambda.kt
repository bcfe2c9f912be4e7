/*
 * Renders a column whose first row shows the given user's avatar and whose remaining rows each
 * show one player entry per abbreviated user, separated by the theme's xxs gap.
 */
package scorecard

import app.actions.ScorecardAction3 as ScorecardAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.telvono.models.AbbreviatedUser
import com.example.telvono.models.User
import app.ui.textfield.ListRow
import app.ui.theme.AppTheme

@Composable
fun AbbreviatedUserListLambda(
    abbreviatedUsers: List<AbbreviatedUser>,
    user: User,
    onEvent: (ScorecardAction) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xxs)) {
        ListRow(modifier = Modifier.fillMaxWidth()) {
            UserAvatarContent(user).invoke()
        }
        // Rows follow list order; an empty list leaves only the avatar row, and only these player
        // rows receive onEvent.
        abbreviatedUsers.forEach { abbreviatedUser ->
            ListRow(modifier = Modifier.fillMaxWidth()) {
                PlayerListContent2(abbreviatedUser, onEvent).invoke()
            }
        }
    }
}
