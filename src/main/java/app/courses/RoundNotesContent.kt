/*
 * Renders a scorecard's message as full-width text, padded horizontally, in the medium body style.
 */
package app.courses

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.ui.theme.AppTheme
import com.example.data.models.Scorecard

@Composable
fun RoundNotesContent(scorecard: Scorecard) {
    val message = scorecard.message
    // Alpha 0.7 fades the whole text drawing, not just its color, so the notes look muted next to
    // other content.
    Text(
        text = message,
        modifier = Modifier
            .padding(horizontal = AppTheme.dimensions.horizontalPadding)
            .fillMaxWidth()
            .alpha(0.7f),
        style = MaterialTheme.typography.bodyMedium
    )
}
