/*
 * Routes a tapped notification to a screen chosen by its type string. The route is built from the
 * notification's game, friend or tournament data, and the notification id is appended where the
 * target screen accepts it. Types not listed here navigate nowhere.
 */
package app.lanrivel.confirm

import androidx.navigation.NavController
import com.example.data.models.Notification

internal class NotificationNavigator(
    private val navController: NavController
) : (Notification) -> Unit {
    override fun invoke(notification: Notification) {
        when (notification.type) {
            "GHIN" -> {
                navController.navigate(
                    "submit_ghin/" +
                            "${notification.game.competitionId}?notificationID=${notification.id}"
                )
            }
            "Game" -> {
                val notes = notification.notes
                // A missing key gives null and then an empty string, and that selects the branch
                // without a live scorecard.
                val liveScorecardKey = notes["live_scorecard_key"] as String? ?: ""

                // For example, with key "k1" and no game, the route is
                // confirm/k1?liveScorecardID=k1&notificationID=<id>.
                val route = if (liveScorecardKey != "") {
                    val competitionId = notification.game?.competitionId ?: liveScorecardKey
                    "confirm/$competitionId?liveScorecardID=$liveScorecardKey&notificationID=${notification.id}"
                } else {
                    // Without a game, the path segment after confirm/ is empty.
                    val competitionId = notification.game?.competitionId ?: ""
                    "confirm/" + competitionId + "?notificationID=${notification.id}"
                }
                navController.navigate(route)
            }
            "Friendship" -> navController.navigate(
                "user_details/${notification.friend["user_key"]}"
            )
            "FriendshipAction" -> navController.navigate(
                "user_details/${notification.friend["id"]}"
            )
            "Tournament update" -> navController.navigate(
                "tournament_details/${notification.tournament.tournamentKey}"
            )
        }
    }
}
