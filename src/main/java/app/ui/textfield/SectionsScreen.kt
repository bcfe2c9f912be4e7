/*
 * Renders a ColumnsSpec as a row of columns: each column stacks its sections, each section stacks
 * its items, and the divider goes between neighbouring columns. An item with text becomes a Text
 * whose style comes from its TextRole mapped to a Material typography slot, with its font weight
 * optionally replaced; an item without text runs its own view instead. Default column and section
 * spacing are read from LocalAppDimensions.
 */
package app.ui.textfield

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.LocalAppDimensions
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.alpha

/**
 * Range lint is silenced for the item.weight passed to Modifier.alpha, which declares a 0 to 1
 * range; the default weight of 1f draws fully opaque text.
 */
@SuppressLint("Range")
@Composable
fun SectionsContent(
    modifier: Modifier = Modifier,
    columnsSpec: ColumnsSpec = ColumnsSpec(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(LocalAppDimensions.current.columnSpacing),
    divider: @Composable () -> Unit = {}
) {
    // Children are centred vertically, so columns of different heights line up on their middles.
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A non-null column.spacing becomes the column's Row weight, for example 1f and 2f split
        // the leftover width one third to two thirds. A null spacing keeps the column at its
        // content width, and a null verticalArrangement falls back to sectionSpacing.
        columnsSpec.columns.forEachIndexed { index, column ->
            Column(
                modifier = column.modifier.then(
                    if (column.spacing != null) Modifier.weight(column.spacing) else Modifier
                ),
                verticalArrangement = column.verticalArrangement
                    ?: Arrangement.spacedBy(LocalAppDimensions.current.sectionSpacing),
                horizontalAlignment = column.horizontalAlignment
            ) {
                // Each section is its own nested Column, so its arrangement applies only to its
                // items, while the outer column spaces whole sections.
                column.sections.forEach { section ->
                    Column(
                        modifier = section.modifier,
                        verticalArrangement = section.verticalArrangement,
                        horizontalAlignment = section.horizontalAlignment
                    ) {
                        // The loop reads the state-backed sectionItems, so assigning a new array
                        // to a SectionSpec recomposes it.
                        section.sectionItems.forEach { item ->

                            // An item still holding the default empty text shows its own view instead.
                            if (item.text != "") {
                                val textStyleDefault = MaterialTheme.typography
                                // The when has no else branch, so a new TextRole constant fails to
                                // compile until it is mapped here. Several roles reuse a slot in
                                // bold, for example BUTTON is bold headlineMedium.
                                val textStyle =
                                    when (item.type) {
                                        TextRole.PRIMARY -> textStyleDefault.bodyMedium
                                        TextRole.HEADER -> textStyleDefault.labelMedium
                                        TextRole.BODY -> textStyleDefault.labelSmall
                                        TextRole.LABEL -> textStyleDefault.headlineSmall
                                        TextRole.BUTTON -> textStyleDefault.headlineMedium.copy(
                                            fontWeight = FontWeight.Bold
                                        )

                                        TextRole.ERROR -> textStyleDefault.headlineSmall.copy(
                                            fontWeight = FontWeight.Bold
                                        )

                                        TextRole.DISABLED -> textStyleDefault.bodyLarge.copy(
                                            fontWeight = FontWeight.Bold
                                        )

                                        TextRole.PLACEHOLDER -> textStyleDefault.bodyMedium.copy(
                                            fontWeight = FontWeight.Bold
                                        )

                                        TextRole.INPUT -> textStyleDefault.bodyMedium
                                        TextRole.BODY_REGULAR -> textStyleDefault.bodyMedium
                                        TextRole.HEADLINE_3 -> textStyleDefault.headlineSmall.copy(
                                            fontWeight = FontWeight.Bold
                                        )
                                        TextRole.DISPLAY_SMALL -> textStyleDefault.displaySmall
                                        TextRole.OVERLINE_2 -> textStyleDefault.labelMedium
                                        TextRole.OVERLINE_3 -> textStyleDefault.labelSmall
                                        TextRole.SUBSECTION -> {

                                            textStyleDefault.labelLarge.copy(
                                                fontWeight = FontWeight.Bold,
                                                letterSpacing = 2.sp
                                            )

                                        }

                                        TextRole.CODE -> {
                                            textStyleDefault.labelMedium.copy(
                                                fontWeight = FontWeight.Bold,
                                                letterSpacing = 1.5.sp
                                            )
                                        }

                                        TextRole.HINT -> textStyleDefault.labelSmall.copy(
                                            fontWeight = FontWeight.Bold
                                        )

                                        TextRole.MESSAGE -> textStyleDefault.displaySmall.copy(
                                            fontWeight = FontWeight.Bold
                                        )

                                        TextRole.TITLE -> textStyleDefault.displayLarge.copy(
                                            fontWeight = FontWeight.Bold
                                        )
                                    }.run {
                                        // An item textStyle replaces only the font weight chosen
                                        // above; for example, CODE with FontWeight.Normal keeps
                                        // labelMedium and 1.5 sp letter spacing but drops the
                                        // bold.
                                        if (item.textStyle != null) {
                                            copy(fontWeight = item.textStyle)
                                        } else this
                                    }
                                // The item's weight is applied as opacity. Color stays
                                // Unspecified, so the style or the ambient content color decides
                                // it, and text past maxLines ends in an ellipsis.
                                Text(
                                    text = item.text,
                                    modifier = item.modifier.alpha(item.weight),
                                    color = item.color,
                                    textAlign = item.textAlign,
                                    overflow = item.overflow,
                                    maxLines = item.maxLines,
                                    style = textStyle
                                )
                            } else
                                item.view()
                        }
                    }
                }
            }
            // The divider is a Row child placed after every column but the last: three columns get
            // two dividers, and a single column gets none.
            if (index < columnsSpec.columns.size - 1) divider.invoke()
        }
    }
}
