/*
 * Shows a leaderboards screen inside a navigation drawer, fed by the profile view model's state.
 * The page collects that state, sends one empty user action when it first enters composition, and
 * passes the point and check-in leader lists to a pager with one list per page. Tapping a user
 * navigates to that user's details route.
 */
package leaderboards

import app.actions.UserAction3 as UserAction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.example.telvono.models.AbbreviatedUser
import app.friends.ui.FriendsList
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.GSPager
import androidx.compose.runtime.collectAsState
import app.telvono.viewmodels.ProfileViewModel

@Composable
public fun AppLeaderPage(
  modifier: Modifier = Modifier,
  navController: NavController,
  profileViewModel: ProfileViewModel,
) {

  val profileState by profileViewModel.state.collectAsState()

  // The constant key means this runs once when the page enters composition, not on every
  // recomposition.
  LaunchedEffect(true) {
    profileViewModel.handleEvent(UserAction.Empty)
  }

  ActionDrawerNav(
    modifier = modifier,
    navController,
    title = "Leaderboards",
  ) {
    // The lists are read from the latest collected state, so they update whenever the view model
    // emits. A tap builds the route from the user id; for example, id 42 gives user_details/42.
    AppLeaderList(
      modifier = Modifier.fillMaxSize(),
      pointLeaders = profileState.pointLeaders,
      checkInLeaders = profileState.checkInLeaders,
    ) { user ->
      navController.navigate("user_details/${user.id}")
    }
  }
}

@Composable
public fun AppLeaderList(
  modifier: Modifier = Modifier,
  pointLeaders: List<AbbreviatedUser>,
  checkInLeaders: List<AbbreviatedUser>,
  onClick: (AbbreviatedUser) -> Unit = {},
) {
  // One pager page per leaderboard: points first, then check-ins.
  val screens = listOf(
    pointLeaders,
    checkInLeaders,
  )

  Box(modifier) {
    GSPager(
      modifier = Modifier.matchParentSize(),
      items = screens,
    ) {
      // Here it is the list for the current page, shown through the friends list widget.
      FriendsList(friendList = it, onUserClick = onClick)
    }
  }
}
