/*
 * Gathers the user, round summaries, tournaments, courses, live scorecards, notifications and
 * location into one immutable snapshot, each defaulting to empty or zero.
 */
package app.golf.state

import com.example.data.models.Course
import com.example.data.models.RoundSummary
import com.example.data.models.Scorecard
import com.example.data.models.UserNotifications
import com.example.telvono.api.responses.ScorecardListResponse
import com.example.telvono.models.LiveScorecard
import com.example.telvono.models.Tournament
import com.example.telvono.models.User
import com.google.android.gms.maps.model.LatLng

/**
 * Every field has a default, so HomeState() is a valid starting value; changes go through copy(),
 * and confirmScorecard and currentScorecard hold different types.
 */
data class HomeState(
    val currentUser: User = User(),
    val scorecards: List<RoundSummary> = emptyList(),
    val happeningNowTournaments: List<Tournament> = emptyList(),
    val currentLocation: LatLng = LatLng(0.0, 0.0),
    val courseList: List<Course> = emptyList(),
    val liveScorecards: ScorecardListResponse = ScorecardListResponse(),
    val notifications: UserNotifications = UserNotifications(),
    val confirmScorecard: LiveScorecard = LiveScorecard(),
    val currentScorecard: Scorecard = Scorecard()
)
