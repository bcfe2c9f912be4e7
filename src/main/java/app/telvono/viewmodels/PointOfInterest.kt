/*
 * Pairs an Android Location with its map coordinate and a label that defaults to empty.
 */
package app.telvono.viewmodels

import android.location.Location
import com.google.android.gms.maps.model.LatLng

data class PointOfInterest(
    val location: Location,
    val coordinate: LatLng,
    val label: String = ""
)
