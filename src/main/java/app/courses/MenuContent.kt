/*
 * Composable menu that lays out one AppBar per section, pairing each display title with a value
 * string and a handler built around the same NavController.
 */
package app.courses

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.textfield.AppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings

class MenuContent(
    private val navController: NavController
) {

    @Composable
    operator fun invoke() {

        // The value strings do not always match the titles: Rounds carries scorecards and Advanced
        // Stats carries stats.
        AppBar(
            title = "Friends",
            onValueChange = OnRouteSelected(navController),
            value = "friends"
        )

        AppBar(
            title = "Rounds",
            onValueChange = NavigateToRouteAction(navController),
            value = "scorecards"
        )

        AppBar(
            title = "Advanced Stats",
            onValueChange = StatsRouteLambda(navController),
            value = "stats"
        )

        AppBar(
            title = "Personal Bests",
            onValueChange = BestsRouteLambda(navController),
            value = "bests"
        )

        // Leaderboards gets its own NavigateToRouteAction instance, the same type Rounds uses, but
        // with a different value.
        AppBar(
            title = "Leaderboards",
            onValueChange = NavigateToRouteAction(navController),
            value = "leaderboards"
        )

        // Settings is the only entry that passes a navigationIcon.
        AppBar(
            title = "Settings",
            navigationIcon = Icons.Filled.Settings,
            onValueChange = SettingsRouteLambda(navController),
            value = "settings"
        )
    }
}
