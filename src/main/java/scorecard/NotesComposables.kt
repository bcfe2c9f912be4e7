/*
 * Supplies the half-transparent "Notes..." placeholder label, both as a composable and as a stored
 * lambda for content slots.
 */
package scorecard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object NotesComposables {
    val notesLabelContent: @Composable () -> Unit = {
        NotesLabelContent()
    }

    @Composable
    fun NotesLabelContent() {
        Text(text = "Notes...", modifier = Modifier.alpha(0.5f))
    }
}
