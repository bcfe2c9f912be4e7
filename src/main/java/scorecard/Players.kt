/*
 * Builds the screen for choosing scorecard players. PlayersPage reads friend state from the
 * friends view model, decides which users to show, and passes them to PlayersContent, which draws
 * the search bar above the selectable list. On first composition the page starts either a user
 * search or a friend-list fetch. Pending requests in the shared UserStore decide whether the list
 * is in its searching mode. Picking a user sends an AddPlayer scorecard action whose response
 * handlers report invite and removal results through the scoring callback.
 */
package scorecard

import app.store.UserStore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions.ScorecardAction3 as ScorecardAction
import app.actions.LiveScorecardAction
import app.golf.state.FriendState as FriendSearchState
import app.golf.state.ScorecardSettingsState
import app.telvono.viewmodels.FriendsViewModel
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.DrawerAction
import app.ui.textfield.ButtonRole
import app.ui.textfield.ButtonVariant
import com.example.telvono.api.requests.PendingRequest
import com.example.telvono.models.AbbreviatedUser
import app.actions.UserAction as FriendEvent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.friends.ui.FriendSearchBar
import app.friends.ui.FriendSearchContent

/**
 * The search bar and the add content receive the same FocusRequester, so both refer to one focus
 * target.
 */
@Composable
fun PlayersContent(scorecardSettingsState: ScorecardSettingsState, liveScorecardKey:String = "", onEvent: (ScorecardAction?) -> Unit, onScoringEvent: (LiveScorecardAction?) -> Unit, searchResults:List<AbbreviatedUser>, friendState: FriendSearchState, isSearching:Boolean = false, navigate:(String) -> Unit, friendsViewModel: FriendsViewModel) {
        // Remembered so the same focus target survives recomposition instead of being recreated
        // each frame.
        val interaction = remember { FocusRequester() }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier,
        ) {
            FriendSearchBar(
                friendState,
                friendsViewModel,
                interaction
            )
            // The onAddPlayer lambda is remembered with onEvent, liveScorecardKey and
            // onScoringEvent as keys, so it is rebuilt only when one of them changes. Each pick
            // builds invite and remove handlers bound to that user.
            FriendsList(
                displayedPlayers = searchResults, playerScores = scorecardSettingsState.players,
                isEditing = isSearching,addContent = {FriendSearchContent(isSearching, friendState, FriendEventForwarder(friendsViewModel), null, navigate,true, interaction, "")},
                onAddPlayer = remember(onEvent, liveScorecardKey, onScoringEvent) {
                    { user: AbbreviatedUser ->
                        onEvent(ScorecardAction.AddPlayer(user, liveScorecardKey, InvitePlayerResponseHandler(user, onScoringEvent), RemovePlayerResponseHandler(user, onScoringEvent)))
                    }
                }
            )
        }
}
@Composable
fun PlayersPage(navController: NavController, scorecardSettingsState: ScorecardSettingsState, liveScorecardKey:String = "", search: String = "", onEvent: (ScorecardAction?) -> Unit, onScoringEvent: (LiveScorecardAction?) -> Unit) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so composables in
    // the same scope share this friend state.
    val friendsViewModel: FriendsViewModel = viewModel()
    // Collected as state, so every emission from the view model recomposes the page.
    val friendState by friendsViewModel.state.collectAsState()
    val current = friendState
    val results = current.searchResults
    // Use a fallback list if results is empty
    val searchResults: List<AbbreviatedUser> = if (results.isNotEmpty()) results else {
        // Fallback matching: the query is lowercased, and each friend's first name, last name and
        // email are joined with spaces and checked as a substring. A query of "Sm" becomes "sm"
        // and matches a last name "Smith". An empty query matches every friend, because
        // contains("") is true.
        val query = current.friendSearch.lowercase()
        current.friendList.filter { user ->
            val name = "${user.firstName?.lowercase()} ${user.lastName?.lowercase()} ${user.email.lowercase()}"
            name.contains(query)
        }
    }
    val loading: List<PendingRequest> = UserStore.pendingRequests.collectAsState().value
    // Only requests labelled getUserFriends or searchUsers count. Any match puts the list into its
    // searching mode.
    val sessionLoading = loading.filter { it.label == "getUserFriends" || it.label == "searchUsers" }

    // The constant key true makes this run once when the page enters composition, not on each
    // recomposition.
    LaunchedEffect(true, block = {
        if (search != "") {
            friendsViewModel.onEvent(FriendEvent.SearchUsers(search))
        } else {
            val username = UserStore.currentUser.value.username
            if (username != null) friendsViewModel.onEvent(FriendEvent.GetUserFriends(username))
        }
    })
    // Continue pops back to the previous screen. Invite opens the invite route and passes along
    // the live scorecard key.
    ActionDrawerNav(
        scaffoldPadding = null,
        navController = navController,
        topBar = null,
        title = "Players",
        showCancel = true,
        actions = listOf(
            DrawerAction(
                title = "Continue",
                onClick = { -> navController.navigateUp() }
            )),
        secondaryActions = listOf(
            DrawerAction(
                title = "Invite",
                type = ButtonVariant.TRANSPARENT,
                size = ButtonRole.SECONDARY,
                leadingIcon = rememberVectorPainter(Icons.Outlined.PersonAdd),
                onClick = {
                    navController.navigate("invite?liveScorecardKey=$liveScorecardKey")
                }

            )),
        fab = null
    ) {
        // The searching flag is derived from pending requests, not from the view model's state.
        PlayersContent(scorecardSettingsState, liveScorecardKey, onEvent, onScoringEvent, searchResults, friendState, sessionLoading.isNotEmpty(), NavigateAction(navController), friendsViewModel)
    }
}
