/*
 * Holds a user's profile and stats in a mutable data class and derives display data from them.
 * fromLivePlayer returns a new copy with a live player's identity and avatar URL laid over it and
 * the live-scorecard flag set. getFullName picks the name to show.
 */
package com.example.telvono.models

import android.graphics.Bitmap
import com.example.data.models.Tee
import org.joda.time.DateTime

data class AbbreviatedUser(
    var id: String? = null,
    var email: String = "",
    var authToken: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var name: String? = null,
    var level: Int = 0,
    var statusCash: Double? = null,
    var totalPoints: Int = 0,
    var username: String? = null,
    var avatar: String? = null,
    var avatarRound: String? = null,
    var avatarUrl: String? = null,
    var monthlyCash: Double? = null,
    var monthlyPoints: Int = 0,
    var totalCheckins: Int = 0,
    var totalHoles: Int = 0,
    var totalRounds: Int = 0,
    var friendCount: Int = 0,
    var hometown: String? = null,
    var createdAt: DateTime? = null,
    var image: Bitmap? = null,
    var isAvatarValid: Boolean = true,
    var activeLiveScorecard: Boolean = false,
    var tee: Tee? = null

) {

    // Keeps this user's other fields and takes identity and avatar from the live player
    fun fromLivePlayer(player: LivePlayer): AbbreviatedUser {

        // copy leaves this instance unchanged; every field not named here, such as email, level,
        // tee, avatar and avatarRound, carries over as it was.
        return copy(
            id = player.userKey,
            firstName = player.firstName,
            lastName = player.lastName,
            name = player.name,
            avatarUrl = player.avatarUrl,
            activeLiveScorecard = true
        )

    }

    fun getFullName(): String {
        // name is a var, so it cannot be smart-cast after the null check, hence the !!. When name
        // is null the parts are joined with a space, e.g. Ann and Lee give "Ann Lee".
        return if (name != null) {
            name!!
        } else {
            "$firstName $lastName"

        }
    }

}
