/*
 * Course search text, results and location; location starts at latitude and longitude zero.
 */
package app.golf.state

import com.example.data.models.Course
import com.google.android.gms.maps.model.LatLng

data class CoursesState(
    val courseSearch: String = "",
    val courseList: List<Course> = emptyList(),
    val currentLocation: LatLng = LatLng(0.0, 0.0)
)
