/*
 * Wraps the scorecard's notes in a section labeled "Round Notes", with the theme's vertical
 * padding above and below.
 */
package app.courses

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import app.ui.textfield.SectionLayout
import com.example.data.models.Scorecard

@Composable
fun RoundNotesSection(scorecard: Scorecard) {
    SectionLayout(
        label = "Round Notes",
        modifier = Modifier.padding(vertical = AppTheme.dimensions.verticalPadding),
        content = { RoundNotesContent(scorecard) }
    )
}
