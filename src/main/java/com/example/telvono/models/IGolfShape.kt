/*
 * Holds one course shape read by Gson and rebuilds its coordinate list on every read of
 * pointsAsLatLng, giving an empty list when points is null and putting latitude first in each
 * pair.
 */
package com.example.telvono.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class IGolfShape(
    @field:SerializedName("Points")
    val points: String? = null,

    @field:SerializedName("Attributes")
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
