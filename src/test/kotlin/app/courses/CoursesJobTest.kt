package app.courses

import testing.signIn
import testing.pageRules
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.courses.details.CourseDetailsPage
import app.store.UserStore
import app.telvono.viewmodels.CoursesViewModel
import app.actions.CourseAction
import com.example.data.models.Course
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoursesJobTest {
    private val composeRule = createComposeRule()
    @get:Rule val rules = pageRules(testing.BackendRule(), composeRule)

    private fun nextStarted(): Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    @Test
    fun searchByPostalCodeListsTheCourseAndSelectsIt() {
        signIn("alice@example.com", "birdie123")
        UserStore.location.value = LatLng(30.3, -97.8)
        var selected: Course? = null
        composeRule.setContent { Courses(CoursesViewModel()) { selected = it } }
        composeRule.onNode(hasSetTextAction()).performTextInput("78664")
        composeRule.onNode(hasSetTextAction()).performImeAction()
        composeRule.waitForText("Pecan Creek Links")
        composeRule.onNodeWithText("Pecan Creek Links").performClick()
        assertEquals("fac-2", selected?.id)
    }

    @Test
    fun detailsPageShowsTheCourseAndStartsARoundAndDirections() {
        signIn("alice@example.com", "birdie123")
        composeRule.setContent { CourseDetailsPage(navController = rememberNavController(), courseId = "oak-hollow") }
        composeRule.waitForText("Oak Hollow Golf Club")
        composeRule.onNodeWithText("Directions").performClick()
        val directions = nextStarted()
        assertEquals("com.google.android.apps.maps", directions.`package`)
        assert(directions.data.toString().startsWith("geo:30.295,-97.795?q=1200"))
        composeRule.onNodeWithText("Play Now").performClick()
        val round = nextStarted()
        assertEquals("com.example.telvono.ScorecardActivity", round.component?.className)
        assertEquals("fac-1", round.getStringExtra("courseID"))
    }

    @Test
    fun playPagerStartsARoundAtTheNearbyCourse() {
        signIn("alice@example.com", "birdie123")
        UserStore.location.value = LatLng(30.3, -97.8)
        val vm = CoursesViewModel()
        vm.onEvent(CourseAction.SearchCourses(""))
        composeRule.setContent { CourseScreen(vm) }
        composeRule.waitForText("Oak Hollow Golf Club")
        // The pager sits under the (empty) sheet, so the button is pressed through its click action.
        composeRule.onAllNodesWithText("Play Now")[0].performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("fac-1", nextStarted().getStringExtra("courseID"))
    }
}
