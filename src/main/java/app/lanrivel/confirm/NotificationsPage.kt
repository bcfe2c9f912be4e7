/*
 * Renders the notifications screen. The five notification categories are joined into one keyed
 * list inside an action drawer, and each row shows an icon, title, date, message and a dismiss
 * button. Tapping a row navigates through NotificationNavigator. Dismissing a row collapses it and
 * then sends a mark request whose response clears the scorecard. Opening the page also sends
 * ClearScorecard once.
 */
package app.lanrivel.confirm

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.example.telvono.R
import app.actions.ScorecardAction
import app.ui.icons.defaultIcon
import app.ui.icons.friendshipActionIcon
import app.ui.icons.friendshipIcon
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole
import app.ui.textfield.lazyLoadingList
import app.util.DateFormatter
import com.example.data.models.Notification
import com.example.data.models.UserNotifications

/**
 * Picks the title, icon and message from the type string; unknown types get an empty title, the
 * default icon and their own message text.
 */
@Composable
fun NotificationItem(
    notification: Notification,
    markNotification: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts visible; dismissing sets it to false, which runs the exit animation.
    val visibleState = remember { mutableStateOf(true) }
    // Keyed on the notification, so when this slot receives a different notification the row shows
    // again instead of staying collapsed.
    LaunchedEffect(notification) {
        visibleState.value = true
    }

    // Entering starts at full alpha, so there is no visible fade; leaving shrinks the row
    // vertically.
    AnimatedVisibility(
        visible = visibleState.value,
        enter = fadeIn(initialAlpha = 1f),
        exit = shrinkVertically(),
    ) {
        // Rebuilt only when the state holder or the click handler instance changes; the action
        // hides the row before it marks the notification.
        val dismissCallback = remember(visibleState, markNotification) {
            DismissNotificationAction(markNotification, visibleState)
        }

        val type = notification.type
        val title = when (type) {
            "GHIN"             -> "Post Round To GHIN"
            "Game"             -> "Confirm scorecard"
            "Friendship"       -> "Friend Request"
            "FriendshipAction" -> "New Friendship"
            "Tournament update" -> "${notification.tournament.name} Update"
            else               -> ""
        }
        val date = DateFormatter.format(notification.createdAt)
        // GHIN rows replace the server message with a fixed prompt; every other type, including
        // unknown ones, shows notification.message.
        val message = if (notification.type == "GHIN") "Review and confirm your score." else notification.message
        val icon = when (type) {
            "GHIN"             -> painterResource(R.drawable.scorecard_100dp)
            "Game"             -> painterResource(R.drawable.scorecard_100dp)
            "Friendship"       -> friendshipIcon()
            "FriendshipAction" -> friendshipActionIcon()
            "Tournament update" -> painterResource(R.drawable.trophy_100dp)
            else               -> defaultIcon()
        }

        // Three columns: the icon; a text column whose first section holds the title and faded
        // date and whose second holds the faded message; and the dismiss button.
        SectionsContent(
            modifier = modifier,
            columnsSpec = ColumnsSpec(arrayOf(
                SectionLayout2(arrayOf(
                    SectionSpec(arrayOf(
                        SectionItem(
                            view = { NotificationIconContent(icon) },
                        )
                    ))
                )),
                SectionLayout2(arrayOf(
                    SectionSpec(arrayOf(
                        SectionItem(
                            role = TextRole.BODY,
                            text = title,
                        ),
                        SectionItem(
                            role = TextRole.BODY_REGULAR,
                            text = date,
                            alpha = 0.7f,
                        )
                    )),
                    SectionSpec(arrayOf(
                        SectionItem(
                            role = TextRole.BODY_REGULAR,
                            text = message,
                            alpha = 0.7f,
                        )
                    ))),
                    spacing = 1f
                ),
                SectionLayout2(arrayOf(
                    SectionSpec(arrayOf(
                        SectionItem(
                            view = { DismissNotificationButton(dismissCallback) },
                        )
                    ))
                ))
            )),
        )
    }
}

/**
 * With the default onEvent, the clear and mark events are dropped.
 */
@Composable
fun NotificationsPage(
    navController: NavController,
    userNotifications: UserNotifications,
    onEvent: (ScorecardAction) -> Unit = NoOpNotificationConsumer,
) {
    // A missing category counts as empty, so a payload with no lists shows the empty-state
    // content.
    val gameNotifications: List<Notification>           = userNotifications.game     ?: emptyList()
    val friendshipNotifications: List<Notification>     = userNotifications.friendship ?: emptyList()
    val tournamentNotifications: List<Notification>     = userNotifications.tournamentUpdate ?: emptyList()
    val ghinNotifications: List<Notification>           = userNotifications.ghin    ?: emptyList()
    val friendshipActionNotifications: List<Notification> = userNotifications.friendshipAction ?: emptyList()

    // Order follows category, not date: game, friendship, tournament, GHIN, then
    // friendship-action.
    val notifications = gameNotifications + friendshipNotifications + tournamentNotifications + ghinNotifications + friendshipActionNotifications

    // Keyed on a constant, so ClearScorecard is sent once when the page enters composition and not
    // on every recomposition.
    LaunchedEffect(true) {
        onEvent(ScorecardAction.ClearScorecard)
    }

    // Rows are keyed by notification id; a row tap navigates, while the row's own dismiss button
    // sends the mark request.
    ActionDrawerNav(
        navController = navController,
        title = "Notifications",
        content = {
            lazyLoadingList<Notification>(
                items      = notifications,
                contentPadding = PaddingValues(0.dp),
                emptyContent = EmptyNotificationsContent(navController),
                onItemClick = NotificationNavigator(navController),
                itemKey = NotificationIdSelector,
            ) { notification ->
                NotificationItemContent(onEvent, notification)
            }
        }
    )
}
