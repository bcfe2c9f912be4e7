/*
 * Builds the map screen's state for a golf round. Hole geometry is loaded into courseVectors, from
 * the local DAO when rows exist and otherwise from a remote request. It is then reshaped by
 * chained flows into holes, polygons and the current hole's polygons. mapState merges those with
 * the location, hole, zoom, shot and point-of-interest flows into one StateFlow of MapState.
 * onEvent is the entry point: each RoundAction either writes one MutableStateFlow or starts a
 * load. The combine recomputes whenever any of those sources changes.
 */
package app.telvono.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.RoundAction
import app.shots.IGolfDao
import app.shots.DBIGolfShape as IGolfShapeEntity
import app.shots.LiveScoreDao
import app.store.UserStore
import com.example.data.models.Course
import com.example.data.models.igolf.CourseGPSDetails
import com.example.telvono.api.GetIGolfGPSVectorDetails
import scorecard.IGolfPolygon
import scorecard.PolygonType
import com.example.telvono.models.CourseGPSVectorDetails
import com.example.telvono.models.IGolfHole
import com.example.telvono.models.IGolfHoles
import com.example.telvono.models.IGolfPath
import com.example.telvono.models.IGolfShape
import com.example.telvono.models.IGolfShapes
import com.example.telvono.models.VectorGPSObject
import app.golf.LocationTracker as LocationHelper
import tee.TeeOption as TeeOptions
import com.example.telvono.utils.LocationUtils
import app.golf.state.MapState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MapViewModel(
    val dao: LiveScoreDao,
    val iGolfDao: IGolfDao
) : ViewModel() {

    private val mutableMapState: MutableStateFlow<MapState> = MutableStateFlow(MapState())

    private val loading = MutableStateFlow(false)
    /**
     * Matched against IGolfPolygon.holeIndex, which is the position-derived index stamped in
     * iGolfHoles, not the hole number.
     */
    val holeIndex = MutableStateFlow(0)
    val courseVectors: MutableStateFlow<List<CourseGPSVectorDetails>> = MutableStateFlow(emptyList())

    private val courseGPSDetails = MutableStateFlow<List<CourseGPSDetails>>(emptyList())
    /**
     * Seeded with UserStore's current value and replaced by SetOrigin; it reaches MapState as
     * currentOrigin, which falls back to (0.0, 0.0) when this is null.
     */
    val userLocation = MutableStateFlow<LatLng?>(UserStore.location.value)
    /**
     * Written by SetCurrentTee and published as MapState.currentTee.
     */
    val pinLocation = MutableStateFlow(LatLng(0.0, 0.0))
    /**
     * Written by SetPin and published as MapState.currentPin.
     */
    val cursorLocation = MutableStateFlow(LatLng(0.0, 0.0))
    /**
     * Starts true, is written by TrackMyLocation and is published as MapState.trackMyLocation.
     */
    val isLoading = MutableStateFlow(true)
    /**
     * Written by SetInitialMove and published as MapState.initialMapMove.
     */
    val followUser = MutableStateFlow(false)
    val zoomLevel = MutableStateFlow(17f)
    /**
     * Newest shot first, because UpdateHoleShot prepends.
     */
    val holeShots = MutableStateFlow(emptyList<HoleShot>())

    private lateinit var locationHelper: LocationHelper

    /**
     * For each loaded vector, each number i from the tee option picks the hole at i modulo the
     * vector's hole count and restamps its index as i modulo holesPlaying. For example, with 18
     * stored holes, holesPlaying 9 and i = 9, the tenth hole is taken and gets index 0. Both the
     * hole list and holesPlaying must be non-null, or the !! throws.
     */
    private val iGolfHoles = courseVectors.flatMapLatest { vectors ->
        val result = mutableListOf<IGolfHole?>()
        vectors.forEach { courseVectors ->
            // Convert TeeOptions to holes list based on the data we already have
            val holesList = courseVectors.teeOptions?.holes

            val mappedList = holesList?.map { i ->
                val hole =
                    courseVectors.vectorGPSObject?.holes?.holes?.get(
                        i % courseVectors.vectorGPSObject?.holes?.holes?.size!!
                    )
                if (hole != null) {
                    hole.copy(
                        index = i % courseVectors.holesPlaying!!
                    )
                } else {
                    null
                }
            }?.toList() ?: emptyList()
            // Vectors are prepended when loaded, so holes from the most recently loaded course
            // come first in this list.
            result.addAll(mappedList)
        }

        // Wrapping the list in a flow lets flatMapLatest emit it; each new courseVectors value
        // replaces the previous list.
        MutableStateFlow(result)
    }

    val pointsOfInterest = MutableStateFlow(emptyList<PointOfInterest>())

    /**
     * Turns each shape of the tee box, fairway, green, perimeter and bunker paths into one
     * IGolfPolygon. Center paths produce no polygons, and null holes are skipped.
     */
    private val iGolfPolygons: Flow<List<IGolfPolygon>> = iGolfHoles.flatMapLatest { holes ->
        val result = mutableListOf<IGolfPolygon>()

        if (holes.isNotEmpty()) {
            holes.forEach { hole ->
                hole ?: return@forEach

                // Local helper that captures the current hole and the shared result list.
                fun addPolygons(iGolfPath: IGolfPath?, type: PolygonType) {
                    iGolfPath?.shapes?.shape?.forEach { shape ->
                        val igolfPolygon = IGolfPolygon(
                            hole.holeNumber ?: 0,
                            hole.index ?: -1,
                            shape.pointsAsLatLng,
                            type
                        )
                        result.add(igolfPolygon)
                    }
                }

                addPolygons(hole.teeBox, PolygonType.TEE)
                addPolygons(hole.fairway, PolygonType.FAIRWAY)
                addPolygons(hole.green, PolygonType.GREEN)
                addPolygons(hole.perimeter, PolygonType.PERIMETER)
                addPolygons(hole.bunker, PolygonType.BUNKER)
            }
        }

        MutableStateFlow(result)
    }

    /**
     * Keeps only the polygons whose index equals the selected holeIndex, and re-filters when
     * either input changes.
     */
    private val currentHolePolygons = combine(holeIndex, iGolfPolygons) { holeIndex, shapes ->
        shapes.filter { it.holeIndex == holeIndex }
    }


    /**
     * With seventeen sources, combine passes the values as an array, so each it[n] cast depends on
     * the position of its flow in this argument list. Reordering the sources without reordering
     * the casts breaks the mapping. The result is shared while collected, kept five seconds after
     * the last collector leaves, and starts as an empty MapState.
     */
    val mapState: StateFlow<MapState> = combine(
        mutableMapState, UserStore.location, holeIndex, loading, courseVectors, courseGPSDetails,
        userLocation, pinLocation, cursorLocation, isLoading, followUser, holeShots, zoomLevel,
        iGolfHoles, iGolfPolygons, currentHolePolygons, pointsOfInterest
    ) {
        it[0] as MapState
        MapState(
            currentLocation = it[1] as LatLng,
            currentHole = it[2] as Int,
            loading = it[3] as Boolean,
            iGolfVectors = it[4] as List<CourseGPSVectorDetails>,
            courseGPSDetails = it[5] as List<CourseGPSDetails>,
            currentOrigin = it[6] as? LatLng ?: LatLng(0.0, 0.0),
            currentTee = it[7] as LatLng,
            currentPin = it[8] as LatLng,
            trackMyLocation = it[9] as Boolean,
            initialMapMove = it[10] as Boolean,
            holeShots = it[11] as List<HoleShot>,
            mapZoom = it[12] as Float,
            iGolfHoles = it[13] as List<IGolfHole>,
            iGolfPolygons = it[14] as List<IGolfPolygon>,
            currentHolePolygons = it[15] as List<IGolfPolygon>,
            pointsOfInterest = it[16] as List<PointOfInterest>
        )
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MapState())

    /**
     * Rebuilds a course vector from cached shape rows. Rows are split by their shape_type string
     * and then by hole number. The result is prepended to courseVectors and the method returns
     * true. Empty storage returns false so the caller falls back to the network.
     */
    private suspend fun loadIGolfLocal(iGolfId: String, key: TeeOptions, holes: Int): Boolean {
        val iGolfFromLocal: List<IGolfShapeEntity> = iGolfDao.getIGolf(iGolfId)
        if (iGolfFromLocal.isNotEmpty()) {
            Log.d("IGolf", "Loading IGolf from local storage")
            // Type strings must match the stored values exactly; rows with any other type are
            // dropped.
            fun List<IGolfShapeEntity>.toShapes(type: String): List<IGolfShape> {
                return this.filter { it.shape_type == type }
                    .map { IGolfShape(it.points, hole = it.hole_number) }
            }

            val perimeters: List<IGolfShape> = iGolfFromLocal.toShapes("PERIMETER")
            val fairways: List<IGolfShape> = iGolfFromLocal.toShapes("FAIRWAY")
            val greens: List<IGolfShape> = iGolfFromLocal.toShapes("GREEN")
            val teeBoxes: List<IGolfShape> = iGolfFromLocal.toShapes("TEEBOX")
            val greenCenters: List<IGolfShape> = iGolfFromLocal.toShapes("GREENCENTER")
            val teeCenters: List<IGolfShape> = iGolfFromLocal.toShapes("TEEBOXCENTER")
            val bunkers = iGolfFromLocal.toShapes("BUNKER")

            // Distinct hole numbers in first-seen row order. That order becomes the list position
            // that iGolfHoles indexes with the modulo, so stored row order affects which hole a
            // number selects.
            val holeNumbers = iGolfFromLocal.map { it.hole_number }.toSet().toList()
            val igolfHoles = holeNumbers.map { holeNumber ->
                fun List<IGolfShape>.toPath(holeNumber: Int?): IGolfPath {
                    val shapes = this.filter { it.hole == holeNumber }
                    return IGolfPath(
                        shapes = IGolfShapes(shapes),
                    )
                }

                IGolfHole(
                    green = greens.toPath(holeNumber),
                    perimeter = perimeters.toPath(holeNumber),
                    teeBox = teeBoxes.toPath(holeNumber),
                    bunker = bunkers.toPath(holeNumber),
                    fairway = fairways.toPath(holeNumber),
                    teeBoxCenter = teeCenters.toPath(holeNumber),
                    greenCenter = greenCenters.toPath(holeNumber),
                    holeNumber = holeNumber
                )
            }

            val vectorGPSObject = VectorGPSObject(
                holes = IGolfHoles(igolfHoles)
            )
            val vector = CourseGPSVectorDetails(iGolfId, vectorGPSObject)
                .copy(teeOptions = key, holesPlaying = holes)

            // update retries atomically, so a concurrent prepend is not lost.
            courseVectors.update { listOf(vector) + it }

            return true
        } else {
            return false
        }
    }

    /**
     * Does nothing for a null id or for an id already present in courseVectors. Otherwise it tries
     * the local cache and, only if that is empty, the remote request. This runs on Dispatchers.IO
     * in a scope separate from viewModelScope.
     */
    private fun fetchIGolfData(iGolfID: String?, key: TeeOptions, holes: Int) {
        if (iGolfID == null) return
        if (courseVectors.value.none { it.iGolfID == iGolfID }) {
            CoroutineScope(Dispatchers.IO).launch {
                val isLoadedLocally = loadIGolfLocal(iGolfID, key, holes)
                if (isLoadedLocally) return@launch

                GetIGolfGPSVectorDetails("vectors", iGolfID).perform { vectors ->
                    val vector = vectors.copy(teeOptions = key, holesPlaying = holes)
                    // Compare-and-set loop: it retries the prepend until no other writer changed
                    // the list between the read and the write.
                    while (true) {
                        val value = courseVectors.value
                        if (courseVectors.compareAndSet(value, listOf(vector) + value)) break
                    }
                    CoroutineScope(Dispatchers.IO).launch {
                        // The continuation receives the response as returned, without the tee
                        // option and hole count copied in above.
                        GetIGolfDataContinuation(vectors, this@MapViewModel)(this)
                    }
                }
            }
        }
    }

    /**
     * Uses the first green that lists the tee id; it stops when no green matches or its igolfId is
     * null or blank.
     */
    private fun fetchForTee(course: Course, teeId: String, option: TeeOptions, totalHoles: Int) {
        val green = course.greens.firstOrNull { g -> g.tees.any { it._id == teeId } } ?: return
        val iGolfId = green.igolfId
        if (iGolfId.isNullOrBlank()) return
        fetchIGolfData(iGolfId, option, totalHoles)
    }

    fun onEvent(event: RoundAction) {
        when (event) {
            is RoundAction.GetIGolfData -> {
                event.liveScorecard.courses?.let { courses ->
                    courses.forEachIndexed { index, card ->
                        val iGolfId = card.igolfId
                        if (!iGolfId.isNullOrBlank()) {
                            // With several cards, the first gets FRONT and every later card gets
                            // BACK, each with 18 holes. A single card gets ALL with its own hole
                            // count.
                            if (courses.size > 1) {
                                val option =
                                    if (index == 0) TeeOptions.FRONT else TeeOptions.BACK
                                fetchIGolfData(iGolfId, option, 18)
                            } else {
                                fetchIGolfData(iGolfId, TeeOptions.ALL, card.holes)
                            }
                        }
                    }
                }
            }

            is RoundAction.GetCourseIGolfData -> {
                val course = event.course
                val teeOptions = event.liveScorecard.tee
                val teeKey = teeOptions.teeKey
                // A start on tee 1 loads ALL with 18 holes, and a start on tee 10 loads BACK with
                // 9. Front and back tee keys each trigger their own FRONT or BACK load with 18
                // holes, independently of the start checks.
                if (teeKey != null && teeOptions.teeStart == 1) {
                    fetchForTee(course, teeKey, TeeOptions.ALL, 18)
                }
                if (teeKey != null && teeOptions.teeStart == 10) {
                    fetchForTee(course, teeKey, TeeOptions.BACK, 9)
                }
                val frontTee = teeOptions.frontTeeKey
                if (frontTee != null) fetchForTee(course, frontTee, TeeOptions.FRONT, 18)
                val backTee = teeOptions?.backTeeKey
                if (backTee != null) fetchForTee(course, backTee, TeeOptions.BACK, 18)
            }

            is RoundAction.SetHole -> {
                // Changing the hole re-filters currentHolePolygons through the combine.
                holeIndex.update { event.hole }
            }

            is RoundAction.SetOrigin -> {
                userLocation.update { event.location }
            }

            is RoundAction.SetCurrentTee -> {
                pinLocation.update { event.location }
            }

            is RoundAction.SetPin -> {
                cursorLocation.update { event.location }
            }

            is RoundAction.StartTracking -> {
                // A null context returns from onEvent without creating the helper; the update
                // callback is empty.
                locationHelper = LocationHelper(
                    context = event.context ?: return,
                    locationUpdated = { }
                )
            }

            is RoundAction.TrackMyLocation -> isLoading.update { event.track }

            is RoundAction.SetInitialMove -> followUser.update { event.moved }
            is RoundAction.RefreshIGolf -> {
                Log.d("Clear Cache", "Clearing IGolfID ${event.iGolfID}")

                // RefreshIGolf runs on Dispatchers.IO outside viewModelScope.
                CoroutineScope(Dispatchers.IO).launch {
                    RefreshIGolf(event.iGolfID)
                }
            }

            is RoundAction.LoadScorecardShots -> {
                // Shot loading for the scorecard id also runs on Dispatchers.IO outside
                // viewModelScope.
                CoroutineScope(Dispatchers.IO).launch {
                    LoadHoleShots(event.liveScorecardID)
                }
            }

            is RoundAction.UpdateHoleShot -> {
                val index = event.holeScore.index
                // The shot is shown at once by prepending it locally, before
                // holeShotUpdateCoroutine runs in viewModelScope.
                holeShots.update { listOf(HoleShot(index, event.shot, event.distance, event.markType)) + it }

                viewModelScope.launch {
                    holeShotUpdateCoroutine(event)
                }
            }

            is RoundAction.UpdateMapZoom -> {
                zoomLevel.update { event.zoom }
            }

            is RoundAction.GetPointsOfInterest -> {
                // For each polygon, finds the vertices nearest to and farthest from the reference
                // point, using Location.distanceTo in meters. For example, vertices at 120, 300
                // and 80 m yield 80 as closest and 300 as farthest.
                val points = mutableListOf<PointOfInterest>()
                event.polygons.forEach { polygon ->
                    var closest = 1000f
                    // Starting at 0 means a vertex at exactly zero distance is never chosen as
                    // farthest.
                    var furthest = 0f
                    var closestPoint: PointOfInterest? = null
                    var furthestPoint: PointOfInterest? = null

                    polygon.points.forEach { point ->
                        val latLngToLocation = LocationUtils.toLocation(point)
                        val distanceToPoint =
                            event.referencePoint.distanceTo(latLngToLocation)
                        if (distanceToPoint < closest) {
                            closest = distanceToPoint
                            closestPoint = PointOfInterest(latLngToLocation, point)
                        }
                        if (distanceToPoint > furthest) {
                            furthest = distanceToPoint
                            furthestPoint = PointOfInterest(latLngToLocation, point)
                        }
                    }

                    closestPoint?.let { points.add(it) }
                    // A polygon with one qualifying vertex adds that same point twice.
                    furthestPoint?.let { points.add(it) }
                }

                // Replaces the whole list rather than appending to earlier results.
                pointsOfInterest.update { points }
            }


            else -> Unit
        }
    }
}
