package app.telvono.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.courses.details.CourseInfo
import app.ui.theme.LocalAppDimensions
import com.example.data.models.Course

/**
 * The courses one under another, each as [CourseInfo]: Play Now opens the course ([onOpenCourse]),
 * View Course its details page ([onCourseDetails]).
 */
@Composable
fun CourseListItems(
    courses: List<Course>,
    contentPadding: PaddingValues = PaddingValues(),
    onOpenCourse: (Course) -> Unit = {},
    onCourseDetails: (Course) -> Unit = {}
) {
    // A plain Column composes every course at once and does not scroll by itself.
    Column(Modifier.padding(contentPadding), verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.itemSpacing)) {
        // Both callbacks receive the tapped course. The defaults ignore the tap.
        courses.forEach { course ->
            CourseInfo(course = course, playNowClicked = onOpenCourse, viewCourseClicked = onCourseDetails)
        }
    }
}
