/*
 * Records one map tap as a stroke on a hole. It sets fairway, green and sand stats from the
 * polygon types passed in, stores the camera target as a shot with its distance, then raises the
 * hole score by one. Every update leaves through the two callbacks, so one invoke can emit several
 * score actions. The stat checks read the score from before this tap, and the score increment is
 * sent last.
 */
package scorecard

import com.example.telvono.utils.toLocation
import app.store.UserStore
import app.golf.state.MapState
import app.golf.state.ScoringState
import app.golf.GolfUtils
import app.telvono.viewmodels.ShotType
import com.example.data.models.HitInRegulation
import app.actions.LiveScorecardAction
import app.actions.RoundAction
import com.google.maps.android.compose.CameraPositionState

/**
 * hitTypes is checked only for FAIRWAY, GREEN and BUNKER; holeIndex must be a valid index into
 * state.scorecardHoles, or the lookup throws.
 */
class AdvancedScoreClickAction(
    private val state: ScoringState,
    private val holeIndex: Int,
    private val hitTypes: List<PolygonType>,
    private val onScoreChange: (LiveScorecardAction) -> Unit,
    private val shots: MapState,
    private val cameraPositionState: CameraPositionState,
    private val onDistanceChange: (RoundAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val hole = state.scorecardHoles[holeIndex]
        val scores = hole.scores
        // Prefers the signed-in user's entry on this hole and falls back to the first entry, so
        // with no match another player's score is updated; an empty list stops everything.
        val scoreEntry =
            scores.firstOrNull {
                it.player.userKey ==
                    UserStore.currentUser.value.id
            } ?: scores.firstOrNull()
        if (scoreEntry != null) {
            val allScores =
                state.liveScorecard.rounds
                    .flatMap { it.scores }
            // The live score is found by scoreKey across all rounds; with no match (index -1)
            // nothing is sent.
            val index = allScores.indexOfFirst { it.scoreKey == scoreEntry.scoreKey }
            if (index != -1) {
                val liveScore = allScores[index]
                var advancedStat = liveScore.advancedScoring
                // fairway
                val par = scoreEntry.par
                // Fairway is judged only while the score is still 0 and only above par 3: par 4,
                // score 0, FAIRWAY present gives HIT; any other hit types give LEFT.
                if (scoreEntry.score == 0) {
                    if (par > 3) {
                        advancedStat =
                            if (hitTypes.contains(PolygonType.FAIRWAY)) {
                                advancedStat.copy(fairway = HitInRegulation.HIT)
                            } else {
                                advancedStat.copy(fairway = HitInRegulation.LEFT)
                            }
                        // Each stat update sends a copy of the live score with every stat change
                        // made so far in this call, so later updates include earlier ones.
                        val updateScore = liveScore.copy(advancedScoring = advancedStat)
                        onScoreChange(
                            LiveScorecardAction.UpdateHoleAdvancedStat(
                                updateScore,
                                UserStore.currentUser.value.id!!,
                                scoreEntry.scorecardKey,
                            ),
                        )
                    }
                }
                // green
                val greenInRegulation = scoreEntry.score < scoreEntry.par - 1
                // Using the pre-tap score, the green counts as in regulation only while score <
                // par - 1: on a par 4 that means scores 0 to 2, so a tap at score 3 leaves green
                // unchanged.
                if (greenInRegulation) {
                    advancedStat = advancedStat.copy(green = HitInRegulation.HIT)
                    // green
                    if (hitTypes.contains(PolygonType.GREEN)) {
                        val updateScore = liveScore.copy(advancedScoring = advancedStat)
                        onScoreChange(
                            LiveScorecardAction.UpdateHoleAdvancedStat(
                                updateScore,
                                UserStore.currentUser.value.id!!,
                                scoreEntry.scorecardKey,
                            ),
                        )
                    } else {
                        // This LEFT replaces the HIT set above, so green ends as HIT only when
                        // GREEN is among hitTypes.
                        advancedStat = advancedStat.copy(green = HitInRegulation.LEFT)
                        val updateScore =
                            liveScore.copy(
                                advancedScoring = advancedStat,
                            )
                        onScoreChange(
                            LiveScorecardAction.UpdateHoleAdvancedStat(
                                updateScore,
                                UserStore.currentUser.value.id!!,
                                scoreEntry.scorecardKey,
                            ),
                        )
                    }
                }
                // bunker
                if (hitTypes.contains(PolygonType.BUNKER)) {
                    // Sand shots are the stored count plus one, copied from advancedStat so this
                    // call's fairway and green changes are kept; the two earlier updates use !!
                    // and throw on a null user id, while this one is just skipped.
                    val newAdvancedStat =
                        advancedStat.copy(sandShots = liveScore.advancedScoring.sandShots + 1)
                    val updateScore = liveScore.copy(advancedScoring = newAdvancedStat)
                    UserStore.currentUser.value.id?.let {
                        onScoreChange(
                            LiveScorecardAction.UpdateHoleAdvancedStat(
                                updateScore,
                                it,
                                scoreEntry.scorecardKey,
                            ),
                        )
                    }
                }
                // Only SHOT marks on the map's current hole count; distance runs from the last of
                // them, or from the tee when there are none, to the camera target.
                val currentHoleShots =
                    shots.holeShots
                        .filter {
                            it.index ==
                                shots.currentHole &&
                                it.markType == ShotType.SHOT
                        }
                // The result goes through metersToYards and is then cut by toInt below, so 152.8
                // is sent as 152.
                val distance =
                    if (currentHoleShots.isNotEmpty()) {
                        GolfUtils
                            .metersToYards(
                                currentHoleShots.last { it.markType == ShotType.SHOT }.shot.toLocation().distanceTo(
                                    cameraPositionState.position.target.toLocation(),
                                ),
                            )
                    } else {
                        GolfUtils
                            .metersToYards(
                                shots.currentTee
                                    .toLocation()
                                    .distanceTo(
                                        cameraPositionState.position.target.toLocation(),
                                    ),
                            )
                    }
                // set location of ball

                onDistanceChange(
                    RoundAction.UpdateHoleShot(
                        holeScore = scoreEntry,
                        shot = cameraPositionState.position.target,
                        distance = distance.toInt(),
                    ),
                )
                // update score
                onScoreChange(
                    LiveScorecardAction.UpdateHoleScore(
                        scoreEntry,
                        scoreEntry.score + 1,
                        false,
                    ),
                )
            }
        }
    }
}
