/*
 * Shows one course as a scrolling column with a hero at the top and then a section of action rows;
 * each row appears only when the course holds the data it needs, and each launches an outside app
 * through an Intent. CourseDetailsPage gets a CourseDetailViewModel, collects its state, starts
 * one remote fetch for courseId, and wraps CourseDetailsView in ActionDrawerNav. The page reads
 * the course only from the view model's state, so whatever the fetch produces shows on screen only
 * once it lands in state.currentCourse.
 */
package app.courses.details

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Directions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.telvono.viewmodels.CourseDetailViewModel
import app.telvono.viewmodels.CourseUpdater
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.AppBar
import app.ui.textfield.SectionLayout
import androidx.compose.material.icons.outlined.OpenInNew
import util.StateCollectors
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimensions
import com.example.data.models.Course
import com.example.telvono.api.requests.getRemoteCourse
import com.example.telvono.api.requests.v1API

@Composable
fun CourseDetailsView(
    modifier: Modifier = Modifier,
    course: Course = Course(),
    onCourseSelect: ((Course) -> Unit)? = null,
    onCourseClick: ((Course) -> Unit)? = null
) {
    // Remembered, so the scroll position survives recomposition when the course data changes.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier.fillMaxSize().verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The hero is flagged as loading while greens is null or empty, so a course that has
        // arrived with greens = [] still shows as loading.
        CourseHero(
            course = course,
            loading = course.greens.isNullOrEmpty(),
            onCourseSelect = onCourseSelect,
            onCourseClick = onCourseClick
        )


        SectionLayout(modifier = Modifier.padding(horizontal = LocalAppDimensions.current.horizontalPadding, vertical = LocalAppDimensions.current.verticalPadding)) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing),
                horizontalAlignment = Alignment.CenterHorizontally
                ) {
                val context = LocalContext.current
                // Each row below checks its field first, so a course with no URLs, coordinates or
                // phone shows an empty section instead of rows that do nothing.
                if (course.teeSheetUrl != null) {
                    AppBar(
                        title = "Tee Times",
                        navigationIcon = Icons.Outlined.OpenInNew,
                        value = course.teeSheetUrl,
                    ) {
                        // The trailing lambda hands the tee sheet URL to whatever app handles
                        // ACTION_VIEW for that scheme, usually a browser.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(course.teeSheetUrl)
                        context.startActivity(Intent(intent))
                    }
                }
                if (course.calendarUrl != null) {
                    AppBar(
                        title = "Course Calendar",
                        navigationIcon = Icons.Outlined.OpenInNew,
                        value = course.calendarUrl,
                        onValueChange = {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(course.calendarUrl)
                        context.startActivity(Intent(intent))
                    })
                }
                // Needs both coordinates and a non-blank address. Latitude 40.0, longitude -75.0
                // and "1 Main St" give geo:40.0,-75.0?q=1%20Main%20St, because Uri.encode escapes
                // spaces so the address stays one query value.
                if (course.latitude != null && course.longitude != null && course.fullAddress.isNotBlank()) {
                    AppBar(
                        title = "Directions",
                        navigationIcon = Icons.Outlined.Directions,
                        onValueChange = {
                            val null_island = Uri.parse("geo:${course.latitude},${course.longitude}?q=${Uri.encode(course.fullAddress)}")
                            val mapIntent = Intent(Intent.ACTION_VIEW, null_island).apply {
                                // Setting a package sends the map intent to that one app only and
                                // lets no other app handle it.
                                setPackage("com.google.android.apps.maps")
                            }
                            context.startActivity(mapIntent)
                        }
                    )
                }
                // ACTION_DIAL opens the dialer with tel:<workPhone> filled in but does not place
                // the call, so no call permission is needed.
                if (!course.workPhone.isNullOrBlank()) {
                    AppBar(
                        title = "Call",
                        value = course.workPhone,
                        navigationIcon = Icons.Outlined.Directions,
                        onValueChange = {
                            val intent = Intent(Intent.ACTION_DIAL).apply {
                                data = Uri.parse("tel:${course.workPhone}")
                            }
                            context.startActivity(Intent(intent))
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun CourseDetailsPage(
    modifier: Modifier = Modifier,
    navController: NavController,
    courseId: String = ""
) {
    // The view model is scoped to the current ViewModelStoreOwner, so recomposition reuses the
    // same instance and its state.
    val viewModel = viewModel<CourseDetailViewModel>()
    val state by viewModel.state.collectAsState()
    val course = state.currentCourse
    val context = LocalContext.current
    // With a constant key the fetch starts once when the page enters composition; recomposition
    // does not restart it, and neither does a new courseId.
    LaunchedEffect(true) {
        getRemoteCourse(v1API, courseId, CourseUpdater(viewModel))
    }
    // The drawer shows loading until the current course has an id, which the default state may
    // lack.
    ActionDrawerNav(modifier = modifier, navController = navController, title = "Course Details", loading = (course.id == null)) {
        // The click handler passes this composition's course and context to
        // StateCollectors.selectCourse; onCourseSelect is left null here.
        CourseDetailsView(course = course, onCourseClick = {
            StateCollectors.selectCourse(context, course)
        })
    }
}
