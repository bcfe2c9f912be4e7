/*
 * Wraps a profile card in a class so a caller can hold it as a value and call it like a composable
 * function; the call renders a card whose content and click handler share the held state and
 * NavController.
 */
package app.courses

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.golf.state.HomeState
import app.ui.textfield.CardSize
import app.ui.textfield.SizedCard
import androidx.compose.runtime.State
import app.ui.theme.AppTheme

// Card with the user's profile content; clicking it opens the profile.
class RoundsContentLambda(
    val stateHolder: State<HomeState>,
    val navController: NavController
) {
    /**
     * The operator form lets an instance be called directly, as in content(modifier).
     */
    @Composable
    operator fun invoke(m: Modifier) {
        // Padding is applied before clickable, so the theme's horizontal inset lies outside the
        // touch target; each click builds a new NavigateToProfileAction and invokes it at once.
        SizedCard(
            modifier = Modifier
              .padding(horizontal = AppTheme.current.horizontal, vertical = 0.dp)
              .clickable
              { NavigateToProfileAction(navController)() },
            cardShape = CardSize.AUTO,
            cardContent = { UserProfileContent(stateHolder, navController) })
    }
}
