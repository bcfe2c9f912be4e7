/*
 * Describes one playable option for a course: its details, starting hole, label, tees, hole total
 * and whether it covers the full course.
 */
package app.telvono.viewmodels

import com.example.data.models.CourseDetails
import com.example.data.models.Tee

data class HoleCourseOption(
    val courseDetails: CourseDetails = CourseDetails(),
    val startingHole: Int = 1,
    val label: String = "",
    val tees: List<Tee> = emptyList(),
    val totalHoles: Int = 0,
    val fullCourse: Boolean = true,
    val id: String = ""
)
