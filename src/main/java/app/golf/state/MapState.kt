/*
 * Holds the map screen's values in one immutable data class. A change is made with copy(), which
 * sets the new fields and carries the rest over. Every field has a default, so MapState() alone
 * builds a complete empty state.
 */
package app.golf.state

import app.telvono.viewmodels.HoleShot
import app.telvono.viewmodels.PointOfInterest
import com.example.data.models.igolf.CourseGPSDetails
import com.example.telvono.models.CourseGPSVectorDetails
import com.example.telvono.models.IGolfHole
import com.google.android.gms.maps.model.LatLng
import scorecard.IGolfPolygon

/**
 * Coordinates default to LatLng(0.0, 0.0) and lists to empty. loading and initialMapMove start
 * false, trackMyLocation starts true and mapZoom starts at 17f.
 */
data class MapState(
    val currentLocation: LatLng = LatLng(0.0, 0.0),
    val iGolfVectors: List<CourseGPSVectorDetails> = emptyList(),
    val courseGPSDetails: List<CourseGPSDetails> = emptyList(),
    val currentHole: Int = 0,
    val currentOrigin: LatLng = LatLng(0.0, 0.0),
    val currentTee: LatLng = LatLng(0.0, 0.0),
    val currentPin: LatLng = LatLng(0.0, 0.0),
    val loading: Boolean = false,
    val initialMapMove: Boolean = false,
    val holeShots: List<HoleShot> = emptyList(),
    val trackMyLocation: Boolean = true,
    val mapZoom: Float = 17f,
    val iGolfHoles: List<IGolfHole> = emptyList(),
    val iGolfPolygons: List<IGolfPolygon> = emptyList(),
    val currentHolePolygons: List<IGolfPolygon> = emptyList(),
    val pointsOfInterest: List<PointOfInterest> = emptyList(),
)
