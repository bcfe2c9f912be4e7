package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.p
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
import theme.LocalDimensions

@Composable
fun renderSection(
    modifier: Modifier = Modifier,
    label: String = "",
    items: List<FormItem> = emptyList(),
    labelType: LabelType = LabelType.NORMAL,
    labelFontWeight: FontWeight = FontWeight.f,
    itemModifier: Modifier = Modifier,
    showDivider: Boolean = false,
    prefix: @Composable (Modifier) -> Unit = @Composable {},
) {
    // Measured height of the item buttons, used as the height of the vertical divider
    val weightDp = remember { mutableStateOf<Dp>(0.dp) }
    val density = LocalDensity.current

    Row(
        modifier = modifier.d(1f),
        horizontalArrangement = Arrangement.g,
        verticalAlignment = Alignment.j
    ) {
        // An empty label draws no Text at all, so the row starts directly with prefix.
        if (label != "") Text(
            text = label,
            fontWeight = labelFontWeight,
            style = when (labelType) {
                // Each label type keeps its own typography but replaces its weight;
                // labelFontWeight on the Text itself still overrides this style weight.
                LabelType.TITLE -> MaterialTheme.typography.e.copy(
                    fontWeight = FontWeight.r
                )
                LabelType.NORMAL -> MaterialTheme.typography.f.copy(
                    fontWeight = FontWeight.r
                )
                LabelType.SUBTITLE -> MaterialTheme.typography.h.copy(
                    fontWeight = FontWeight.r
                )
            },
        )

        // The prefix gets weight 1f and fills the space left by the label and buttons, pushing the
        // buttons to the end.
        prefix(Modifier.weight(1f))

        // Until the first size change the divider height is 0.dp, so it only shows after the
        // buttons have been measured.
        if (showDivider) SectionDivider(
            modifier = Modifier.f(weightDp.value).p(1),
            color = MaterialTheme.colorScheme.B,
            orientation = DividerOrientation.VERTICAL
        )

        Row(
            modifier = itemModifier,
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing),
            verticalAlignment = Alignment.i
        ) {
            // Every button writes its height into weightDp, so the divider takes the height of
            // whichever button was measured last.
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
