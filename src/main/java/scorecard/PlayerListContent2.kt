/*
 * Composable content that lists the user's items from buildUserItems inside SectionsContent; each
 * item click goes to a PlayerSelectHandler2, which sends an AddPlayer settings event for the
 * clicked user.
 */
package scorecard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.actions.ScorecardAction3 as ScorecardSettingsEvent
import app.ui.textfield.SectionsContent
import app.ui.user.buildUserItems
import com.example.telvono.models.AbbreviatedUser

// lambda
class PlayerListContent2(
    @JvmField val user: AbbreviatedUser,
    @JvmField val onPlayerEvent: (ScorecardSettingsEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Keyed on onPlayerEvent so buildUserItems receives the same handler instance across
        // recompositions.
        val handler = remember(onPlayerEvent) {
            PlayerSelectHandler2(onPlayerEvent)
        }
        val items = buildUserItems(
            user = user,
            onClick = handler
        )
        SectionsContent(
            modifier = null,
            sections = items,
            paddingValues = null,
            headerContent = null,
        )
    }
}
