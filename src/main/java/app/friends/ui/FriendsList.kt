/*
 * Builds a Compose friends screen that fetches a user's friends through a view model, narrows them
 * by a search term and shows them in a sorted list with a search bar header and context-dependent
 * empty states. FriendsListPage collects the view model state and the user store's current user
 * and pending requests, then starts a friends fetch keyed on the shown user. It passes composable
 * lambdas for the header and empty content into FriendsList. Typing and button taps flow back as
 * UserAction events: SetUserSearch stores the term and SearchUsers asks for a wider search.
 */
package app.friends.ui

import app.actions.UserAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.PeopleAlt
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.example.telvono.models.AbbreviatedUser
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonVariant
import app.ui.textfield.EmptyList
import app.ui.textfield.GSEmptyListDefinition
import app.ui.textfield.lazyLoadingList
import app.ui.textfield.ListOrientation
import app.ui.textfield.DrawerAction
import app.ui.textfield.SectionsContent
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.golf.state.FriendState as FriendSearchState
import app.golf.state.ProfileState
import app.store.UserStore
import app.ui.theme.LocalAppDimensions
import app.ui.user.buildUserItems
import app.telvono.viewmodels.FriendsViewModel

@Composable
fun FriendSearchContent(
    isLoading: Boolean,
    friendState: FriendSearchState,
    onEvent: (UserAction) -> Unit,
    onShare: ((String) -> Unit)? = null,
    onInvite: ((String) -> Unit)? = null,
    isCurrentUser: Boolean,
    focusRequester: FocusRequester,
    firstName: String,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Clear Search is always the first action, and Share and Invite are appended only when their
    // callbacks are given. Clear sends SetUserSearch("") before SearchUsers(""), so the stored
    // term is emptied before the empty search runs. This list is used only in the
    // emptySearchResults branch below.
    val actions = mutableListOf(
        DrawerAction(
            title = "Clear Search",
            type = ButtonVariant.ELEVATED,
            onClick = {
                onEvent(UserAction.SetUserSearch(""))
                onEvent(UserAction.SearchUsers(""))
            }
        )
    )
    if (onShare != null) {
        // Share and Invite both pass the literal "invite" to their callback, and FriendsListPage's
        // onShare navigates to it, so there it acts as a route.
        actions.add(DrawerAction(title = "Share", leadingIcon = rememberVectorPainter(Icons.Outlined.Share), onClick = { onShare("invite") }))
    }
    if (onInvite != null) {
        actions.add(DrawerAction(title = "Invite", leadingIcon = rememberVectorPainter(Icons.Outlined.PersonAdd), onClick = { onInvite("invite") }))
    }
    // Nothing is shown while friend requests are still running
    if (isLoading) return

    val dimensions = LocalAppDimensions.current
    val paddedModifier = Modifier.padding(
        horizontal = dimensions.horizontalPadding,
        vertical = dimensions.verticalPadding
    )

    // Branch order matters: emptySearchResults wins even on the user's own profile, then the
    // own-profile cases split on the term, and any other profile gets a plain message.
    if (friendState.emptySearchResults) {
        EmptyList(
            paddedModifier,
            GSEmptyListDefinition(
                "We\u2019ve found no one...",
                "Try changing the search term or send your friend an invitation.",
                actions
            )
        )
    } else if (isCurrentUser) {
        // Reached through FriendsListPage, this means the typed term matched no friend locally and
        // no wider search results are present.
        if (friendState.friendSearch != "") {
            EmptyList(
                paddedModifier,
                GSEmptyListDefinition(
                    "We couldn\u2019t find your friend...",
                    "Tap below to search all ParTracker users.",
                    listOf(
                        DrawerAction(
                            title = "Search All Users",
                            leadingIcon = rememberVectorPainter(Icons.Default.Search),
                            onClick = {
                                if (friendState.friendSearch == "") {
                                    focusRequester.requestFocus()
                                    keyboardController?.show()
                                } else {
                                    // Sends the stored term as a SearchUsers event; the results
                                    // then take precedence over the local filter in
                                    // FriendsListPage.
                                    onEvent(UserAction.SearchUsers(friendState.friendSearch))
                                }
                            }
                        )
                    )
                )
            )
        } else {
            EmptyList(
                paddedModifier,
                GSEmptyListDefinition(
                    "Golf is better with friends.",
                    "Search ParTracker to find your friends.",
                    listOf(
                        DrawerAction(
                            title = "Find Friends",
                            type = ButtonVariant.ELEVATED,
                            leadingIcon = rememberVectorPainter(Icons.Outlined.PeopleAlt),
                            onClick = { onEvent(UserAction.SearchUsers(friendState.friendSearch)) }
                        )
                    )
                )
            )
        }
    } else {
        // Another user's profile shows only a description; an empty firstName leaves the sentence
        // starting with a space.
        EmptyList(
            paddedModifier,
            GSEmptyListDefinition(description = "$firstName has not added any friends yet.")
        )
    }
}

@Composable
fun FriendSearchBar(
    friendState: FriendSearchState,
    friendsViewModel: FriendsViewModel,
    focusRequester: FocusRequester,
) {
    // The field shows the view model's term, so a keystroke only appears once SetUserSearch has
    // updated the state. The Clear icon only resets the term and, unlike Clear Search, sends no
    // SearchUsers. The keyboard's Search key sends SearchUsers with the stored term.
    OutlinedTextField(
        value = friendState.friendSearch,
        onValueChange = { friendsViewModel.onEvent(UserAction.SetUserSearch(it)) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalAppDimensions.current.horizontalPadding)
            .focusRequester(focusRequester),
        placeholder = { Text("Search") },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
            Icon(
                Icons.Default.Clear,
                "Clear",
                Modifier.clickable { friendsViewModel.onEvent(UserAction.SetUserSearch("")) }
            )
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = { friendsViewModel.onEvent(UserAction.SearchUsers(friendState.friendSearch)) }
        ),
        singleLine = true,
    )
}

