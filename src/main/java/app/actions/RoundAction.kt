/*
 * Sealed set of round-screen messages, so a `when` over RoundAction must handle every case; each
 * case carries only the data its step needs, such as map zoom, a hole number, map locations or
 * iGolf identifiers.
 */
package app.actions

import android.content.Context
import android.location.Location
import app.telvono.viewmodels.ShotType
import com.example.data.models.Course
import com.example.telvono.models.HoleScore
import com.example.telvono.models.LiveScorecard
import com.google.android.gms.maps.model.LatLng
import scorecard.IGolfPolygon

sealed interface RoundAction {
    data class UpdateMapZoom(val zoom: Float) : RoundAction
    data class GetIGolfData(val liveScorecard: LiveScorecard) : RoundAction
    data class RefreshIGolf(val iGolfID: String) : RoundAction
    data class GetCourseIGolfData(val course: Course, val liveScorecard: LiveScorecard) : RoundAction
    data class SetHole(val hole: Int) : RoundAction
    data class SetCurrentTee(val location: LatLng) : RoundAction
    data class SetOrigin(val location: LatLng) : RoundAction
    data class SetPin(val location: LatLng) : RoundAction
    /**
     * markType defaults to ShotType.SHOT, so callers marking an ordinary shot may leave it out.
     */
    data class UpdateHoleShot(
        val holeScore: HoleScore,
        val shot: LatLng,
        val distance: Int,
        val markType: ShotType = ShotType.SHOT
    ) : RoundAction
    data class TrackMyLocation(val track: Boolean) : RoundAction

    /**
     * The Context is nullable, so a handler must cope with receiving none.
     */
    data class StartTracking(val context: Context?) : RoundAction
    object ClearRoute : RoundAction
    /**
     * Holds false when constructed without an argument.
     */
    data class SetInitialMove(val moved: Boolean = false) : RoundAction
    data class LoadScorecardShots(val liveScorecardID : String) : RoundAction
    data class GetPointsOfInterest(val polygons : List<IGolfPolygon>, val referencePoint : Location) : RoundAction

}
