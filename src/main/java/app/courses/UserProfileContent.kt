/*
 * Shows the home state's current user in a user card whose button opens settings through the given
 * navigation controller.
 */
package app.courses

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.golf.state.HomeState
import app.ui.user.UserCard

@Composable
fun UserProfileContent(
    roundsState: State<HomeState>,
    navController: NavController
) {
    UserCard(
        user = roundsState.value.currentUser,
        userButton = { SettingsIconButton(navController) }
    )
}
