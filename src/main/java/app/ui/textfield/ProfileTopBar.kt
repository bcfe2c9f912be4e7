/*
 * Draws the app's top app bar from the navigation back stack, or draws nothing while no
 * destination is current or the route begins with "auth". The menu's open flag is remembered per
 * route, so each new destination starts with the dropdown closed. The logo runs the caller's
 * action, the bell pushes "notifications", and the account button opens a dropdown holding a
 * profile row and the rows MenuContent supplies.
 */
package app.ui.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.courses.MenuContent
import app.courses.NavigateToProfileAction
import app.golf.state.ProfileState
import com.example.telvono.R

/**
 * The app's top bar, shown outside the auth screens: the logo (tapping it runs action), the
 * notifications button and the profile menu (My Profile and MenuContent's links).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    navController: NavHostController,
    state: ProfileState,
    action: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior
) {
    // The delegated state recomposes this bar each time the current destination changes, which
    // also re-runs the route checks below.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Returning here emits no bar at all, for example before the graph has reached its first
    // destination.
    val route = backStackEntry?.destination?.route ?: return
    // This is a plain prefix test, so "auth", "auth/login" and even "authx" all hide the bar.
    if (route.startsWith("auth")) return
    // Closed again whenever a link has opened another route.
    var menuOpen by remember(route) { mutableStateOf(false) }
    // The caller's scrollBehavior decides how the bar reacts to scrolling content.
    TopAppBar(
        title = {
            Image(
                painter = painterResource(R.drawable.telvono),
                contentDescription = "TelvoNo",
                modifier = Modifier.height(32.dp).clickable(onClick = action)
            )
        },
        actions = {
            IconButton(onClick = { navController.navigate("notifications") }) {
                // Navigating pushes "notifications" onto the back stack.
                Icon(Icons.Outlined.Notifications, contentDescription = "Notifications")
            }
            IconButton(onClick = { menuOpen = true }) {
                // The dropdown below sets the flag back to false on an outside tap.
                Icon(Icons.Filled.AccountCircle, contentDescription = "Profile menu")
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // The fixed width keeps the menu rows aligned whatever their labels.
                Column(Modifier.width(240.dp)) {
                    // The lambda ignores the value AppBar hands it; it builds the profile action
                    // and invokes it at once.
                    AppBar(title = "My Profile", onValueChange = { NavigateToProfileAction(navController)() })
                    // MenuContent returns a composable that is invoked immediately, so its rows
                    // compose inside this column.
                    MenuContent(navController)()
                }
            }
        },
        scrollBehavior = scrollBehavior
    )
}
