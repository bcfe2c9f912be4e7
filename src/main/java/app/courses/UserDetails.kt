package app.courses

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.PersonRemove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions.UserAction2
import app.actions.UserAction2.AcceptFriend
import app.actions.UserAction2.DeclineFriend
import app.golf.state.ProfileState
import app.telvono.viewmodels.UserDetailViewModel
import app.courses.RoundSummaryListContent
import app.store.UserStore
import app.ui.theme.LocalSpacing
import app.ui.theme.spacing
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.AppBar
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ContainerAlignment
import app.ui.textfield.ContainerWidth
import app.ui.textfield.DrawerAction
import app.ui.textfield.SectionCard
import app.ui.textfield.SectionContainer
import app.ui.textfield.SectionDivider
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.SectionsLayout
import app.ui.textfield.TextRole
import app.ui.user.UserCard
import com.example.data.models.RoundSummary
import com.example.telvono.api.requests.v1API
import com.example.telvono.models.User
import kotlinx.coroutines.launch

@Composable
fun UserDetailPage(navController: NavController, userKey: String = "") {
    // A blank key returns before the view model is created or anything is composed, so the page
    // shows nothing at all.
    if (userKey == "") {
        return
    }
    val profileViewModel: UserDetailViewModel = viewModel()
    val profileState by profileViewModel.profileState.collectAsState()
    val firstName = profileState.currentUser.firstName ?: "User"

    val notifications by UserStore.notifications.collectAsState()
    // This picks the first friendship notification whose friend map has "user_key" equal to this
    // key. It is null when none matches, and that null decides whether the Accept/Decline request
    // mode is used.
    val notification = notifications.friendship.firstOrNull { it.friend["user_key"] == userKey }

    val isFriendRequest = notification != null

    // This is keyed on userKey, so the remote load runs once per key and runs again when the page
    // is shown for a different user.
    LaunchedEffect(userKey) {
        val apiService = v1API
        profileViewModel.loadRemoteUser(apiService, userKey)
    }
    val actions = listOf<DrawerAction>(
        DrawerAction(
            title = "Decline",
            type = ButtonVariant.ELEVATED,
            onClick = {
                if (userKey.isNotBlank()) {
                    profileViewModel.handleEvent(DeclineFriend(userKey) {

                    })
                }
            }),

        DrawerAction(
            title = "Accept",
            onClick = {
                if (userKey.isNotBlank()) {
                    profileViewModel.handleEvent(AcceptFriend(userKey) {

                    })
                }
            })
    )

    // The drawer's actions are enabled by whether this user has a pending friend request.
    // isFriend carries whether a pending request exists.
    ActionDrawerNav(
        navController = navController,
        title = "$firstName's Profile",
        isFriend = isFriendRequest,

        hasActions = isFriendRequest,
        actions = actions,
        actionLayout = ButtonOrientation.HORIZONTAL,
        content = {
            if (profileState.currentUser.id != null) {
                // Content waits until the loaded user has an id, so the layout never shows the
                // default empty user.
                UserDetailsContent(
                    profileState = profileState,
                    onAction = profileViewModel::handleEvent,
                    userKey = userKey,
                    onSelect = { route ->
                        navController.navigate(route)
                    },
                )
            }

        }

    )

}


