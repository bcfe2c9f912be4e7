/*
 * Pairs a string identifier, empty by default, with the composable that draws it.
 */
package scorecard

import androidx.compose.runtime.Composable

data class AdvStat(
    val id: String = "",
    val view: @Composable () -> Unit
)
