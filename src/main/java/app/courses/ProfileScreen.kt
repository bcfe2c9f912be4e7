/*
 * Builds the profile screen. It collects the profile view model's state and the shared current
 * user, asks the view model to authenticate once a user id is known, and lays out the user's
 * details inside a navigation drawer. Tapping a round opens its scorecard for this user, a button
 * opens settings, and MenuContent fills the user actions slot.
 */
package app.courses

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.actions.UserAction
import app.actions.UserAction3
import app.telvono.viewmodels.ProfileViewModel
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.store.UserStore

@Composable
fun Profile(
    navController: NavController,
    viewModel: ProfileViewModel,
    setAuth: (String, String) -> Unit
) {
    // The profile state supplies the displayed user and scorecards. The UserStore flow is read
    // separately, only to trigger authentication.
    val state = viewModel.state.collectAsState()
    val user = UserStore.currentUser.collectAsState()

    // Keyed on the user id, so the effect restarts whenever that id changes, and a change from
    // null to a real id sends one authentication event.
    LaunchedEffect(key1 = user.value.id) {
        // A null id means there is no user yet, so no auth event is sent.
        if (user.value.id != null) {
            // The empty callback means nothing here acts on completion of the auth event.
            viewModel.handleEvent(UserAction3.AuthUser {})
        }
    }

    ActionDrawerNav(
        navController = navController,
        title = "My Profile",
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopStart,
                content = {
                    UserDetailsLayout(
                        currentUser = state.value.currentUser,
                        onRoundSelected = { round ->
                            navController.navigate(
                                "scorecard/${round.competitionId}?userID=${state.value.currentUser.id}"
                            )
                        },
                        onUserActionClick = {
                            // Button that opens the settings screen
                            ButtonByVariant(
                                variant = ButtonVariant.ELEVATED,
                                style = ButtonVariant.SECONDARY,
                                onClick = { navController.navigate("settings") },
                                content = {
                                    Icon(imageVector = Icons.Default.Settings, contentDescription = null)
                                }
                            )
                        },
                        userActions = {
                            MenuContent(
                                navController = navController
                            )()
                        },
                        rounds = state.value.scorecards
                    )
                }
            )
        }
    )
}
