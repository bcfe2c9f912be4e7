package app.courses

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.telvono.viewmodels.ProfileViewModel
import app.ui.textfield.ActionDrawerNav
import androidx.lifecycle.viewmodel.compose.viewModel
import app.scorecards.ScorecardList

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
    content = {
      BodyContent(
        modifier = Modifier.fillMaxSize(),
        navController = navController,
        viewModel = viewModel,
        status = subtitle
      )
    }
  )
}

/**
 * Another user's rounds, as the user graph's "scorecards/{username}" route asks for them: the title
 * carries [firstName] and the body the rounds of [username].
 */
@Composable
fun RoundsScreen(navController: NavController, username: String, firstName: String) =
  RoundsScreen(navController, viewModel<ProfileViewModel>(), subtitle = username, playerName = firstName)

/** The round list; [status] names the user whose rounds it shows, empty for the signed-in user. */
@Composable
private fun BodyContent(modifier: Modifier, navController: NavController, viewModel: ProfileViewModel, status: String) =
  ScorecardList(modifier, navController, viewModel, userId = status)
