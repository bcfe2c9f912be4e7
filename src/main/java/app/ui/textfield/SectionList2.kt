/*
 * Lays out one horizontal section row made of an optional styled label, a caller-supplied prefix
 * slot that takes the spare width, an optional vertical divider, and a row of buttons built from
 * FormItems. Each button writes its measured height into remembered state, and the divider reads
 * that state, so the divider's height follows the buttons once they have been laid out.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalDimensions

@Composable
fun renderSection(
    modifier: Modifier = Modifier,
    label: String = "",
    items: List<FormItem> = emptyList(),
    labelType: LabelType = LabelType.NORMAL,
    labelFontWeight: FontWeight = FontWeight.SemiBold,
    itemModifier: Modifier = Modifier,
    showDivider: Boolean = false,
    prefix: @Composable (Modifier) -> Unit = @Composable {},
) {
    // Measured height of the item buttons, used as the height of the vertical divider
    val weightDp = remember { mutableStateOf<Dp>(0.dp) }
    // Density converts the pixel heights reported by onSizeChanged into Dp.
    val density = LocalDensity.current

    Row(
        modifier = modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty label, which is the default, skips the Text, so the row starts with the prefix.
        if (label != "") Text(
            text = label,
            fontWeight = labelFontWeight,
            style = when (labelType) {
                // TITLE, NORMAL and SUBTITLE set bold in the style, but the explicit
                // labelFontWeight argument to Text takes precedence over the style's weight.
                LabelType.TITLE -> MaterialTheme.typography.headlineMedium.copy(
                    fontWeight = FontWeight.Bold
                )
                LabelType.NORMAL -> MaterialTheme.typography.headlineSmall.copy(
                    fontWeight = FontWeight.Bold
                )
                LabelType.SUBTITLE -> MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Bold
                )
                // HEADER and DIVIDER use the theme styles unchanged, and their weight still comes
                // from labelFontWeight.
                LabelType.HEADER -> MaterialTheme.typography.titleLarge
                LabelType.DIVIDER -> MaterialTheme.typography.labelMedium
            },
        )

        // The weight modifier is created in this RowScope, so the prefix fills whatever width the
        // label, divider and buttons leave.
        prefix(Modifier.weight(1f))

        // The divider is 0.dp tall until a button has been measured. Each measurement updates
        // weightDp and recomposes it with the new height.
        if (showDivider) SectionDivider(
            modifier = Modifier.height(weightDp.value).width(1.dp),
            color = MaterialTheme.colorScheme.outlineVariant,
            orientation = DividerOrientation.VERTICAL
        )

        Row(
            modifier = itemModifier,
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every button writes its own height into the shared weightDp, so the last write wins.
            // For example, a 40 px button at density 2.0 gives a 20.dp divider. With no items, the
            // divider stays at 0.dp.
            items.forEach { item ->
                ButtonByVariant(
                    title = item.title,
                    onClick = { item.onClick() },
                    type = item.type,
                    enabled = item.enabled,
                    leadingIcon = item.leadingIcon,
                    trailingIcon = item.trailingIcon,
                    color = item.color,
                    shape = item.shape,
                    trailingContent = {},
                    modifier = Modifier
                        .onSizeChanged { size ->
                            weightDp.value = density.run { size.height.toDp() }
                        }
                )
            }
        }
    }
}
