package com.example.telvono.utils

import android.location.Location
import com.google.android.gms.maps.model.LatLng

object LocationUtils {
    /**
     * A Location at the map position, so distances can be measured with Location.distanceTo.
     */
    fun toLocation(latLng: LatLng): Location =
        Location("").apply {
            // Only latitude and longitude are set, and distanceTo and bearingTo use nothing else.
            latitude = latLng.latitude
            longitude = latLng.longitude
        }
}

/**
 * This map position as a Location (see LocationUtils.toLocation).
 */
fun LatLng.toLocation(): Location = LocationUtils.toLocation(this)
