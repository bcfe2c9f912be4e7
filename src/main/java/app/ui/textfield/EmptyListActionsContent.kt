/*
 * Stacks one full-width button for each action in the definition, in list order, spaced by the
 * theme's action spacing.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.dimensions

@Composable
fun EmptyListActionsContent(definition: GSEmptyListDefinition)
{
    Column(verticalArrangement = Arrangement.spacedBy(dimensions().actionSpacing)) {
        // Each FormItem's enabled state, title, type, icons, click handler and shape are handed to
        // ButtonByVariant as they are.
        definition.actions.forEach { action ->
            ButtonByVariant(
                modifier = Modifier.fillMaxWidth(1.0f),
                enabled = action.enabled,
                title = action.title,
                type = action.type,
                leadingIcon = action.leadingIcon,
                trailingIcon = action.trailingIcon,
                onClick = action.onClick,
                shape = action.shape
            )
        }
    }
}
