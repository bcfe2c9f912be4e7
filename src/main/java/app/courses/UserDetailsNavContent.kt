/*
 * Wraps the Courses screen as navigation destination content and passes it the courses view model,
 * the nav controller and the back callback.
 */
package app.courses

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.telvono.viewmodels.CoursesViewModel

internal class UserDetailsNavContent(
    private val state: CoursesViewModel,
    private val navController: NavController,
    private val onBack: () -> Unit
) {
    /**
     * The animation scope and back stack entry are accepted to fit the destination signature but
     * are not forwarded to Courses.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        Courses(state, navController, onBack)
    }
}
