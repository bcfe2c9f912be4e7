/*
 * Composable content that shows a CourseHero for the first course in the held HomeState course
 * list. Clicking the course navigates to its details, and selecting it shares the course.
 */
package app.courses

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.courses.details.CourseHero
import app.golf.state.HomeState

class NotificationBannerContent(private val context: Context, private val notificationsState: ComposeStateHolder<HomeState>, private val navController: NavController) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Only the first course of the list is shown
        if (notificationsState.value.courseList.isNotEmpty()) {
            // The isNotEmpty check guards index 0, so an empty list renders nothing instead of
            // throwing.
            CourseHero(course = notificationsState.value.courseList[0], onCourseClick = CourseDetailsNavigator(navController), onCourseSelect = CourseShareAction(context))
        }
    }
}
