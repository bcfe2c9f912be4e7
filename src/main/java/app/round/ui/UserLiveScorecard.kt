/*
 * Pairs a live scorecard with the round status it belongs to.
 */
package app.round.ui

import com.example.telvono.models.LiveScorecard

data class UserLiveScorecard(
    val type: RoundStatus,
    val liveScorecard: LiveScorecard
)
