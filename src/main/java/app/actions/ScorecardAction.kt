/*
 * Lists the scorecard actions as a sealed interface that mixes singleton objects, which carry no
 * data, with data classes that hold IDs and callbacks.
 */
package app.actions

import com.example.data.models.GenericResponse
import com.google.gson.JsonObject

sealed interface ScorecardAction
{
    // Declared as an object, so every use shares one instance and equality is identity.
    object ReloadScorecards: ScorecardAction

    object RefreshScorecard: ScorecardAction

    data class DisputeScorecard(
        val scorecardID: String,
        val response: (GenericResponse) -> Unit): ScorecardAction

    object ClearScorecard: ScorecardAction

    data class ConfirmScorecard(
        val competitionID: String,
        val submitAction: (GenericResponse) -> Unit): ScorecardAction

    // The response callback takes no value, unlike DisputeScorecard's, which receives a
    // GenericResponse.
    data class MarkNotification(
        val notificationID: String,
        val response: () -> Unit): ScorecardAction

    data class GetLiveScorecard(val liveScorecardID: String): ScorecardAction

    data class GetCurrentScorecard(val competitionID: String): ScorecardAction

    data class LeaveScorecard(val scorecardID: String): ScorecardAction

    // submitAction takes no arguments.
    data class ConfirmLiveScorecard(
        val liveScorecardID: String,
        val userIDString: String,
        val update: JsonObject,
        val submitAction: () -> Unit): ScorecardAction
}
