/*
 * Three user actions, each holding one string: either search text or a user name.
 */
package app.actions

sealed interface UserAction
{
    data class SetUserSearch(val search: String): UserAction

    data class SearchUsers(val search: String): UserAction

    data class GetUserFriends(val userName: String): UserAction
}
