package scorecard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.map.rememberMapsAvailable
import app.actions.LiveScorecardAction
import app.actions.RoundAction
import app.golf.GolfUtils
import app.golf.StatusPreferences
import app.golf.state.MapState
import app.golf.state.ScorecardSettingsState
import app.golf.state.ScoringState
import com.example.telvono.models.IGolfHole
import com.example.telvono.utils.toLocation
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.rememberCameraPositionState

/**
 * The live round's map: the round's iGolf shapes (the current hole's stand out), the distances
 * from the player to the target at the map centre and to the pin, and the map controls. A tap sets
 * the pin, a long press the origin; the pin starts at the centre of the current hole's green.
 * isRoundExist marks a tournament round, which shows no advanced-stats widget.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScorecardMap(
    modifier: Modifier = Modifier,
    mapGps: MapState,
    holeState: ScoringState,
    liveRound: ScorecardSettingsState,
    onMapClick: (LatLng) -> Unit,
    onHoleActiveState: (LatLng) -> Unit,
    viewState: SheetState,
    onScoreEvent: (LiveScorecardAction) -> Unit,
    onHoleSelected: (RoundAction) -> Unit,
    isRoundExist: Boolean = false,
) {
    // Set once from currentTee and mapZoom. A later currentTee does not move the camera; only zoom
    // changes are followed below.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(mapGps.currentTee, mapGps.mapZoom)
    }
    // Held here so the controls and ScoringMapContent share one moved flag, read back as isMoved.
    val moved = remember { mutableStateOf(false) }

    // The map follows the scoring pager's hole, and the pin starts on that hole's green centre.
    LaunchedEffect(holeState.currentHole) {
        onHoleSelected(RoundAction.SetHole(holeState.currentHole))
    }
    LaunchedEffect(mapGps.currentHole, mapGps.iGolfHoles) {
        // Also keyed on the iGolf holes, so the pin is placed once course data arrives after the
        // hole was picked. With no green data the pin stays where it was.
        greenCenter(mapGps.iGolfHoles, mapGps.currentHole)?.let { onHoleSelected(RoundAction.SetPin(it)) }
    }
    LaunchedEffect(mapGps.mapZoom) {
        val position = cameraPositionState.position
        // Only the zoom changes; target, tilt and bearing are kept, so zooming does not recentre
        // the map.
        cameraPositionState.position = CameraPosition(position.target, mapGps.mapZoom, position.tilt, position.bearing)
    }

    val target = cameraPositionState.position.target
    // With tracking on, the GPS position is the origin; otherwise the long-pressed origin is used.
    val origin = if (mapGps.trackMyLocation) mapGps.currentLocation else mapGps.currentOrigin
    // Tilt goes to 0 and the bearing points from "from" to "to", so that line faces up the screen.
    // With "to" due north of "from", the bearing is 0. The Boolean is ignored.
    val animateMapTo: (LatLng, LatLng, Boolean, Float?) -> Unit = { from, to, _, zoom ->
        cameraPositionState.position =
            CameraPosition(to, zoom ?: cameraPositionState.position.zoom, 0f, from.toLocation().bearingTo(to.toLocation()))
    }

    // The renderer needs Play services; without them the box stays a plain host for the controls.
    val context = LocalContext.current
    val mapsAvailable = rememberMapsAvailable()

    Box(modifier = modifier.fillMaxSize()) {
        if (mapsAvailable) GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = MapProperties(mapType = liveRound.mapType),
            onMapClick = onMapClick,
            onMapLongClick = onHoleActiveState,
        ) {
            mapGps.iGolfPolygons.forEach { drawPolygon(it, mapGps.currentHole, liveRound.mapType) }
        }
        // The advanced-stats widget, when chosen in the map options, for rounds outside tournaments.
        val showWidget = remember { StatusPreferences(context).preferences.getBoolean("advanced_scoring_widget", true) }
        Column(modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth()) {
            ScoringMap(
                modifier = Modifier,
                distToTarget = mapDistance(origin, target),
                distToPin = mapDistance(origin, mapGps.currentPin),
                mapCameraPosition = cameraPositionState.position,
                onScoringEvent = onScoreEvent,
                animateMapTo = animateMapTo,
                setMoved = { moved.value = it },
                scoringState = holeState,
                mapState = mapGps,
                scorecardSettingsState = liveRound,
                onMapEvent = onHoleSelected,
            )
            // remember has no key, so the preference is read once, and a change applies only when
            // the map next enters composition.
            if (showWidget && !isRoundExist) MapScreenWrapper(Modifier, holeState, onScoreEvent)
        }
        ScoringMapContent(
            modifier = Modifier.align(Alignment.BottomCenter),
            extra = 0,
            animateMapTo = { from, to -> animateMapTo(from, to, false, null) },
            setMoved = { moved.value = it },
            scoringState = holeState,
            columns = 1,
            currentPositionState = polygonKindsAt(target, mapGps),
            setPin = { onHoleSelected(RoundAction.SetPin(it)) },
            cameraPositionState = cameraPositionState,
            setZoom = { onHoleSelected(RoundAction.UpdateMapZoom(it)) },
            bottomSheetState = viewState,
            isMoved = moved.value,
            padding = 0,
            onScoringEvent = onScoreEvent,
            mapState = mapGps,
            onMapEvent = onHoleSelected,
        )
    }
}

/**
 * Distance between two map positions, whole yards (meters when GolfUtils.useMetric); 0 when
 * either position is unset (0, 0), which hides its distance button.
 */
fun mapDistance(from: LatLng, to: LatLng): Int {
    val unset = LatLng(0.0, 0.0)
    // LatLng compares exactly, so only a position of exactly (0, 0) counts as unset.
    if (from == unset || to == unset) return 0
    // toInt truncates, so 149.8 yards shows as 149.
    return GolfUtils.metersToYards(from.toLocation().distanceTo(to.toLocation())).toInt()
}

/**
 * The centre of the hole's green from its iGolf data; null when not known.
 */
private fun greenCenter(holes: List<IGolfHole>, holeIndex: Int): LatLng? =
    holes.firstOrNull { it.index == holeIndex }?.greenCenter?.shapes?.shape?.firstOrNull()?.pointsAsLatLng?.firstOrNull()

/**
 * The kinds of the current hole's shapes that contain the position (ray casting).
 */
private fun polygonKindsAt(position: LatLng, mapState: MapState): List<PolygonType> =
    mapState.currentHolePolygons.filter { polygon ->
        var inside = false
        polygon.points.indices.forEach { i ->
            val a = polygon.points[i]
            // Wrapping to the first point closes the ring whether or not the last point repeats
            // the first.
            val b = polygon.points[(i + 1) % polygon.points.size]
            // The first test needs a and b on opposite sides of the position's latitude, so
            // b.latitude - a.latitude is never zero in the division.
            if ((a.latitude > position.latitude) != (b.latitude > position.latitude) &&
                position.longitude < (b.longitude - a.longitude) * (position.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude
            ) inside = !inside
        }
        // An odd number of crossings means inside, and a shape with no points is never inside.
        inside
    }.map { it.type }
