/*
 * Draws the bottom navigation bar from the Screen enum. The composable reads the current route
 * from the back stack entry and draws nothing while there is none. Otherwise it adds one item for
 * each screen flagged showInBar. An item is selected only on an exact route match. Each click goes
 * to ScreenSelectAction along with the NavController, the screen, the AppViewModel and that
 * screen's enum index.
 */
package app.ui.textfield

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.telvono.viewmodels.AppViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

object NavigationHost {

    @Composable
    fun BottomNavigation(
        backStackEntry: NavBackStackEntry?, navController: NavController, appViewModel: AppViewModel
    ) {


        // Current route, empty while there is none yet
        val currentRoute = backStackEntry?.destination?.route ?: ""
        // A null entry, destination or route all become the empty string, so no bar appears until
        // a destination with a route is on the back stack.
        if (currentRoute == "") {
            return
        }


        NavigationBar(
            tonalElevation = 0.dp,
            windowInsets = NavigationBarDefaults.windowInsets
        ) {
            // index counts every Screen value, including hidden ones, so a click passes the enum
            // position, not the item's position in the bar.
            Screen.values().forEachIndexed { index, screen ->
                if (screen.showInBar) {
                    // Routes are compared as plain strings, so an item is selected only when the
                    // route text is identical.
                    val selected = backStackEntry?.destination?.route == screen.route
                    // A selected item shows an onPrimary icon on the primary indicator. Every
                    // other color here is primary, so selection changes the icon color and the
                    // indicator, not the label color.
                    NavigationBarItem(
                        selected = selected,
                        onClick = ScreenSelectAction(navController, screen, appViewModel, index),
                        icon = screen.icon,
                        label = { Text(screen.title) },
                        colors = NavigationBarItemDefaults.colors(
                            indicatorColor = MaterialTheme.colorScheme.primary,
                            selectedIconColor = MaterialTheme.colorScheme.onPrimary,
                            selectedTextColor = MaterialTheme.colorScheme.primary,
                            unselectedIconColor = MaterialTheme.colorScheme.primary,
                            unselectedTextColor = MaterialTheme.colorScheme.primary
                        ))
                } // END SHOW ME
            } // END SCREEN (EACH)
        } // END NAV BAR
    } // END BOTTOM NAVIGATION

} // END NAV HOST
