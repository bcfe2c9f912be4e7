package scorecard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.actions.ScorecardAction3 as ScorecardSettingsEvent
import app.ui.textfield.SectionsContent
import app.ui.user.buildUserItems
import com.example.telvono.models.AbbreviatedUser

// lambda
private class PlayerListContent2(
    @JvmField val user: AbbreviatedUser,
    @JvmField val onPlayerEvent: (ScorecardSettingsEvent) -> Unit
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Remembered on onPlayerEvent, so buildUserItems gets the same handler instance across
        // recompositions.
        val handler = remember(onPlayerEvent) {
            PlayerSelectHandler2(onPlayerEvent)
        }
        val items = buildUserItems(
            user = user,
            onSelected = handler
        )
        // The same fixed flags are passed as in UserAvatarContent.
        SectionsContent(
            modifier = null,
            sections = items,
            paddingValues = null,
            headerContent = null,
            composer = composer,
            changed = 64,
            defaults = 13
        )
    }
}
