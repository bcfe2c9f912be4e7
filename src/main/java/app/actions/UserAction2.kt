/*
 * Sealed set of user commands: friend operations that each carry a completion callback, fetches of
 * a user and of their rounds, and a time-range filter for advanced stats.
 */
package app.actions

import app.telvono.viewmodels.LeaderboardTimeRange

sealed interface UserAction2 {
    data class AddFriend(val userName: String, val Success: () -> Unit): UserAction2
    data class AcceptFriend(val userName: String, val Success: () -> Unit): UserAction2
    data class DeclineFriend(val userName: String, val Success: () -> Unit): UserAction2
    data class RemoveFriend(val userName: String, val Success: () -> Unit): UserAction2
    /**
     * This action keys on a notification ID, while the friend actions above key on userName.
     */
    data class MarkFriendNotification(val notificationID: String, val success: () -> Unit): UserAction2

    data class GetUser(val userID: String): UserAction2
    data class GetUserRounds(val userName: String): UserAction2

    data class SetAdvancedStatsFilter(val filter: LeaderboardTimeRange): UserAction2
}
