/*
 * Rebuilds the scoring view model's holes and shots from a fetched live scorecard, and keeps local
 * scores that have not yet been synchronized. Each round's scores are matched to a player and
 * grouped into holes by position. A local score with the same scoreKey that is not synchronized
 * wins over the server value and is saved again. The current hole is set from the tee's starting
 * hole only on the first non-empty update.
 */
package app.telvono.viewmodels

import com.example.telvono.models.Hole
import com.example.telvono.models.HoleScore
import com.example.telvono.models.LivePlayer
import com.example.telvono.models.LiveScorecard

class LiveScorecardUpdater(private val viewModel: ScoringViewModel) : (LiveScorecard) -> Unit {
    override fun invoke(liveScorecard: LiveScorecard) {
        // Set even when there are no rounds; in that case holes, shots and the current hole stay
        // as they were.
        viewModel.scorecard.value = liveScorecard
        when {
            liveScorecard.rounds.isNotEmpty() -> {
                val currentHoles = viewModel.holes.value
                val holes = ArrayList<Hole>()

                liveScorecard.rounds.forEach { round ->
                    var key = round.userKey
                    if (!round.teamKey.isNullOrBlank()) {
                        key = round.teamKey
                    }
                    if (!round.playerKey.isNullOrBlank()) {
                        key = round.playerKey
                    }
                    // Takes the first player matching the key on any of the three fields; if none
                    // match, LivePlayer() is used and playerIndex becomes -1.
                    val player = liveScorecard.players.firstOrNull { it.playerKey == key || it.userKey == key || it.teamKey == key }
                    round.scores.forEachIndexed { index, score ->
                        val localScore =
                            currentHoles.flatMap { it.scores }.filter { it.scoreKey == score.scoreKey }.firstOrNull()
                        // A score with no local copy counts as synchronized, so the server value
                        // is used.
                        val synchronized = localScore == null || localScore.synchronized
                        val newScore = localScore?.score ?: score.score
                        val holeScore = HoleScore(
                            scoreKey = score.scoreKey ?: "",
                            index = index,
                            hole = score.hole,
                            score = if (synchronized)  score.score else newScore,
                            par = score.par,
                            player = player ?: LivePlayer(),
                            playerIndex = liveScorecard.players.indexOf(player),
                            scorecardKey = liveScorecard.liveScorecardKey,
                            liveScore = score,
                            synchronized = synchronized
                        )
                        // Holes are keyed by position, so scores from every round at one position
                        // share one Hole, which takes its fields from the first score seen.
                        var hole = holes.firstOrNull { it.position == score.position }
                        if (hole == null) {
                            hole = Hole(
                                scorecardKey = liveScorecard.liveScorecardKey,
                                index = index,
                                position = score.position,
                                hole = score.hole,
                                yardage = score.yardage,
                                handicap = score.handicap,
                                par = score.par,
                            )
                            holes += hole
                        }
                        hole.scores += holeScore
                        // Saves the local value again, so the edit still exists after this
                        // rebuild.
                        if (!synchronized && localScore != null) {
                            viewModel.saveScore(localScore)
                        }
                    }
                }
                viewModel.holes.value = holes
                viewModel.shots.value = holes.flatMap { it.scores }
                if (!viewModel.locationActive) {
                    // startingHole is 1-based and the index is 0-based: a starting hole of 10
                    // gives index 9.
                    viewModel.currentHoleIndex.value = liveScorecard.tee.startingHole - 1
                }
                // Set after the check above, so later updates leave the player's current hole as
                // it is.
                viewModel.locationActive = true
            }
        }
    }
}
