/*
 * Holds the settings screen's choices for starting a live golf scorecard and turns them into a
 * request body and a single UI state. Each choice lives in its own MutableStateFlow, which onEvent
 * writes, and some events also call remote requests on v1API. holeGroups derives the selectable
 * hole ranges from the loaded course. scorecard combines course, players, hole count, groups and
 * tees into a CreateLiveScorecard, and uiState merges everything into a ScorecardSettingsState.
 * The derived flows use WhileSubscribed, so they only compute while something collects them.
 */
package app.telvono.viewmodels

import app.actions.ScorecardAction3 as ScorecardAction
import app.golf.state.ScorecardSettingsState
import app.store.UserStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.data.models.Course
import com.example.data.models.Tee
import com.example.telvono.api.requests.addPlayerToScorecard
import com.example.telvono.api.requests.authRemoteKotlinUser
import com.example.telvono.api.requests.createLiveScorecard
import com.example.telvono.api.requests.getRemoteCourse
import com.example.telvono.api.requests.removePlayerFromScorecard
import com.example.telvono.api.requests.v1API
import com.example.telvono.api.responses.PlayerAddResponse
import com.example.telvono.models.AbbreviatedUser
import com.example.telvono.models.CreateLiveScorecard
import com.example.telvono.models.LivePlayer
import com.example.telvono.models.User
import com.google.maps.android.compose.MapType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import org.joda.time.DateTime
import java.util.UUID

class ScorecardSettingsViewModel : ViewModel() {
    /**
     * Starts as a default Course, and GetCourse treats a non-null id as already loaded and skips
     * the request.
     */
    internal val course = MutableStateFlow(Course())
    /**
     * Holds the chosen players other than the current user, who is appended only when the request
     * body is built.
     */
    private val players = MutableStateFlow<List<AbbreviatedUser>>(emptyList())
    internal val isSubmitting = MutableStateFlow<Boolean>(false)
    private val holesToPlay = MutableStateFlow(HoleCount.EIGHTEEN)
    private val selectedBackGroup = MutableStateFlow<HoleCourseOption?>(null)
    private val selectedFrontGroup = MutableStateFlow<HoleCourseOption?>(null)
    private val backTee = MutableStateFlow(Tee())
    private val frontTee = MutableStateFlow(Tee())
    private val mapType = MutableStateFlow(MapType.SATELLITE)
    private val scorecardView = MutableStateFlow(ScorecardView.MAP)

    /**
     * Only selectedGreens, holesToPlayOptions and eighteenHoleCourses are read from this flow;
     * every other field of uiState comes from the individual flows.
     */
    private val settingsState: MutableStateFlow<ScorecardSettingsState> = MutableStateFlow(
        ScorecardSettingsState()
    )
    /**
     * Rebuilt on every course emission, so every option gets a fresh random id each time. An
     * 18-hole green yields three options (1-18, 1-9, 10-18) and a 9-hole green yields one. A
     * course with one of each gives four options, ordered full 18s, front nines, back nines, then
     * 9-hole greens. Until a collector starts it, value stays an empty list.
     */
    private val holeGroups = course.flatMapLatest {
        val eighteens = it.greens.filter { x -> x.holes == 18 }.map { y ->
            HoleCourseOption(
                courseDetails = y,
                startingHole = 1,
                label = "Holes 1-18",
                tees = y.tees,
                totalHoles = 18,
                fullCourse = true,
                id = UUID.randomUUID().toString()
            )
        }
        // Front and back nines come from the same 18-hole greens and are marked fullCourse false,
        // so scorecard can tell them from a whole round.
        val front9 = it.greens.filter { x -> x.holes == 18 }.map { y ->
            HoleCourseOption(
                courseDetails = y,
                startingHole = 1,
                label = "Holes 1-9",
                tees = y.tees,
                totalHoles = 9,
                fullCourse = false,
                id = UUID.randomUUID().toString()
            )
        }

        val back9 = it.greens.filter { x -> x.holes == 18 }.map { y ->
            HoleCourseOption(
                courseDetails = y,
                startingHole = 10,
                label = "Holes 10-18",
                tees = y.tees,
                totalHoles = 9,
                fullCourse = false,
                id = UUID.randomUUID().toString()
            )
        }
        // A 9-hole green counts as a full course even though totalHoles is 9.
        val nines = it.greens.filter { x -> x.holes == 9 }.map { y ->
            HoleCourseOption(
                courseDetails = y,
                startingHole = 1,
                label = "Holes 1-9",
                tees = y.tees,
                totalHoles = 9,
                fullCourse = true,
                id = UUID.randomUUID().toString()
            )
        }

        // flatMapLatest needs a Flow, so the finished list is wrapped in one.
        MutableStateFlow(eighteens + front9 + back9 + nines)

    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())


