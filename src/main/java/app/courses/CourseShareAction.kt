/*
 * Callback that passes a course and the held context to StateCollectors.shareCourse.
 */
package app.courses

import util.StateCollectors
import android.content.Context
import com.example.data.models.Course

class CourseShareAction(private val context: Context) : (Course) -> Unit {
    override fun invoke(course: Course) {
        StateCollectors.shareCourse(context, course)
    }
}
