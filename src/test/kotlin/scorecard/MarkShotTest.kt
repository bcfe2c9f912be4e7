/*
 * Checks marking a shot on the map with no server and no compose rule. Each call to mark builds a
 * one-hole scoring state and a map state by hand, runs the click action once with the camera aimed
 * at the marked point, and collects every event the action emits into one list. The test then
 * picks out the shot and stat events by type.
 */
package scorecard

import app.actions.LiveScorecardAction
import app.actions.RoundAction
import app.golf.GolfUtils
import app.golf.state.MapState
import app.golf.state.ScoringState
import app.store.UserStore
import app.telvono.viewmodels.HoleShot
import com.example.data.models.HitInRegulation
import com.example.telvono.models.Hole
import com.example.telvono.models.HoleScore
import com.example.telvono.models.LivePlayer
import com.example.telvono.models.LiveRound
import com.example.telvono.models.LiveScore
import com.example.telvono.models.LiveScorecard
import com.example.telvono.models.User
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mark on the map: the shot's distance rule and the fairway stat it records (the stored shot and its stroke: ScorecardJobsTest). */
@RunWith(RobolectricTestRunner::class)
class MarkShotTest {
    private val tee = LatLng(30.0, -97.0)
    private val ball = LatLng(30.001, -97.0) // about 110.9 m north of the tee

    /**
     * GolfUtils.useMetric is process-wide and the test turns it on, so it is switched back here or
     * later tests in the same JVM would measure in meters.
     */
    @After
    fun reset() {
        GolfUtils.useMetric = false
    }

    private fun mark(holeShots: List<HoleShot>, target: LatLng, hitTypes: List<PolygonType>): List<Any> {
        // The user id, the score's player userKey "u-1" and the score key "s-1" shared with the
        // live score tie the hole, its score and the live round to the signed-in player.
        UserStore.currentUser.value = User(id = "u-1")
        val score = HoleScore(scoreKey = "s-1", index = 0, par = 4, player = LivePlayer(userKey = "u-1"), scorecardKey = "card-1")
        val state = ScoringState(
            scorecardHoles = listOf(Hole(index = 0, par = 4, scores = mutableListOf(score))),
            liveScorecard = LiveScorecard(rounds = listOf(LiveRound(scores = listOf(LiveScore(scoreKey = "s-1", par = 4)))))
        )
        val events = mutableListOf<Any>()
        // The action is built and invoked at once. The point it marks is the camera's target, and
        // both callbacks feed the same list, so callers filter by event type.
        AdvancedScoreClickAction(
            state, 0, hitTypes, { events.add(it) },
            MapState(currentTee = tee, currentHole = 0, holeShots = holeShots),
            CameraPositionState(CameraPosition.fromLatLngZoom(target, 17f)), { events.add(it) }
        )()
        return events
    }

    @Test
    fun markMeasuresFromTheTeeOrTheLastShotInYardsOrMeters() {
        val fromTee = mark(emptyList(), ball, listOf(PolygonType.FAIRWAY))
        val shot = fromTee.filterIsInstance<RoundAction.UpdateHoleShot>().single()
        assertEquals(ball, shot.shot)
        // From the tee the mark is 110.9 m away, which is 110.9 / 0.9144 ≈ 121 yards.
        assertEquals(121, shot.distance)
        // Uses first, not single, so other UpdateHoleAdvancedStat events may come too; only the
        // fairway stat of the first is checked.
        val stat = fromTee.filterIsInstance<LiveScorecardAction.UpdateHoleAdvancedStat>().first()
        assertEquals(HitInRegulation.HIT, stat.liveScore.advancedScoring.fairway)

        // From the last shot on the hole, not from the tee; in meters when the setting says so.
        GolfUtils.useMetric = true
        val fromShot = mark(listOf(HoleShot(0, LatLng(30.0005, -97.0), 60)), ball, emptyList())
        // The last shot sits 0.0005° of latitude south of the ball, about 55 m. That is the
        // expected distance in meters, not the 121 measured from the tee.
        assertEquals(55, fromShot.filterIsInstance<RoundAction.UpdateHoleShot>().single().distance)
    }
}
