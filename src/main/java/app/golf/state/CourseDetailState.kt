/*
 * Wraps the single course being shown, defaulting to an empty Course().
 */
package app.golf.state

import com.example.data.models.Course

data class CourseDetailState(
    val currentCourse: Course = Course()
)
