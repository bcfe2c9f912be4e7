package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.theme.dimensions

/**
 * The auth graph's first screen (auth/home): the logo, then sign in, create account and the help
 * link, each opening its auth route.
 */
@Composable
fun WelcomeRoute(navController: NavController) {
    // The column fills the screen and centres its items vertically, with dimensions().spacing
    // between each pair.
    Column(
        modifier = Modifier.fillMaxSize().padding(dimensions().contentPadding),
        verticalArrangement = Arrangement.spacedBy(dimensions().spacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TelvoNoComposables.telvoNoContent(Modifier.fillMaxWidth())
        // Each button passes the route to open. navigate keeps this screen on the back stack, so
        // Back returns here.
        SignInButton { navController.navigate(it) }
        CreateAccountButton { navController.navigate(it) }
        HelpFooter { navController.navigate(it) }
    }
}
