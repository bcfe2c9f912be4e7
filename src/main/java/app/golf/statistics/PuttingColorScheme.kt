/*
 * Holds the three colors used for one-, two- and three-putt results.
 */
package app.golf.statistics

import androidx.compose.ui.graphics.Color

data class PuttingColorScheme(
    val onePuttColor: Color,
    val twoPuttColor: Color,
    val threePuttColor: Color
)
