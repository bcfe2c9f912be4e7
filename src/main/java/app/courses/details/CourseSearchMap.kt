/*
 * Renders a full-size hybrid Google map of courses, with one marker per course whose info window
 * shows a CourseInfo card and passes taps to a callback. The camera starts at the given location
 * and animates back to it whenever it changes, until the shared userGestureFocus flag is set. A
 * user gesture on the map or a non-empty course list sets that flag, and nothing here clears it.
 * When the course list changes, the camera moves to its first course. Without maps support,
 * nothing is drawn and no camera animation runs.
 */
package app.courses.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.map.mapStyleJson
import app.ui.map.rememberMapsAvailable
import app.ui.textfield.CardSize
import app.ui.textfield.SizedCard
import com.example.data.models.Course
import app.permission.PermissionState
import app.store.UserStore
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MarkerInfoWindowContent
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.launch

@Composable
fun showCourseInfoWindow(courseLocation: LatLng, course: Course, courseDetailsClicked: (Course) -> Unit) {
    // The click callback runs in a coroutine from this scope, which is tied to this composable's
    // place in the composition.
    val coroutineScope = rememberCoroutineScope()
    MarkerInfoWindowContent(
        state = MarkerState(position = courseLocation),
        title = course.name,
        snippet = course.name,
        onInfoWindowClick = {
            coroutineScope.launch {
                courseDetailsClicked(course)
            }
        },
        content = {
            Box(modifier = Modifier.width(IntrinsicSize.Min)) {
                SizedCard(
                    modifier = Modifier.background(Color.Transparent),
                    CardSize.MEDIUM,
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
                ) {
                    CourseInfo(course = course, modifier = Modifier.background(Color.Transparent))
                }
            }

        }
    )
}

@Composable
fun CourseSearchMap(
    location: LatLng = LatLng(40.86379644748408, -96.73959926357473),
    courses: List<Course>,
    courseDetailsClicked: (Course) -> Unit = EmptyCourseClick
) {
    // When the user gestures the map, we will stop automagically follow their location
    var userGestureFocus by remember {
        mutableStateOf(false)
    }
    val cameraPositionState: CameraPositionState = rememberCameraPositionState {
        // Zoom 10 with zero tilt and bearing; both camera animations below reuse the same values.
        position = CameraPosition(location, 10f, 0f, 0f)
    }

    // Collecting this as state means a later grant of fine location recomposes the map and turns
    // on the my-location layer.
    var permissions = UserStore.permissions.collectAsState().value

    // The renderer and its camera updates need Play services; without them the map stays a plain host.
    val mapsAvailable = rememberMapsAvailable()

    // Re-runs on each new location. A location with latitude exactly 0.0 never moves the camera.
    // Once userGestureFocus is true, location updates stop moving it too.
    LaunchedEffect(location) {
        if (mapsAvailable && !userGestureFocus && (location.latitude != 0.0)) {
            cameraPositionState.animate(
                update = CameraUpdateFactory
                    .newCameraPosition(
                        CameraPosition(location, 10f, 0f, 0f)
                    ),
                durationMs = 1000
            )
        }
    }

    // Keyed on isMoving, so this runs when a move starts and again when it stops. Only a move
    // begun by a gesture sets the flag.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE) {
            if (!userGestureFocus) {
                userGestureFocus = true
            }
        }
    }

    LaunchedEffect(courses) {
        if (mapsAvailable && courses.isNotEmpty()) {
            // Set before animating so that later location updates no longer pull the camera away
            // from the results. For example, with courses at (41.2, -96.0) then (40.8, -96.7), the
            // camera moves to (41.2, -96.0) at zoom 10 over one second.
            userGestureFocus = true
            val firstCourse = courses[0]
            cameraPositionState.animate(
                update = CameraUpdateFactory
                    .newCameraPosition(
                        CameraPosition(LatLng(firstCourse.latitude.toDouble(), firstCourse.longitude.toDouble()), 10f, 0f, 0f)
                    ),
                durationMs = 1000
            )
        }
    }

    // HYBRID shows satellite imagery with labels. The my-location dot is enabled only while
    // LOCATION_FINE is among the collected permissions.
    if (mapsAvailable) GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = MapProperties(
            isMyLocationEnabled = permissions.contains(PermissionState.LOCATION_FINE),
            mapStyleOptions = MapStyleOptions(mapStyleJson(true)),
            mapType = MapType.HYBRID
        )
    ) {
        // Each course gets its own marker. Info-window taps go to courseDetailsClicked, which
        // defaults to EmptyCourseClick and then does nothing.
        courses.forEach { course ->
            val courseLocation = LatLng(course.latitude.toDouble(), course.longitude.toDouble())
            showCourseInfoWindow(courseLocation, course, courseDetailsClicked)
        }
    }
}
