package app.telvono.viewmodels

import app.actions.RoundAction
import app.shots.LiveScoreShot

/**
 * Maps the request's shot position, hole score keys, distance and mark type onto a stored
 * live-score shot; holeNumber takes the hole score's index.
 */
internal suspend fun MapViewModel.holeShotUpdateCoroutine(request: RoundAction.UpdateHoleShot) {
    val shot = LiveScoreShot(
        latitude = request.shot.latitude,
        longitude = request.shot.longitude,
        scoreKey = request.holeScore.scoreKey,
        scorecardKey = request.holeScore.scorecardKey,
        distance = request.distance,
        holeNumber = request.holeScore.index,
        type = request.markType
    )

    dao.insertLiveScoreShot(shot)
}
