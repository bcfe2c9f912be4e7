/*
 * A course-click handler object that ignores every course it receives.
 */
package app.courses.details

import com.example.data.models.Course

object EmptyCourseClick : (Course) -> Unit {
    override fun invoke(course: Course) {
    }
}
