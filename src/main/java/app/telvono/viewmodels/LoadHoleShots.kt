/*
 * Reads the live-score shots stored under the key from the DAO, turns each into a HoleShot with a
 * LatLng, and replaces the whole holeShots value with that list.
 */
package app.telvono.viewmodels

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.update

suspend fun MapViewModel.LoadHoleShots(key: String) {
    val shots = dao
        .getLiveScoreShots(key).map {
            HoleShot(
                index = it.holeIndex,
                shot = LatLng(it.lat, it.lon),
                distance = it.distance,
                markType = it.markType,
            )
        }
    holeShots.update { shots }
}
