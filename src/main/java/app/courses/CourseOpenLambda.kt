/*
 * Course-selection callback that hands each course, with the Context captured at construction, to
 * StateCollectors.openCourse.
 */
package app.courses

import android.content.Context
import com.example.data.models.Course
import util.StateCollectors

class CourseOpenLambda(
    private val context: Context
) : (Course) -> Unit {

    override fun invoke(course: Course) {
        StateCollectors.openCourse(context, course)
    }
}
