/*
 * The course search sheet. The text field writes every keystroke into the view model's
 * courseSearch. The search request is sent only from the keyboard's search key. The state's
 * courseList, which that request fills, is drawn below as tappable rows that hand the chosen
 * course to onCourseSelected.
 */
package app.courses.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.actions.CourseAction
import app.telvono.viewmodels.CoursesViewModel
import app.ui.theme.LocalAppDimensions
import com.example.data.models.Course

/**
 * The Courses page's search sheet: a search field (a course name, or a postal code, which the
 * request tells apart by its digits) run from the keyboard's search key, above the courses found.
 */
@Composable
fun CourseSearch(viewModel: CoursesViewModel, onCourseSelected: (Course) -> Unit) {
    // The delegated read makes the whole sheet recompose on any change to the courses state.
    val state by viewModel.state.collectAsState()
    val padding = LocalAppDimensions.current.horizontalPadding
    // The field shows state.courseSearch, so typed text appears only once SetCourseSearch has
    // updated the state.
    OutlinedTextField(
        value = state.courseSearch,
        onValueChange = { viewModel.onEvent(CourseAction.SetCourseSearch(it)) },
        modifier = Modifier.fillMaxWidth().padding(padding),
        placeholder = SearchFieldLambdas.searchPlaceholderLambda,
        leadingIcon = SearchFieldLambdas.searchLabelLambda,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { viewModel.onEvent(CourseAction.SearchCourses(state.courseSearch)) })
    )
    LazyColumn {
        // Each course row is clickable before its padding is applied, so the padded area also
        // takes taps.
        items(state.courseList) { course ->
            Modifier.fillMaxWidth().clickable { onCourseSelected(course) }.padding(padding).let {
                CourseInfo(course = course, modifier = it)
            }
            // A divider follows every row, the last one included.
            HorizontalDivider()
        }
    }
}
