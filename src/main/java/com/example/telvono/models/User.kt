/*
 * Holds one user's profile, contact details, credentials, tokens and play statistics as a single
 * data object, and only the GHIN record carries an explicit JSON key, "ghin_golfer_record".
 */
package com.example.telvono.models

import android.graphics.Bitmap
import com.example.data.models.GHINRecord
import com.example.data.models.advancedscoring.AdvancedScoringAnalysis
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; only the var
 * fields can be reassigned in place, the rest change through copy, and equals and hashCode cover
 * every field, including the Bitmap.
 */
data class User (
    var id: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var username: String? = null,
    var email: String? = null,
    var phone: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postal: String? = null,
    val country: String? = null,
    val createdAt: DateTime? = null,
    var avatar: String? = null,
    var avatarRound: String? = null,
    var avatarUrl: String? = null,
    val image: Bitmap? = null,
    var authToken: String? = null,
    val password: String? = null,
    val passwordConfirmation: String? = null,
    val userClass: String? = null,
    val ghinNumber: String? = null,
    @SerializedName(value = "ghin_golfer_record")
    val ghinRecord: GHINRecord = GHINRecord(),
    val totalPoints: Int = 0,
    val totalCash: Float = 0.0f,
    val roundCount: Int = 0,
    val friendCount: Int = 0,
    val checkinCount: Int = 0,
    val activeLiveScorecard: Boolean = false,
    val firebaseToken: String? = null,
    val telvonoToken: String? = null,
    val totalCheckins: Int = 0,
    val advancedStatistics: AdvancedScoringAnalysis = AdvancedScoringAnalysis(),
    val activeTournaments: List<Tournament> = emptyList()
)
