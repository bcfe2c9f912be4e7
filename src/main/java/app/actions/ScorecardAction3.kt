/*
 * Lists the commands for setting up a scorecard: signing in, starting a live round, loading a
 * course, managing players, and choosing map type, courses, tees, hole count and view. Because the
 * interface is sealed, a `when` over it can be exhaustive. Actions that start remote work carry
 * lambdas that receive the result.
 */
package app.actions

import app.telvono.viewmodels.HoleCount
import app.telvono.viewmodels.HoleCourseOption
import app.telvono.viewmodels.ScorecardView
import com.google.maps.android.compose.MapType
import com.example.data.models.Tee
import com.example.data.models.User
import com.example.telvono.api.responses.PlayerAddResponse
import com.example.telvono.api.responses.PlayerRemoveResponse
import com.example.telvono.models.AbbreviatedUser
import com.example.telvono.models.CreateLiveScorecard
import com.example.telvono.models.LiveScorecard

sealed interface ScorecardAction3 {

    /**
     * `success` receives the resolved `User`.
     */
    data class AuthUser(
        val email: String,
        val authToken: String,
        val success: (User) -> Unit
    ) : ScorecardAction3

    /**
     * `scorecardCreated` receives the `LiveScorecard` built from `createLiveScorecard`.
     */
    data class StartLiveRound(
        val createLiveScorecard: CreateLiveScorecard,
        val scorecardCreated: (LiveScorecard) -> Unit
    ) : ScorecardAction3

    data class GetCourse(val courseID: String) : ScorecardAction3

    /**
     * Takes a full `User` and a required scorecard key, unlike `AddPlayer`, which takes an
     * `AbbreviatedUser` with an optional key.
     */
    data class AddPlayerToScorecard(val user: User, val liveScorecardKey: String) : ScorecardAction3
    data class RemovePlayerFromScorecard(val user: User, val liveScorecardKey: String) : ScorecardAction3

    data class UpdateMapType(val mapType: MapType) : ScorecardAction3

    /**
     * Front and back course and tee are picked separately.
     */
    data class SelectFrontCourse(val course: HoleCourseOption) : ScorecardAction3
    data class SelectBackCourse(val course: HoleCourseOption) : ScorecardAction3
    data class SelectFrontTee(val tee: Tee) : ScorecardAction3
    data class SelectBackTee(val tee: Tee) : ScorecardAction3
    data class SetHolesToPlay(val holesToPlay: HoleCount) : ScorecardAction3
    data class SetScorecardView(val view: ScorecardView) : ScorecardAction3

    data class SetPlayers(val liveScorecard: LiveScorecard) : ScorecardAction3

    /**
     * Only `player` is required. `playerRemoved` defaults to `NoOpPlayerRemoved`, which ignores
     * the response.
     */
    data class AddPlayer(
        val player: AbbreviatedUser,
        val liveScorecardKey: String? = null,
        val playerAdded: (PlayerAddResponse) -> Unit = PlayerAddResponseIgnore,
        val playerRemoved: (PlayerRemoveResponse) -> Unit = NoOpPlayerRemoved
    ) : ScorecardAction3
}
