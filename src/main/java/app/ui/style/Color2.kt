package app.ui.style

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Emphasis colours from the current Material colour scheme. */
object Color2 {
    /** Behind emphasised content, e.g. a selected filter chip. */
    val Emphasis: Color
        /**
         * Read only in composition; it follows the current theme, so it changes when the colour
         * scheme does.
         */
        @Composable get() = MaterialTheme.colorScheme.secondaryContainer
}
