/*
 * Defines the closed set of commands for a live scorecard, each carrying the values it needs, such
 * as a hole number, a score, or a key. Because the interface is sealed, a `when` over these
 * actions can be exhaustive. Some actions carry callbacks so results are handed back to the
 * sender.
 */
package app.actions

import android.content.Context
import com.example.data.models.Course
import com.example.telvono.models.HoleScore
import com.example.telvono.models.LivePlayer
import com.example.telvono.models.LiveScore
import com.example.telvono.models.LiveScorecard

sealed interface LiveScorecardAction {
    data class SetHole(val hole: Int) : LiveScorecardAction
    data class UpdateHoleScore(
        val holeScore: HoleScore,
        val score: Int,
        val synced: Boolean
    ) : LiveScorecardAction
    data class UpdateHoleAdvancedStat(
        val liveScore: LiveScore,
        val userKey: String,
        val scorecardKey: String
    ) : LiveScorecardAction
    data class GetLiveScorecard(
        val liveScorecardID: String
    ) : LiveScorecardAction

    /**
     * Data class equality includes the callback, so two `GetCourse` values are equal only when
     * their lambdas are equal too.
     */
    data class GetCourse(
        val facilityKey: String,
        val liveScorecard: LiveScorecard,
        val courseCallback: (Course, LiveScorecard) -> Unit
    ) : LiveScorecardAction

    data class AddPlayerToLiveScorecard(val livePlayer: LivePlayer) : LiveScorecardAction
    data class RemovePlayerFromLiveScorecard(val livePlayer: LivePlayer) : LiveScorecardAction

    /**
     * Defaults to true, so `SetScoringLock()` locks and only `SetScoringLock(false)` unlocks.
     */
    data class SetScoringLock(val locked: Boolean = true) : LiveScorecardAction

    data class StartTracking(val context: Context) : LiveScorecardAction
    /**
     * Needs no data, so it is a single object rather than a data class.
     */
    object StopTracking : LiveScorecardAction

    data class UpdateNotes(val notes: String) : LiveScorecardAction

    data class SubmitScorecard(
        val liveScorecardKey: String,
        val message: String,
        val onSuccess: () -> Unit
    ) : LiveScorecardAction
}