@Composable
fun FriendsList(
    modifier: Modifier = Modifier,
    friendList: List<AbbreviatedUser>,
    highlightedUsers: List<AbbreviatedUser> = listOf(),
    header: @Composable () -> Unit = {},
    emptyContent: @Composable () -> Unit = {},
    enabled: Boolean = false,
    onUserClick: (AbbreviatedUser) -> Unit = {},
) {
    // The sort key is "first last" in lower case, and a null name becomes the text "null". For
    // example, a null firstName with lastName "Ames" gives "null ames", which sorts after "nora x"
    // because 'u' follows 'o'.
    val sortedFriendList = friendList.sortedBy { "${it.firstName?.lowercase()} ${it.lastName?.lowercase()}"}

    // The enabled flag is passed through as the list's loading state.
    lazyLoadingList(
        modifier = modifier,
        items = sortedFriendList,
        header = {
            item {
                header()
            }
        },
        orientation = ListOrientation.VERTICAL,
        onItemClick = {
            onUserClick(it)
        },
        emptyContent = { emptyContent() },
        loading = enabled,
        itemContent = { friend: AbbreviatedUser ->
            val index = highlightedUsers.indexOfFirst { it.id == friend.id }
            SectionsContent(columnsSpec = buildUserItems(
                user = friend,
                index = index
            ))
        }
    )
}
@Composable
fun FriendsListPage(
    modifier: Modifier = Modifier,
    navController: NavController,
    profileState: ProfileState = ProfileState(),
    userName: String? = null,
    displayName: String = "",
) {
    // For example, "Ann" gives the title "Ann's Friends", and an empty displayName gives
    // "Friends".
    val name = if (displayName != "") "$displayName's " else ""
    val focusRequester = remember { FocusRequester() }
    val friendsViewModel: FriendsViewModel = viewModel()

    val friendState by friendsViewModel.state.collectAsState()
    val currentUser by UserStore.currentUser.collectAsState()

    // The page counts as the user's own when the profile's user id equals the store's current user
    // id; this gates the search bar and the empty-state branches.
    val isCurrentUser = profileState.currentUser.id == currentUser.id

    // Wider search results take precedence. When there are none, friends are kept if their
    // lower-case "first last email" contains the term. An empty term keeps every friend, since
    // every string contains "".
    val filteredListCollection = friendState.searchResults.ifEmpty {
        friendState.friendList.filter{
            "${it.firstName?.lowercase()} ${it.lastName?.lowercase()} ${it.email?.lowercase()}".contains(
                friendState.friendSearch.lowercase()
            )
        }
    }
    // Only fetches and searches count as pending. Any match marks the list as loading and makes
    // FriendSearchContent render nothing.
    val pendingRequests = UserStore.pendingRequests
        .collectAsState()
        .value
        .filter{ it.label == "getUserFriends" || it.label == "searchUsers"}

    // Keyed on the user whose friends are shown, so the fetch runs once that id is known (the
    // profile's own user arrives after this enters composition), not on every recomposition.
    LaunchedEffect(userName ?: profileState.currentUser.id) {
        // An explicit userName is preferred over the profile's id, and a null target skips the
        // fetch.
        val target = when {
            userName != null -> userName
            else -> profileState.currentUser.id
        }
        if (target != null)
            friendsViewModel.onEvent(UserAction.GetUserFriends(target))
    }

    val actions = buildList<DrawerAction>{
        // The Share action is added only when no userName is given, and its click is built by
        // InviteClickHandler from the nav controller.
        if (userName == null) {
            add(
                DrawerAction(
                    title = "Share",
                    type = ButtonVariant.TRANSPARENT,
                    leadingIcon = rememberVectorPainter(Icons.Outlined.Share),
                    onClick = InviteClickHandler(navController)))
        }
    }

    val search = @Composable {
        // The search bar is shown only on the user's own profile; other profiles get an empty
        // header.
        if (isCurrentUser) {
            FriendSearchBar(
                friendState = friendState,
                friendsViewModel = friendsViewModel,
                focusRequester = focusRequester
            )
        }
    }
    val emptyState = @Composable {
        // No onInvite is passed, so the Invite action never appears from this page. Both the
        // loading flag and firstName come from values computed above.
        FriendSearchContent(
            isLoading = pendingRequests.isNotEmpty(),
            friendState = friendState,
            onEvent = { friendsViewModel.onEvent(it) },
            onShare = { navController.navigate(it) },
            isCurrentUser = isCurrentUser,
            focusRequester = focusRequester,
            firstName = displayName
        )
    }

    ActionDrawerNav(
        navController = navController,
        title = "${name}Friends",
        actions = actions
    ) {
        // The filtered collection feeds the list, with the search bar as header and
        // FriendSearchContent as the empty content; user clicks go through UserClickHandler.
        return@ActionDrawerNav FriendsList(
            modifier = modifier,
            friendList = filteredListCollection,
            header = search,
            emptyContent = emptyState,
            enabled = pendingRequests.isNotEmpty(),
            onUserClick = UserClickHandler(
                navController = navController
            )
        )
    }

}
