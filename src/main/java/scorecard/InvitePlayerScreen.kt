/*
 * Shows the invite-player drawer, with the body supplied by InvitePlayerContent. Cancel pops the
 * back stack, and Invite runs LoadScorecardAction with the view model, its collected state, the
 * nav controller and playerId. A remembered boolean flag is shared with the content, and Invite is
 * disabled while that flag is true. The back button appears only while UserStore.pendingRequests
 * is non-empty.
 */
package scorecard

import app.store.UserStore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.telvono.viewmodels.InvitePlayerViewModel
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction

@Composable
fun InvitePlayerScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    playerId: String = ""
) {
    val viewModel: InvitePlayerViewModel = viewModel()
    val state = viewModel.state.collectAsState()
    // remember keeps this flag across recompositions, so the content and the Invite button read
    // the same value.
    val action = remember { mutableStateOf(false) }
    val user by UserStore.pendingRequests.collectAsState()
    ActionDrawerNav(
        modifier,
        navController = navController,
        title = "Invite Player",
        showBackButton = user.isNotEmpty(),
        actions = listOf(
            DrawerAction("Cancel", ButtonVariant.ELEVATED) { navController.popBackStack() },
            DrawerAction(
                "Invite",
                enabled = !action.value,
                onClick = LoadScorecardAction(viewModel, state, navController, playerId))
        ),
        orientation = ButtonOrientation.HORIZONTAL
    ) {
        // InvitePlayerContent is given the same view model, state, flag and navigation inputs as
        // the Invite action. Its result is invoked at once to emit the drawer body.
        InvitePlayerContent(viewModel, modifier, action, 0, state, navController, playerId)()
    }
}
