/*
 * Builds the course search screen state from local search text plus the shared UserStore location
 * and course list. It also starts remote searches, whose results come back through
 * UserStore.courses.
 */
package app.telvono.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.CourseAction
import app.golf.state.CoursesState
import com.example.telvono.api.requests.v1API
import com.example.telvono.api.requests.searchRemoteCourses
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.store.UserStore

class CoursesViewModel : ViewModel() {
    private val searchText = MutableStateFlow("")
    val state = combine(
        MutableStateFlow(CoursesState()),
        searchText,
        UserStore.location,
        UserStore.courses
    ) { _, searchText, location, courses ->
        CoursesState(searchText, courses, location)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), CoursesState())

    fun onEvent(event: CourseAction) {
        when (event) {
            is CourseAction.SearchCourses -> {
                val lat: Float = UserStore.location.value.latitude.toFloat()
                val lng: Float = UserStore.location.value.longitude.toFloat()
                // The search is skipped only when both coordinates equal exactly zero after
                // narrowing to Float. A point with just one zero coordinate still searches.
                if (lat == 0.0f && lng == 0.0f) return
                // Uses the event's search string rather than searchText. CoursesUpdater writes the
                // results into UserStore.courses, which feeds back into state.
                searchRemoteCourses(v1API, event.search, lat, lng, CoursesUpdater)
            }

            is CourseAction.SetCourseSearch ->
                searchText.update { event.search }
        }
    }
}
