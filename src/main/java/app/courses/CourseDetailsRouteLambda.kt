/*
 * Turns a selected course into a details route, so a course with id 5 navigates to
 * course_details/5.
 */
package app.courses

import androidx.navigation.NavController
import com.example.data.models.Course

class CourseDetailsRouteLambda(
    private val navController: NavController
) : (Course) -> Unit {

    override fun invoke(course: Course) {
        val route = "course_details/${course.id}"
        navController.navigate(route)
    }
}