    /**
     * The vararg combine hands over an array in argument order, so each index below must match the
     * position of its flow in this list.
     */
    private val scorecard = combine(
        frontTee,
        course,
        players,
        holesToPlay,
        selectedBackGroup,
        selectedFrontGroup,
        backTee,
    ){ values ->
        val front_tee = values[0] as Tee?
        val course = values[1] as Course
        @Suppress("UNCHECKED_CAST")
        val players = values[2] as List<AbbreviatedUser>
        val holesPlayed = values[3] as HoleCount
        val back = values[4] as HoleCourseOption?
        val front = values[5] as HoleCourseOption?
        val back_tee = values[6] as Tee?
        // One tee for nine holes, matching tees, or a full 18-hole back group; otherwise mixed tees
        val backTestPass = holesPlayed.holes == 9 || front_tee?._id == back_tee?._id || back?.fullCourse == true && back.totalHoles == 18
        val play_format = if(backTestPass) "single_tee" else "mixed_tee"
        val singleTee = if(backTestPass) back_tee?._id else ""
        // Taken from the back group in both formats, defaulting to 1 when no back group is
        // selected.
        val startingHole = back?.startingHole ?: 1
        // In single_tee mode the per-nine tee fields become empty strings and the per-nine holes
        // become 0, which leaves singleTee as the only tee id.
        val backTee = if(backTestPass) "" else back_tee?._id
        val frontTee = if(backTestPass) "" else front_tee?._id ?: ""
        val frontHole = if(backTestPass) 0 else front?.startingHole ?: 1
        val backHole = if(backTestPass) 0 else back?.startingHole ?: 1
        val courseKey = course.id

        // Read once per recomputation. The user store is not a combine source, so a change of
        // current user alone does not rebuild the body.
        val uid = UserStore.currentUser.value

        // Everyone goes in as an invited player, with the current user placed last; two chosen
        // players give a list of three.
        val playersList= players.map {
            LivePlayer(
                userKey = it.id,
                status = "invited",
                playerType = "player"
            )
        }.let { it + listOf(
            LivePlayer(
                userKey = uid.id,
                status = "invited",
                playerType = "player"
            )
        ) }

        // Arguments are positional, so their order has to follow the CreateLiveScorecard
        // constructor.
        CreateLiveScorecard(
            play_format,
            singleTee,
            startingHole,
            backTee,
            backHole,
            frontTee,
            frontHole,
            playersList,
            courseKey,
            holesPlayed.holes
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), CreateLiveScorecard())


