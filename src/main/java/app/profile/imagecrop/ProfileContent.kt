/*
 * Builds the delete-account screen. DeleteAccountDialog wraps ProfileContent in an ActionDrawerNav
 * that has Cancel and Delete buttons. ProfileContent lists the deletion warning and, when the user
 * has an id, a full-width card of that user. Cancel pops the back stack. Delete sends
 * UserAction3.DeleteRemoteUser with the current user's id and an AuthLogoutAction built from
 * setAuth and navController.
 */
package app.profile.imagecrop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.example.telvono.models.User
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.SizedCard
import app.actions.UserAction3
import app.golf.state.ProfileState
import app.ui.theme.LocalDimensions
import app.ui.user.UserCard

@Composable
fun ProfileContent(user: User) {
    // Padding and item spacing both come from LocalDimensions, so they follow the dimensions the
    // surrounding theme provides.
    val contentPadding = Modifier.padding(LocalDimensions.current.contentPadding)
    LazyColumn(
        modifier = contentPadding,
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing)
    ) {

        // Deletion warning section
        item(content = DeleteAccountComposables.deleteWarningComposable)

        // Full Profile Section
        if (user.id != null) {
            // The card is added only for a user that has an id, so a user without an id sees only
            // the warning.
            item {
                SizedCard(modifier = Modifier.fillMaxWidth(1.0f)) {
                    UserCard(user = user)
                }
            }
        }
    }
}


@Composable
fun DeleteAccountDialog(
    navController: NavController,
    profileState: ProfileState,
    onEvent: (UserAction3) -> Unit,
    setAuth: (String?, String?) -> Unit
) {
    // UI components: dialog for deleting account
    ActionDrawerNav(
        navController = navController,
        title = "Delete Account",
        actions = listOf(
            DrawerAction(
                title = "cancel",
                type = ButtonVariant.ELEVATED,
                onClick = { navController.popBackStack() }
            ),
            DrawerAction(
                title = "Delete",
                onClick = {

                    // delete remote
                    val userID = profileState.currentUser.id
                    if (userID != null){
                        // When the current user has no id, no event is sent and Delete does
                        // nothing. The AuthLogoutAction is only passed along with the event and is
                        // not run here.
                        onEvent(UserAction3.DeleteRemoteUser(userID, AuthLogoutAction(setAuth,navController )))
                    }
                }
            )
        ),
        orientation = ButtonOrientation.HORIZONTAL
    ) {

        ProfileContent(user = profileState.currentUser)
    }
}
