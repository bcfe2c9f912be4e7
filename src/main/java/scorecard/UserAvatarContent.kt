/*
 * Composable content that builds card sections for the given user with buildUserCard and renders
 * them through SectionsContent with no modifier, padding or header.
 */
package scorecard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.example.telvono.models.User
import app.ui.user.buildUserCard
import app.ui.textfield.SectionsContent

// lambda
class UserAvatarContent(
    @JvmField val user: User
) {
    @Composable
    operator fun invoke() {
        val items = buildUserCard(user)
        SectionsContent(
            modifier = null,
            sections = items,
            paddingValues = null,
            headerContent = null,
        )
    }
}
