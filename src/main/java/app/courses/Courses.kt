/*
 * Shows the course search screen as a bottom sheet holding the course search list, over a body
 * with either a map of nearby courses or a notice asking for location access. The first Courses
 * composable collects the view model's state and the user store's permission set, and picks the
 * body from them; course picks go out through onCourseSelected. The second wraps it for
 * navigation. On first composition it asks for the location and fires a search with the stored
 * query, then turns each picked course into a course_details route.
 */
package app.courses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.example.data.models.Course
import app.actions.CourseAction.SearchCourses
import app.telvono.viewmodels.CoursesViewModel
import app.ui.textfield.AdaptiveScaffold
import app.ui.textfield.SectionAlignment
import app.ui.textfield.CardSize
import app.ui.textfield.LabelType
import app.ui.textfield.renderSection
import app.courses.details.CourseSearch
import app.courses.details.CourseSearchMap
import app.store.UserStore
import app.permission.PermissionState
import app.ui.theme.LocalAppDimensions

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Courses(
    viewModel: CoursesViewModel = CoursesViewModel(),
    onCourseSelected: (course: Course) -> Unit = {  },
) {
    val scaffoldState = rememberBottomSheetScaffoldState()
    val state by viewModel.state.collectAsState()
    val userState = UserStore.permissions.collectAsState()
    BottomSheetScaffold(
        sheetContent = { CourseSearch(viewModel = viewModel, onCourseSelected = onCourseSelected) },
        scaffoldState = scaffoldState,
        sheetPeekHeight = 132.dp,
        sheetShape = RoundedCornerShape(0.dp),
        sheetTonalElevation = 0.dp,
        content = {
        Column(Modifier.fillMaxSize()) {
            renderSection(Modifier.padding(LocalAppDimensions.current.horizontalPadding), "Courses", labelType = LabelType.HEADER, labelFontWeight = FontWeight.Bold)
            // The map appears if either fine or coarse location permission is granted; the notice
            // appears only when both are absent.
            if (!userState.value.contains(PermissionState.LOCATION_FINE) && !userState.value.contains(
                    PermissionState.LOCATION_COARSE)) {
                        // Without a location permission only a notice card is shown instead of the map
                        AdaptiveScaffold(size = CardSize.SMALL, bottomAlignment = SectionAlignment.BOTTOM) {
                            Text("Location access is needed to find nearby courses")
                        }
                    } else {
                        CourseSearchMap(state.currentLocation, state.courseList,  onCourseSelected)
                    }
        }
        }
    )
}

@Composable
fun Courses(
    viewModel: CoursesViewModel = CoursesViewModel(),
    navController: NavController,
    getLocation: () -> Unit
) {
    val state by viewModel.state.collectAsState()
    // The key is a constant, so the location request runs once when this composable enters
    // composition and does not repeat on recomposition.
    LaunchedEffect(true) {
        getLocation()
    }
    // Restarts only when a different view model instance is passed in; the search uses whatever
    // courseSearch value the collected state holds at that moment.
    LaunchedEffect(viewModel) {
        viewModel.onEvent(SearchCourses(state.courseSearch))
    }

    // For example, a course with id 42 navigates to course_details/42.
    Courses(viewModel) { course ->
        navController.navigate("course_details/${course.id.toString()}")
    }
}