@Composable
fun UserDetailsContent(
    profileState: ProfileState,
    onAction: (UserAction2) -> Unit = {},
    userKey: String = "",
    onSelect: (String) -> Unit = {},
) {
    // True for the signed-in user's own profile or a friend's profile
    val currentUser by UserStore.currentUser.collectAsState()
    val friends by UserStore.friends.collectAsState()

    // Here the key is compared with the signed-in user's id and the friend ids. UserDetailsLayout
    // does the same check against user.id, so the two agree only when the loaded user's id equals
    // userKey.
    val isCurrent = currentUser.id == userKey || friends.any { it.id == userKey }

    val composableCoroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Tapping a round opens the scorecard route for that competition, passing the viewed
        // user's id as userID.
        UserDetailsLayout(
            user = profileState.currentUser,
            onAction = onAction,
            list = profileState.scorecards,
            onRoundClick = { summary ->
                onSelect("scorecard/${summary.competitionId}?userID=${profileState.currentUser.id}")
            },
            headerAction = {
                if (isCurrent) {
                    // Both the signed-in user and friends get this button with no click handler.
                    ButtonByVariant(
                        text = "Friend",
                        style = ButtonVariant.ELEVATED,
                        color = ButtonVariant.SECONDARY,
                        icon = Icons.Outlined.People,
                    )
                } else {
                    ButtonByVariant(
                        text = "Add friend",
                        style = ButtonVariant.ELEVATED,
                        color = ButtonVariant.SECONDARY,
                        icon = Icons.Outlined.PersonAdd,
                        onClick = {
                            composableCoroutineScope.launch {
                                // The id comes from the loaded profile, not from userKey.
                                onAction(UserAction2.AddFriend(profileState.currentUser.id.orEmpty()) {})
                            }
                        },
                    )
                }
            },
            content = {
                UserDetailsBody(profileState, onSelect, isCurrent)
            },
        )
    }
}

