/*
 * Records one marked shot on a hole with its order, map position, distance and mark type.
 */
package app.telvono.viewmodels

import com.google.android.gms.maps.model.LatLng

data class HoleShot(
    val index: Int = 0,
    val shot: LatLng = LatLng(0.0, 0.0),
    val distance: Int = 0,
    val markType: ShotType = ShotType.SHOT
)
