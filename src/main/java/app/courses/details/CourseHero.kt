package app.courses.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.SizedCard
import app.ui.theme.LocalAppDimensions
import com.example.data.models.Course

/**
 * The top of a course's details page: the course summary with Play Now (onCourseClick) and, when
 * given, Preview Course (onCourseSelect); a progress bar runs above it while loading.
 */
@Composable
fun CourseHero(
    course: Course,
    loading: Boolean = false,
    onCourseSelect: ((Course) -> Unit)? = null,
    onCourseClick: ((Course) -> Unit)? = null
) {
    Column(Modifier.fillMaxWidth().padding(LocalAppDimensions.current.horizontalPadding)) {
        // The bar sits above the card only while loading; the card still shows the course it was
        // given.
        if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        SizedCard(modifier = Modifier.fillMaxWidth()) {
            // The names cross over here: onCourseClick becomes Play Now and onCourseSelect becomes
            // Preview. A null callback is passed on as null.
            CourseInfo(
                course = course,
                modifier = Modifier.padding(LocalAppDimensions.current.cardPadding),
                playNowClicked = onCourseClick,
                previewClicked = onCourseSelect,
            )
        }
    }
}
