/*
 * Defines four screens by title, navigation route, icon and bar visibility; only Play is kept out
 * of the bar.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable

enum class Screen(
    val title: String,
    val route: String,
    val icon: @Composable () -> Unit,
    val showInBar : Boolean,
) {
    Home("Home", "home", homeIcon, true),
    Play("Play Now", "play", playArrowIcon, false),
    Tournaments("Tournaments", "tournaments", tournamentsIcon, true),
    Courses("Courses", "courses", drawableIcon, true)
}
