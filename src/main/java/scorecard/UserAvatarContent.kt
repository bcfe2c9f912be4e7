package scorecard

import androidx.compose.runtime.Composer
import com.example.telvono.models.User
import app.ui.user.buildUserCard
import app.ui.textfield.SectionsContent

// lambda
private class UserAvatarContent(
    @JvmField val user: User
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // The card sections are rebuilt from user on every invocation.
        val items = buildUserCard(user)
        // changed and defaults are passed as fixed flag values.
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
