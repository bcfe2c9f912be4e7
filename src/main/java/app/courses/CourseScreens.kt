/*
 * Shows the course catalogue as a horizontally swiped pager of course cards on a screen with a
 * bottom sheet. CourseScreen puts CourseSection in the scaffold's main area. CourseSection
 * collects the view model's state and, once there are courses, passes them to CourseList.
 * CourseList renders one CourseInfo page per course and forwards the play-now action to its
 * selection callback.
 */
package app.courses

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.courses.details.CourseInfo
import app.telvono.viewmodels.CoursesViewModel
import app.ui.textfield.AdaptiveScaffold
import app.ui.theme.AppTheme
import app.ui.theme.LocalElevations
import app.ui.theme.noCorners
import com.example.data.models.Course

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CourseList(
    courses: List<Course> = emptyList(),
    onCourseSelected: (Course) -> Unit = {},
    onCourseLongPress: (Course) -> Unit = {}
) {
    // There is one page per course, so an empty list gives a pager with zero pages and no page is
    // ever indexed.
    val pageCount = courses.size
    val pagerState = rememberPagerState { pageCount }
    // Two pages beyond the visible one stay composed on each side, so swiping to a neighbouring
    // page needs no fresh composition.
    HorizontalPager(
        modifier = Modifier.fillMaxWidth(),
        state = pagerState,
        beyondViewportPageCount = 2,
        verticalAlignment = Alignment.Top
    ) { page ->
        CourseInfo(course = courses[page],
            modifier = Modifier.padding(AppTheme.dimens.padding),
            playNowClicked = onCourseSelected
        )
    }
}

@Composable
fun CourseSection(
    viewModel: CoursesViewModel = CoursesViewModel(),
) {

    // Collected as Compose state, so a new course list from the view model recomposes this
    // section.
    val state = viewModel.state.collectAsState()
    val courses = state.value.courseList
    // With no courses nothing is emitted at all, not even the scrolling column.
    if (courses.isNotEmpty())
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AdaptiveScaffold {
                // Selecting a course opens it through a handler built from the current Android
                // context.
                CourseList(
                    courses = courses,
                    onCourseSelected = CourseOpenLambda(LocalContext.current)
                )
            }
        }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CourseScreen(
    viewModel: CoursesViewModel = CoursesViewModel(),
) {
    // The sheet has no content of its own. It peeks 196 dp high with square corners, and the
    // course section fills the scaffold's body.
    BottomSheetScaffold(
        sheetContent = {},
        scaffoldState = rememberBottomSheetScaffoldState(),
        sheetPeekHeight = 196.dp,
        sheetShape = MaterialTheme.shapes.noCorners,
        sheetShadowElevation = LocalElevations.current.large,
        sheetTonalElevation = LocalElevations.current.small
    ) {

        CourseSection(
            viewModel = viewModel
        )
    }
}
