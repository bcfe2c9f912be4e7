/*
 * Holds one immutable snapshot of a live golf scoring session: the course, scorecard and tee, GPS
 * position and hole geometry, per-player scores, notes and shots, and the flags for progress.
 * Every field has a default.
 */
package app.golf.state

import app.telvono.viewmodels.HoleShot
import com.example.data.models.Course
import com.example.data.models.LiveTee
import com.example.data.models.igolf.CourseGPSDetails
import com.example.telvono.models.CourseGPSVectorDetails
import com.example.telvono.models.GHINInfo
import com.example.telvono.models.Hole
import com.example.telvono.models.LiveScore
import com.example.telvono.models.LiveScorecard
import com.google.android.gms.maps.model.LatLng

/**
 * As a data class, a new state is made with copy() and only the changed fields, and equality
 * compares every field. Points start at latitude 0.0, longitude 0.0 and currentHole starts at 0.
 * trackMyLocation starts true while the other flags start false, and nextHole is the only field
 * that may be null.
 */
data class ScoringState(
    val course: Course = Course(),
    val liveScorecard: LiveScorecard = LiveScorecard(),
    val liveTee: LiveTee = LiveTee(),
    val currentLocation: LatLng = LatLng(0.0, 0.0),
    val iGolfVectors: List<CourseGPSVectorDetails> = listOf(),
    val courseGPSDetails: List<CourseGPSDetails> = listOf(),
    val currentHole: Int = 0,
    val currentOrigin: LatLng = LatLng(0.0, 0.0),
    val currentTee: LatLng = LatLng(0.0, 0.0),
    val currentPin: LatLng = LatLng(0.0, 0.0),
    val loading: Boolean = false,
    val scorecardHoles: List<Hole> = listOf(),
    val playerScores: Map<String, Int> = mapOf(),
    val initialMapMove: Boolean = false,
    val ghinInfo: GHINInfo = GHINInfo(),
    val roundNotes: String = "",
    val holeShots: List<HoleShot> = listOf(),
    val trackMyLocation: Boolean = true,
    val scoringLocked: Boolean = false,
    val nextHole: LiveScore? = null,
    val scoringFinished: Boolean = false,
)
