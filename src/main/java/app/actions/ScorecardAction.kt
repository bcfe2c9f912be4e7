package app.actions

import com.example.data.models.GenericResponse
import r7.q_2

sealed interface ScorecardAction
{
    // These objects carry no payload, so each is one shared instance.
    object ReloadScorecards: ScorecardAction

    object RefreshScorecard: ScorecardAction

    data class DisputeScorecard(
        val scorecardID: String,
        val response: (GenericResponse) -> Unit): ScorecardAction

    object ClearScorecard: ScorecardAction

    data class ConfirmScorecard(
        val scorecardID: String,
        val response: (GenericResponse) -> Unit): ScorecardAction

    // Unlike the dispute and confirm callbacks, response receives no GenericResponse.
    data class MarkNotification(
        val notificationID: String,
        val response: () -> Unit): ScorecardAction

    data class GetLiveScorecard(val liveScorecardID: String): ScorecardAction

    data class GetCurrentScorecard(val scorecardID: String): ScorecardAction

    data class LeaveScorecard(val scorecardID: String): ScorecardAction

    // playerKey may be null; success takes no arguments.
    data class ConfirmLiveScorecard(
        val liveScorecardID: String,
        val playerKey: String?,
        val update: q_2,
        val success: () -> Unit): ScorecardAction
}
