package app.courses

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.telvono.viewmodels.ProfileViewModel
import app.ui.textfield.ActionDrawerNav

@Composable
fun RoundsScreen(
  navController: NavController,
  viewModel: ProfileViewModel = ProfileViewModel(),
  subtitle: String = "",
  playerName: String = ""
) {

  // An empty name gives the title "Rounds"; "Sam" gives "Sam's Rounds". The shadowing value
  // already carries its trailing space.
  val playerName = if(playerName != "") "$playerName's " else ""

  // The subtitle reaches the body as its status, not as part of the title.
  ActionDrawerNav(
    navController = navController,
    title = "${playerName}Rounds",
    children = {
      BodyContent(
        modifier = Modifier.fillMaxSize(),
        navController = navController,
        viewModel = viewModel,
        status = subtitle
      )
    }
  )
}
