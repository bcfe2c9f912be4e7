/*
 * Holds scorecard setup choices in one immutable data class that is updated with copy(). The front
 * and back course fields and the front and back tee fields are nullable and start as null.
 */
package app.golf.state

import app.telvono.viewmodels.HoleCount
import app.telvono.viewmodels.HoleCourseOption
import app.telvono.viewmodels.ScorecardView
import com.example.data.models.Course
import com.example.data.models.CourseDetails
import com.example.data.models.Tee
import com.example.telvono.models.AbbreviatedUser
import com.example.telvono.models.CreateLiveScorecard
import com.google.maps.android.compose.MapType

/**
 * holesToPlayOptions defaults to every HoleCount constant in declaration order, taken from
 * values(), while holesToPlay starts at EIGHTEEN. mapType starts at SATELLITE and scorecaredView
 * at ScorecardView.MAP.
 */
data class ScorecardSettingsState(
    val course: Course = Course(),
    val players: List<AbbreviatedUser> = emptyList(),
    val loading: Boolean = false,
    val selectedGreens: List<CourseDetails> = emptyList(),
    val holesToPlay: HoleCount = HoleCount.EIGHTEEN,
    val holesToPlayOptions: List<HoleCount> = HoleCount.values().toList(),
    val createLiveScorecard: CreateLiveScorecard = CreateLiveScorecard(),
    val holeCourseOptions: List<HoleCourseOption> = emptyList(),
    val eighteenHoleCourses: List<HoleCourseOption> = emptyList(),
    val frontHoleCourse: HoleCourseOption? = null,
    val backHoleCourse: HoleCourseOption? = null,
    val selectedFrontTee: Tee? = null,
    val selectedBackTee: Tee? = null,
    val mapType: MapType = MapType.SATELLITE,
    val scorecaredView: ScorecardView = ScorecardView.MAP
)
