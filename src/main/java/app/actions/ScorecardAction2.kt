/*
 * Sealed set of scorecard messages; PostToGhin and MarkNotificationRead carry a success callback,
 * while the others carry only their data.
 */
package app.actions

import com.example.telvono.models.GHINInfo

sealed interface ScorecardAction2 {
    data class PostToGhin(val ghinInfo: GHINInfo, val success: () -> Unit): ScorecardAction2
    data class UpdateGHINInfo(val ghinInfo: GHINInfo): ScorecardAction2
    data class MarkNotificationRead(val notificationID: String, val success: () -> Unit): ScorecardAction2
    data class GetScorecard(val scorecardID: String): ScorecardAction2
}
