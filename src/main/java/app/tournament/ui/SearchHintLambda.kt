/*
 * Supplies a composable that shows the fixed text "Search tournaments...".
 */
package app.tournament.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SearchHintLambda {
    val instance: @Composable () -> Unit = {
        Text(text = "Search tournaments...")
    }
}
