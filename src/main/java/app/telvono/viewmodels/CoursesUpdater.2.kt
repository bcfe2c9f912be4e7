/*
 * Callback that overwrites the shared UserStore course list with each list it receives.
 */
package app.telvono.viewmodels

import app.store.UserStore
import com.example.data.models.Course
import kotlinx.coroutines.flow.update

object CoursesUpdater : (List<Course>) -> Unit {
    override fun invoke(courses: List<Course>) {
        UserStore.courses.update { courses }
    }
}
