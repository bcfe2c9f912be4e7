/*
 * Shows the home state's course list, with the theme's horizontal padding and no vertical padding.
 * Opening a course goes through an action built from the Android context, and course details go
 * through one built from the navigation controller. Because it reads the state's value during
 * composition, the list redraws when that state changes.
 */
package app.courses

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.golf.state.HomeState
import app.ui.theme.AppTheme
import app.courses.CourseDetailsRouteLambda
import app.telvono.ui.CourseListItems
import app.courses.CourseOpenLambda

@Composable
fun CourseListContent(
    coursesState: State<HomeState>,
    context: Context,
    navController: NavController
) {
    CourseListItems(
        courses = coursesState.value.courseList,
        contentPadding =
        PaddingValues(horizontal = AppTheme.dimensions.horizontalPadding, vertical = 0.dp),
        onOpenCourse = CourseOpenLambda(context),
        onCourseDetails = CourseDetailsRouteLambda(navController)
    )
}
