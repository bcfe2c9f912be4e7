/*
 * Registers two course destinations on a graph builder: an overview showing course details for an
 * id taken from the entry's arguments, and a preview that shows an action drawer titled for
 * previewing.
 */
package app.navigation2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.courses.details.CourseDetailsPage
import app.ui.textfield.ActionDrawerNav

class CourseNavGraph(
    private val navController: NavHostController
): (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        with(builder){
            composable(
                route = "course_overview"
            ) { backStackEntry ->
                val courseId = backStackEntry.arguments?.getString("courseID") ?: ""
                // courseId is the courseID argument, or an empty string when it is absent, so the
                // page never receives null.
                CourseDetailsPage(
                    navController = navController,
                    courseId = courseId
                )
            }
            composable(route = "course_details/{courseID}/preview") {
                ActionDrawerNav(navController = navController, title = "Preview Course")
            }
        }
    }
}