@Composable
fun UserDetailsLayout(
    modifier: Modifier = Modifier,
    user: User = User(),
    onAction: (UserAction2) -> Unit = {},
    list: List<RoundSummary> = emptyList(),
    onRoundClick: (RoundSummary) -> Unit = {},
    headerAction: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // Derive state directly from UserStore flows
    val currentUser by UserStore.currentUser.collectAsState()
    val friends by UserStore.friends.collectAsState()
    // Own profile or a friend counts as current. The Remove branch below separates the two cases.
    val isCurrent = currentUser.id == user.id || friends.any { it.id == user.id }
    val notifications by UserStore.notifications.collectAsState()
    // A pending request is matched against user.id through the same "user_key" field that the page
    // uses.
    val isFriendRequest = notifications.friendship.any { it.friend["user_key"] == user.id }
    Column(
        modifier = modifier
    ) {
        SectionContainer(
            width = ContainerWidth.FULL,
            alignment = ContainerAlignment.CENTER
        ) { containerModifier ->
            UserCard(
                modifier = containerModifier.padding(
                    horizontal = spacing.large,
                    vertical = LocalSpacing.current.extraExtraLarge
                ),
                user = user,
                userButton = { headerAction() }
            )
        }

        SectionCard(
            modifier = Modifier.padding(
                horizontal = LocalSpacing.current.large,
                vertical = LocalSpacing.current.extraLarge
            )
        ) {
            // Group the points into thousands: reverse, chunk by three, join with commas, reverse back
            val points = user.totalPoints.toString().reversed().chunked(3).joinToString(",").reversed()
            // For example, 1234567 is reversed to "7654321", chunked into "765", "432" and "1",
            // joined as "765,432,1", then reversed to "1,234,567".
            SectionsContent(
                modifier = Modifier.fillMaxWidth(),
                layout = SectionsLayout(
                    SectionSpec(
                        ColumnsSpec(
                            SectionItem(
                                type = TextRole.HEADLINE_3,
                                text = "${user.friendCount}"
                            ),
                            SectionItem(
                                type = TextRole.OVERLINE_2,
                                text = "FRIENDS",
                                weight = .7f
                            ),
                            alignment = Alignment.Start
                        ),
                        alignment = Alignment.Start,
                        weight = 1f
                    ),
                    SectionSpec(
                        ColumnsSpec(
                            SectionItem(
                                type = TextRole.HEADLINE_3,
                                text = points
                            ),
                            SectionItem(
                                type = TextRole.OVERLINE_2,
                                text = "POINTS",
                                weight = .7f
                            ),
                            alignment = Alignment.Start
                        ),
                        alignment = Alignment.Start,
                        weight = 1f
                    ),
                    SectionSpec(
                        ColumnsSpec(
                            SectionItem(
                                type = TextRole.HEADLINE_3,
                                text = "${user.checkinCount}"
                            ),
                            SectionItem(
                                type = TextRole.OVERLINE_2,
                                text = "CHECK INS",
                                weight = .7f
                            ),
                            alignment = Alignment.Start
                        ),
                        alignment = Alignment.Start,
                        weight = 1f
                    )
                ),
                footer = {}
            )
        }
        SectionDivider()

        // The Rounds card fades in and out as the list of scorecards becomes non-empty or empty.
        AnimatedVisibility(
            visible = list.isNotEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SectionCard(
                modifier = Modifier.padding(vertical = spacing.extraLarge),
                title = "Rounds",
                titleWeight = FontWeight.Bold
            ) {
                RoundSummaryListContent(
                    summaries = list,
                    onRoundClick = onRoundClick
                )
            }
        }
        SectionDivider()

        SectionCard(
            modifier = Modifier.padding(
                horizontal = LocalSpacing.current.large,
                vertical = LocalSpacing.current.extraLarge
            )
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(spacing.small)
            ) {
                content()
            }
        }

        // The order of these branches matters. A pending request wins and shows only a divider,
        // because accepting or declining is handled by the drawer actions. After that come
        // non-friends (Add), then friends other than the signed-in user (Remove). On the user's
        // own profile no button is shown.
        if (isFriendRequest) {
            SectionDivider()
        } else if (!isCurrent) {
            // Show Add Friend for non-friends
            SectionDivider()
            SectionCard(
                modifier = Modifier.padding(
                    horizontal = LocalSpacing.current.medium,
                    vertical = LocalSpacing.current.extraLarge
                )
            ) {
                ButtonByVariant(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Add Friend",
                    style = ButtonVariant.TONAL,
                    icon = Icons.Outlined.PersonAdd,
                    onClick = {
                        scope.launch {
                            // The action is sent from a coroutine in the layout's remembered
                            // scope. onAction itself is called synchronously inside it.
                            onAction(UserAction2.AddFriend(user.id.orEmpty()) {})
                        }
                    }
                )
            }
        } else if (currentUser.id != user.id) {
            // Show Remove Friend for friends, not on the user's own profile
            SectionDivider()
            SectionCard(
                modifier = Modifier.padding(
                    horizontal = LocalSpacing.current.medium,
                    vertical = LocalSpacing.current.extraLarge
                )
            ) {
                ButtonByVariant(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Remove Friend",
                    style = ButtonVariant.ELEVATED,
                    icon = Icons.Outlined.PersonRemove,
                    onClick = {
                        scope.launch {
                            onAction(UserAction2.RemoveFriend(user.id.orEmpty()) {})
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun UserDetailsBody(
    profileState: ProfileState,
    onSelect: (String) -> Unit,
    isCurrent: Boolean
) {

    // Every route passes firstName as a query parameter so the next screen can title itself
    // without loading the user again.
    AppBar(
        title = "Friends",
        route = "friends/${profileState.currentUser.username}?firstName=${profileState.currentUser.firstName}",
        onClick = { onSelect(it) },
    )

    // The Rounds link appears only when the profile has scorecards, which matches the card above.
    if (profileState.scorecards.isNotEmpty()) {
        AppBar(
            title = "Rounds",
            route = "scorecards/${profileState.currentUser.username}?firstName=${profileState.currentUser.firstName}",
            onClick = { onSelect(it) },
        )
    }


    // Advanced stats are shown only for the user's own profile or a friend's. The route uses the
    // user's id, while the other links use the username.
    if (isCurrent) {
        AppBar(
            title = "Advanced Stats",
            route = "advanced_stats/${profileState.currentUser.id}?firstName=${profileState.currentUser.firstName}",
            onClick = { onSelect(it) },
        )
    }




    AppBar(
        title = "Personal Bests",
        route = "personal_bests/${profileState.currentUser.username}?firstName=${profileState.currentUser.firstName}",
        onClick = { onSelect(it) },
    )
}

/**
 * The layout under the names the profile screen gives its parts: [onUserActionClick] is the header
 * button, [userActions] the links under the statistics and [rounds] the round list.
 */
@Composable
fun UserDetailsLayout(
    currentUser: User,
    onRoundSelected: (RoundSummary) -> Unit,
    onUserActionClick: @Composable () -> Unit,
    userActions: @Composable () -> Unit,
    rounds: List<RoundSummary>
) = UserDetailsLayout(
    user = currentUser,
    list = rounds,
    onRoundClick = onRoundSelected,
    headerAction = onUserActionClick,
    content = userActions
)
