/*
 * Holds two destination contents that open a WebPage for a tournament. Both read the tournamentID
 * argument, with an empty string when it is absent, and prefix it with the user_base string
 * resource plus /event/.
 */
package app.navigation2

import com.example.telvono.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.ui.textfield.WebPage

data object EventRegisterRoutes {

    /**
     * With tournamentID 42, the URL is the base followed by /event/42/register; registerPathLambda
     * builds the same path without /register.
     */
    val registerUrlLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val base =  stringResource(id = R.string.user_base)
        val tournamentId = backStackEntry.arguments?.getString("tournamentID") ?: ""
        WebPage(url = base + "/event/" + tournamentId + "/register")
    }

    val registerPathLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val base =  stringResource(id = R.string.user_base)
        val tournamentId = backStackEntry.arguments?.getString("tournamentID") ?: ""
        WebPage(url = "$base/event/$tournamentId")
    }

}