    /**
     * Dispatches by event type. The branches up to StartLiveRound return after handling; the later
     * ones do not return and rely on the remaining type checks failing.
     */
    fun onEvent(event: ScorecardAction) {
        if (event is ScorecardAction.GetCourse) {
            // Raised before the check, so for an already loaded course it is cleared right away.
            // Otherwise clearing it is left outside this method, and CourseSelectionHandler
            // receives this view model.
            isSubmitting.value = true
            if (course.value.id != null) {
                isSubmitting.value = false
            } else {
                    getRemoteCourse(
                        v1API,
                        event.courseID,
                        callback = CourseSelectionHandler(this)
                    )
            }
            return
        }

        if (event is ScorecardAction.SetHolesToPlay) {
            holesToPlay.value = event.holesToPlay

            // Picks the first option with the matching hole count, in holeGroups order. For nine
            // holes that is the first 18-hole green's front nine when one exists, else a 9-hole
            // green. If holeGroups is still empty, the groups and tees stay as they were.
            if(event.holesToPlay.holes == 9) {
                val option = holeGroups.value.filter { it.totalHoles == 9 }
                option.firstOrNull()?.let {
                    selectBackGroup(it)
                }
            }

            if (event.holesToPlay.holes == 18) {
                val option = holeGroups.value.filter { it.totalHoles == 18 }
                option.firstOrNull()?.let {
                    selectBackGroup(it)
                }
            }
            return
        }

        // Toggles membership by id: a player already in the list is removed, and any other player
        // is added. The local list is changed here without waiting for the remote call, which is
        // made only with a non-empty scorecard key.
        if (event is ScorecardAction.AddPlayer) {
            val player = event.player
            val playerList = players.value
            val isFound = playerList.find { it.id == player.id } != null
            val liveScorecardKey = event.liveScorecardKey

            if (isFound) {
                player.id?.let {
                    if (!liveScorecardKey.isNullOrEmpty()) removePlayerFromScorecard(
                        client = v1API,
                        liveScorecardKey = liveScorecardKey,
                        playerKey = it,
                        callback = PlayerRemoveCallback(
                            PlayerRemoveResultHandler(event))
                    )
                }
                val filteredList = playerList.filter { it.id != player.id }
                players.value = filteredList
            } else {
                if (!liveScorecardKey.isNullOrEmpty())
                    addPlayer(
                        player,
                        liveScorecardKey,
                        PlayerAddCallback(event)
                    )
                val updatedList = playerList + listOf(player)
                players.value = updatedList
            }
            return
        }

        if (event is ScorecardAction.SelectFrontCourse) {
            // Choosing a group also resets its tee to the group's first tee; with no tees the
            // previous tee is kept.
            selectedFrontGroup.value = event.course
            if(event.course.tees.isNotEmpty()) {
                frontTee.value = event.course.tees[0]
            }
            return
        }

        if (event is ScorecardAction.SelectBackCourse) {
            selectedBackGroup.value = event.course
            if(event.course.tees.isNotEmpty()) {
                backTee.value = event.course.tees[0]
            }
            return
        }


        if (event is ScorecardAction.SelectBackTee) {
            backTee.value = event.tee
            return
        }

        if (event is ScorecardAction.SelectFrontTee) {
            frontTee.value = event.tee
            return
        }

        // Sends the body carried by the event, not the scorecard flow of this view model.
        if (event is ScorecardAction.StartLiveRound) {
            createLiveScorecard(
                client = v1API,
                scorecard = event.createLiveScorecard,
                callback = LiveScorecardCallback(event.scorecardCreated)
            )
            return
        }

        if(event is ScorecardAction.UpdateMapType) {
            this.mapType.value = event.mapType
        }

        if(event is ScorecardAction.AuthUser) {
            val callback: (User) -> Unit = { user: User ->

            }
            authRemoteKotlinUser(
                v1API,
                userCallback = UserNameUpdater(
                    authToken = event.authToken,
                )
            )
        }

        if(event is ScorecardAction.SetPlayers) {
            // The current user is left out because scorecard appends them itself; keeping them
            // here would list them twice.
            val mutableList = event.liveScorecard.players.filter { it.userKey != UserStore.currentUser.value.id }.map { AbbreviatedUser().fromLivePlayer(it) }
            players.value = mutableList
        }
        if(event is ScorecardAction.AddPlayerToScorecard) {
            // Only the id is passed on, and neither this branch nor the next changes the local
            // players list.
            addPlayer(AbbreviatedUser(id = event.user.id), event.liveScorecardKey) {}
        }

        if(event is ScorecardAction.RemovePlayerFromScorecard) {
            event.user.id?.let { removePlayerFromScorecard(
                callback = {},
                client = v1API,
                playerKey = it,
                liveScorecardKey = event.liveScorecardKey,
            ) }
        }
        if(event is ScorecardAction.SetScorecardView) {
            this.scorecardView.value = event.view
        }

    }

    /**
     * Shared with SetHolesToPlay. Like SelectBackCourse, it defaults the back tee to the option's
     * first tee and leaves the tee unchanged when the option has none.
     */
    fun selectBackGroup(option: HoleCourseOption) {
        selectedBackGroup.value = option
        if(option.tees.isNotEmpty()) {
            backTee.value = option.tees.first()
        }
    }


    /**
     * Collecting this also starts scorecard and holeGroups, since they are among its sources. All
     * three keep running for 5 seconds after the last collector leaves.
     */
    val uiState: StateFlow<ScorecardSettingsState> =
        combine(
            settingsState,
            course,
            players,
            holesToPlay,
            isSubmitting,
            scorecard,
            holeGroups,
            selectedBackGroup,
            selectedFrontGroup,
            backTee,
            frontTee,
            scorecardView,
            mapType
        ) { values ->
            val state = values[0] as ScorecardSettingsState
            // The front group and tee (indices 8 and 10) come before the back ones (7 and 9), and the
            // map type at index 12 before the view at index 11, so the arguments match the
            // constructor order.
            @Suppress("UNCHECKED_CAST")
            ScorecardSettingsState(
                values[1] as Course,
                values[2] as List<AbbreviatedUser>,
                values[4] as Boolean,
                state.selectedGreens,
                values[3] as HoleCount,
                state.holesToPlayOptions,
                values[5] as CreateLiveScorecard,
                values[6] as List<HoleCourseOption>,
                state.eighteenHoleCourses,
                values[8] as HoleCourseOption?,
                values[7] as HoleCourseOption?,
                values[10] as Tee?,
                values[9] as Tee?,
                values[12] as MapType,
                values[11] as ScorecardView
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ScorecardSettingsState())

    companion object {
        // Requires a non-null user and key, since both are forced with !!, while a user without an
        // id returns without a request. The date sent is the current time, and the callback runs
        // only for a non-null response.
        @JvmStatic
        fun addPlayer(user: AbbreviatedUser?, liveScorecardKey: String?, callback: (PlayerAddResponse) -> Unit) {
            if (user!!.id == null) {
                return
            }
            addPlayerToScorecard(
                v1API,
                liveScorecardKey!!,
                user.id!!,
                date = DateTime(),
                callback = { response: PlayerAddResponse? -> response?.let(callback) }
            )
        }
    }

}
