/*
 * Lays out a vertical section: an optional header drawn through TextInputField, then
 * caller-supplied content, spaced by the theme's sectionSpacing.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppTheme
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SectionLayout(
    modifier: Modifier = Modifier,
    label: String = "",
    labelType: LabelType = LabelType.NORMAL,
    color: FontWeight = FontWeight.Bold,
    content: @Composable (Modifier) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.LocalAppDimensions.current.sectionSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The header is skipped only for an empty label, so a label of a single space still
        // renders one.
        if (label != "")
            TextInputField(
                modifier = Modifier.padding(horizontal = AppTheme.LocalAppDimensions.current.sectionPadding),
                hint = label,
                type = labelType,
                color = color,
            )
        // Content receives a modifier padded on all sides by sectionPadding, while the header gets
        // horizontal padding only.
        content(Modifier.padding(AppTheme.LocalAppDimensions.current.sectionPadding))
    }
}
