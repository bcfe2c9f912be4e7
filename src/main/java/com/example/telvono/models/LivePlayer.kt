/*
 * Describes a player in a live round; fromAbbreviatedUser copies the player with its identity
 * fields replaced from a user record.
 */
package com.example.telvono.models

data class LivePlayer(
    var userKey: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val name: String? = null,
    val email: String? = null,
    val status: String = "invited",
    val avatarUrl: String? = null,
    val playerKey: String? = null,
    val teamKey: String? = null,
    val playerType: String = "player",
    val handicap: Double = 0.0
) {
    /**
     * Keeps status, playerKey, teamKey, playerType and handicap from this instance; avatarUrl
     * takes the first non-null of avatar, avatarUrl and avatarRound.
     */
    fun fromAbbreviatedUser(
        abbreviatedUser: AbbreviatedUser
    ): LivePlayer = copy(
        userKey = abbreviatedUser.id,
        firstName = abbreviatedUser.firstName,
        lastName = abbreviatedUser.lastName,
        name = abbreviatedUser.name,
        email = abbreviatedUser.email,
        avatarUrl = abbreviatedUser.avatar ?: abbreviatedUser.avatarUrl
        ?: abbreviatedUser.avatarRound
    )
}
