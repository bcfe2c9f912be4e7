/*
 * Builds a live-score shot from an update-hole-shot request, taking its coordinates, the hole
 * score's keys and index, the distance and the mark type, then inserts it through the view model's
 * dao.
 */
package app.telvono.viewmodels

import app.actions.RoundAction
import app.shots.LiveScoreShot

internal suspend fun MapViewModel.holeShotUpdateCoroutine(request: RoundAction.UpdateHoleShot) {
    val shot = LiveScoreShot(
        lat = request.shot.latitude,
        lon = request.shot.longitude,
        score_key = request.holeScore.scoreKey,
        live_scorecard_key = request.holeScore.scorecardKey,
        distance = request.distance,
        holeIndex = request.holeScore.index,
        markType = request.markType
    )

    dao.insertLiveScoreShot(shot)
}
