/*
 * Renders an optional label above a row holding a checkbox and a status text chosen by the checked
 * flag. The caller owns the checked state and receives each toggle through onCheckedChange, so the
 * box changes only when the caller passes a new checked value.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Checkbox
import androidx.compose.ui.Alignment
import app.ui.theme.AppTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CheckboxField(
    modifier: Modifier  = Modifier,
    label: String? = null,
    checked: Boolean = false,
    checkedText: String? = null,
    uncheckedText: String? = null,
    onCheckedChange: (Boolean) -> Unit = {},
    ) {

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.LocalAppDimensions.current.fieldSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        label?.let {
            Text(text = it)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.LocalAppDimensions.current.fieldSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
            // Only the text matching the current state is shown; with checked true and checkedText
            // null, nothing appears beside the box.
            if (checked && checkedText != null)
                Text(text = checkedText)
            else if (!checked && uncheckedText != null)
                Text(text = uncheckedText)
        }
    }
}
