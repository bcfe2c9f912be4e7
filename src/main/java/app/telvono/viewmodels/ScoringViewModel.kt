/*
 * Keeps a live golf scorecard screen's data in separate state flows and merges them by position
 * into one ScoringState exposed as state. onEvent is the single entry point for actions: it
 * changes those flows and sends remote requests for scorecards, courses, scores, stats and
 * submission. A score edit is applied to holes and scorecard at once, marked unsynchronized, and
 * saved after a three second debounce per score key; a successful save marks it synchronized
 * again. Location updates come from a LocationTracker registered with the GPS provider and are
 * removed when tracking stops or the view model is cleared.
 */
package app.telvono.viewmodels

import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.LiveScorecardAction
import app.golf.LocationTracker
import app.golf.state.ScoringState
import com.example.data.models.Course
import com.example.data.models.LiveScoreUpdate
import com.example.data.models.LiveTee
import com.example.data.models.igolf.CourseGPSDetails
import com.example.telvono.api.requests.finalizeLiveScorecard
import com.example.telvono.api.requests.getRemoteCourse
import com.example.telvono.api.requests.getRemoteLiveScorecard
import com.example.telvono.api.requests.v1API
import com.example.telvono.api.requests.updateRemoteLiveAdvancedScore
import com.example.telvono.api.requests.updateScore
import com.example.telvono.models.CourseGPSVectorDetails
import com.example.telvono.models.Hole
import com.example.telvono.models.HoleScore
import com.example.telvono.models.LiveScore
import com.example.telvono.models.LiveScorecard
import app.telvono.viewmodels.HoleShot
import com.google.android.gms.maps.model.LatLng
import app.store.UserStore
import app.permission.PermissionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class ScoringViewModel : ViewModel() {
    private lateinit var locationHelper: LocationTracker
    var locationActive = false
    /**
     * One ScoreUpdateJob per score key, found by key and reused so that each new edit cancels that
     * key's earlier save.
     */
    private val pendingSaves = ArrayList<ScoreUpdateJob>()

    val courseLoading = MutableStateFlow(false)
    val course= MutableStateFlow(Course())
    val scorecard = MutableStateFlow(LiveScorecard())
    val liveTee = MutableStateFlow(LiveTee())
    val currentHoleIndex = MutableStateFlow(0)
    val shots = MutableStateFlow<List<HoleScore>>(emptyList())
    val holes = MutableStateFlow<List<Hole>>(emptyList())
    val searchText = MutableStateFlow("")
    val showOverlay = MutableStateFlow(false)

    private val scoringState = MutableStateFlow(ScoringState())
    private val iGolfVectors = MutableStateFlow<List<CourseGPSVectorDetails>>(emptyList())
    private val courseGPSDetails = MutableStateFlow<List<CourseGPSDetails>>(emptyList())
    private val userLocation = UserStore.location
    private val currentOrigin = MutableStateFlow(UserStore.location.value)
    private val currentPin = MutableStateFlow(LatLng(0.0, 0.0))
    private val currentTee = MutableStateFlow(LatLng(0.0, 0.0))
    private val initialMapMove = MutableStateFlow(false)
    private val holeShots = MutableStateFlow<List<HoleShot>>(emptyList())
    private val scoringLocked = MutableStateFlow(true)

    /**
     * Running total over par per player, for example par 4 scored 5 and par 3 scored 3 gives +1.
     * Scores of 0 are left out as not yet entered. The key falls back from playerKey to userKey to
     * teamKey, so it can be null.
     */
    private val parByPlayer: StateFlow<Map<String?, Int>> = holes
        .flatMapLatest { holesList ->
            val allScores = holesList.flatMap { it.scores }
            MutableStateFlow(allScores.filter { it.score > 0 }.groupingBy { it.player.playerKey ?: it.player.userKey ?: it.player.teamKey }
                .fold(0) { acc, score ->
                    acc + (score.score - score.par)
                })
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * The first score still at 0 across all rounds, in round order, or null once every score is
     * entered; it becomes nextHole in state.
     */
    private val firstPendingScore = scorecard.flatMapLatest { card ->
        val allScores = card.rounds.flatMap { it.scores }
        val firstPending = allScores.firstOrNull { it.score == 0 }
        MutableStateFlow(firstPending)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * True only when no hole has a score that is 0 or unsynchronized; an empty hole list also
     * gives true.
     */
    private val holeSynced = holes.flatMapLatest { holesList ->
        val unsyncedHole = holesList.firstOrNull { hole ->
            hole.scores.any { it.score == 0 || !it.synchronized }
        }
        MutableStateFlow(unsyncedHole == null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    /**
     * The position of each flow here is the index that state reads it from, so this order and the
     * casts below must change together.
     */
    private val sources: Array<Flow<Any?>> = arrayOf(
        scoringState,
        course,
        scorecard,
        liveTee,
        userLocation,
        currentHoleIndex,
        iGolfVectors,
        courseGPSDetails,
        currentOrigin,
        currentPin,
        courseLoading,
        holes,
        parByPlayer,
        initialMapMove,
        searchText,
        holeShots,
        scoringLocked,
        currentTee,
        showOverlay,
        firstPendingScore,
        holeSynced
        )

    /**
     * combine passes the latest value of every source as an Array<Any?>, so each value is cast by
     * index; a wrong index fails with ClassCastException at runtime. Only ghinInfo is taken from
     * scoringState.
     */
    @Suppress("UNCHECKED_CAST")
    val state = combine(*sources) { values ->
        ScoringState(
            course = values[1] as Course,
            liveScorecard = values[2] as LiveScorecard,
            liveTee = values[3] as LiveTee,
            currentLocation = values[4] as LatLng,
            iGolfVectors = values[6] as List<CourseGPSVectorDetails>,
            courseGPSDetails = values[7] as List<CourseGPSDetails>,
            currentHole = values[5] as Int,
            currentOrigin = values[8] as LatLng,
            currentTee = values[17] as LatLng,
            currentPin = values[9] as LatLng,
            loading = values[10] as Boolean,
            scorecardHoles = values[11] as List<Hole> ,
            playerScores = values[12] as Map<String, Int>,
            initialMapMove = values[13] as Boolean,
            ghinInfo = (values[0] as ScoringState).ghinInfo,
            roundNotes = values[14] as String,
            holeShots = values[15] as List<HoleShot> ,
            trackMyLocation = values[16] as Boolean,
            scoringLocked = values[18] as Boolean,
            nextHole = values[19] as LiveScore?,
            scoringFinished = values[20] as Boolean
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ScoringState())

    fun onEvent(event: LiveScorecardAction) {
        when (event) {
            is LiveScorecardAction.SetHole -> {
                currentHoleIndex.update { event.hole }
            }
            is LiveScorecardAction.UpdateHoleScore -> {
                // The local holes are changed before the network save, so the new score shows at
                // once with synchronized set to synced.
                val hs = event.holeScore
                val key = hs.scoreKey
                val score = event.score
                val synced = event.synced
                applyScore(score, key, synced)
                // The scorecard copy only takes the new score value; the synchronized flag is
                // tracked on holes.
                scorecard.update { card ->
                    card.copy(rounds = card.rounds.map { round ->
                        round.copy(scores = round.scores.map { lsc ->
                            if (hs.scoreKey == lsc.scoreKey) lsc.copy(score = score) else lsc
                        })
                    })
                }
                if (!synced) {
                    // Reuses the job already kept for this score key, or adds a new one.
                    val job = pendingSaves.firstOrNull { it.scoreKey == hs.scoreKey } ?: run {
                        val newJob = ScoreUpdateJob(hs.scoreKey)
                        pendingSaves.add(newJob)
                        newJob
                    }
                    // Restart the pending save so only the last edit within 3 seconds is sent
                    job.job?.cancel()
                    // Two edits to one score at 0 s and 2 s cancel the first save, so only the
                    // second is sent, at about 5 s. Edits to other score keys keep their own
                    // timers.
                    job.job = viewModelScope.launch {
                        delay(3000)
                        val unsync = hs.copy(score = score)
                        saveScore(unsync)
                    }
                }
            }
            is LiveScorecardAction.GetLiveScorecard -> {
                val apiRequest = v1API
                getRemoteLiveScorecard(apiRequest, event.liveScorecardID, LiveScorecardUpdater(this))
            }
            is LiveScorecardAction.GetCourse -> {
                // Set before the request so the screen shows loading while the course is fetched.
                courseLoading.update {true }
                val apiRequest = v1API
                getRemoteCourse(apiRequest, event.facilityKey, CourseSelectHandler(this, event.courseCallback, event.liveScorecard))
            }
            is LiveScorecardAction.StartTracking -> {
                // The helper is replaced on every start, after removing updates from the previous
                // one.
                removeLocationUpdates()
                val helper = LocationTracker(event.context, LocationUpdater)
                locationHelper = helper
                // Without fine location permission the new helper is stored but no updates are
                // requested and its locationManager is not set. Updates come at most every 1000 ms
                // and only after at least 1 metre of movement.
                if (UserStore.permissions.value.contains(PermissionState.LOCATION_FINE)) {
                    val locationManager = event.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    helper.locationManager = locationManager
                    locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 1.0f, helper.locationListener)
                }
            }
            // Needs StartTracking to have run first, because locationHelper is lateinit and is
            // read here without an isInitialized check.
            LiveScorecardAction.StopTracking -> {
                val helper = locationHelper
                helper.locationManager?.removeUpdates(helper.locationListener)
                helper.locationManager = null
            }
            is LiveScorecardAction.SubmitScorecard -> {
                finalizeLiveScorecard(
                    v1API,
                    event.liveScorecardKey,
                    event.message,
                    event.onSuccess,
                    ScorecardSubmitCallback(event.onSuccess)
                )
            }

            is LiveScorecardAction.UpdateHoleAdvancedStat -> {
                // Errors from the request go to TelvoNoErrorHandler; the local scorecard is
                // replaced with the new LiveScore without waiting for the result.
                updateRemoteLiveAdvancedScore(v1API, event.scorecardKey, event.liveScore, event.userKey) { it?.let(TelvoNoErrorHandler) }
                scorecard.update { card ->
                    card.copy(rounds = card.rounds.map { round ->
                        round.copy(scores = round.scores.map { lsc ->
                            if (lsc.scoreKey == event.liveScore.scoreKey) event.liveScore else lsc
                        })
                    })
                }
            }
            is LiveScorecardAction.UpdateNotes -> {
                // Notes are kept in searchText, which state reads as roundNotes.
                searchText.update { event.notes }
            }
            is LiveScorecardAction.AddPlayerToLiveScorecard -> {
                // The new player is put first in the list.
                scorecard.update { card ->
                    card.copy(players = listOf(event.livePlayer) + card.players)
                }
            }
            is LiveScorecardAction.RemovePlayerFromLiveScorecard -> {
                // Removes every player whose userKey matches, including all players with a null
                // userKey when the removed player has none.
                scorecard.update { card ->
                    card.copy(players = card.players.filter { it.userKey != event.livePlayer.userKey })
                }
            }
            is LiveScorecardAction.SetScoringLock -> {
                // The lock flag is stored in showOverlay, which feeds state by its position in
                // sources.
                showOverlay.update { event.locked }
            }
            else -> {}
        }
    }
    /**
     * Rewrites the score and synchronized flag of every entry with a matching scoreKey in every
     * hole; if no key matches, the list is unchanged apart from new copies.
     */
    fun applyScore(score: Int, key: String, synced: Boolean) {
        holes.update { holes ->
            holes.map { hole ->
                hole.copy(scores = hole.scores.map {
                    if (it.scoreKey == key) {
                        it.copy(score = score, synchronized = synced)
                    } else it
                }.toMutableList())
            }
        }
    }
    fun saveScore(unsyncedScore: HoleScore) {
        // Uses the same key fallback as parByPlayer; if all three keys are null nothing is sent
        // and the score stays unsynchronized.
        val playerKey = unsyncedScore.player.playerKey ?: unsyncedScore.player.userKey ?: unsyncedScore.player.teamKey
        if (playerKey != null) {
            updateScore(v1API,
                unsyncedScore.scorecardKey,
                playerKey,
                LiveScoreUpdate(unsyncedScore.scoreKey, unsyncedScore.hole, unsyncedScore.score)) {
                // Only a response without an error marks the score as synchronized; after a
                // failure holeSynced stays false until a later save succeeds.
                if (it.error == null) {
                    applyScore(unsyncedScore.score, unsyncedScore.scoreKey, true)
                }
            }
        }
    }

    private fun removeLocationUpdates() {
        // The isInitialized check lets this run before any StartTracking without reading the
        // uninitialized lateinit property.
        if (::locationHelper.isInitialized) {
            locationHelper.locationManager?.removeUpdates(locationHelper.locationListener)
            locationHelper.locationManager = null
        }
    }

    /**
     * Stops GPS updates so the listener is not left registered after the view model ends.
     */
    override fun onCleared() {
        removeLocationUpdates()
        super.onCleared()
    }
}
