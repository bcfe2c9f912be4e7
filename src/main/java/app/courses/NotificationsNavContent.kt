/*
 * Supplies the notifications destination for navigation. It shows NotificationsPage with the
 * current notifications from the profile state, and routes page events to the home view model.
 */
package app.courses

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.lanrivel.confirm.NotificationsPage
import app.golf.state.ProfileState
import app.telvono.viewmodels.HomeViewModel

internal class NotificationsNavContent(
    private val navController: NavController,
    private val viewModel: HomeViewModel,
    private val userState: State<ProfileState>
) {
    /**
     * The animation scope and back stack entry only match the destination content signature.
     * Reading userState.value during composition makes the page recompose when the profile state
     * changes.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) =
        NotificationsPage(navController, userState.value.notifications, viewModel::handleEvent)
}
