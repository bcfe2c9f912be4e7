package com.example.telvono.models

import com.google.android.gms.maps.model.LatLng
import s7.b_2

/**
 * Each point is split on a single space with latitude taken from index 1, so a pair lacking that
 * space throws rather than being skipped; a null points string yields an empty list.
 */
data class IGolfShape(
    @field:b_2("Points")
    val points: String? = null,

    @field:b_2("Attributes")
    val attributes: IGolfAttributes? = null,

    val hole: Int = 0
) {
    // Points are comma-separated "longitude latitude" pairs
    val pointsAsLatLng: List<LatLng>
        get() = points?.split(",")?.map { point ->
            LatLng(
                point.split(" ")[1].toDouble(),
                point.split(" ")[0].toDouble()
            )
        } ?: emptyList()
}
