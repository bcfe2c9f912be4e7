package app.courses

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.textfield.AppBar
import icons.IconProvider

class MenuContent(
    private val navController: NavController
) {

    @Composable
    operator fun invoke() {

        // Each bar pairs a label with a route string that its handler navigates to.
        AppBar(
            text = "Friends",
            onClick = OnRouteSelected(navController),
            route = "friends"
        )

        AppBar(
            text = "Rounds",
            onClick = RoundsRouteLambda(navController),
            route = "scorecards"
        )

        AppBar(
            text = "Advanced Stats",
            onClick = StatsRouteLambda(navController),
            route = "stats"
        )

        AppBar(
            text = "Personal Bests",
            onClick = BestsRouteLambda(navController),
            route = "bests"
        )

        // Only the Settings entry is given an icon.
        AppBar(
            text = "Settings",
            icon = IconProvider.icon(),
            onClick = SettingsRouteLambda(navController),
            route = "settings"
        )
    }
}
