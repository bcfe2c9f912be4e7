/*
 * Navigates to a course's details screen when invoked with that course, serving as a click
 * callback.
 */
package app.courses

import androidx.navigation.NavController
import com.example.data.models.Course

class CourseDetailsNavigator(private val navController: NavController) : (Course) -> Unit {
    override fun invoke(course: Course) {
        val path = PathFormatter.buildPath("course_details/", course.id)
        navController.navigate(path)
    }
}
