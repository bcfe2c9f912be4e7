/*
 * Exposes a single course as CourseDetailState. Code outside this class writes the public course
 * flow, for example through CourseUpdater, and while the state is collected each new value is
 * wrapped in a fresh state.
 */
package app.telvono.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.golf.state.CourseDetailState
import com.example.data.models.Course
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class CourseDetailViewModel : ViewModel() {
    val course: MutableStateFlow<Course> = MutableStateFlow(Course())
    val state = combine(
        MutableStateFlow(CourseDetailState()), course
    ) { _, course -> CourseDetailState(course) }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), CourseDetailState()
    )
}
