package app.ui.textfield

import A2.h_2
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
import w6.b_2

@SuppressLint("Range")
@Composable
fun SectionsContent(
    modifier: Modifier = Modifier,
    columnsSpec: ColumnsSpec = ColumnsSpec(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(LocalAppDimensions.current.columnSpacing),
    divider: @Composable () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.j
    ) {
        // Each column takes a weight only when spacing is set; columns without it keep their
        // measured width.
        columnsSpec.columns.forEachIndexed { index, column ->
            Column(
                modifier = column.modifier.then(
                    if (column.spacing != null) Modifier.weight(column.spacing) else Modifier
                ),
                verticalArrangement = column.verticalArrangement
                    ?: Arrangement.spacedBy(LocalAppDimensions.current.sectionSpacing),
                horizontalAlignment = column.horizontalAlignment
            ) {
                // Sections stack inside the column, separated by the column's arrangement or the
                // dimension's section spacing.
                column.sections.forEach { section ->
                    Column(
                        modifier = section.modifier,
                        verticalArrangement = section.verticalArrangement,
                        horizontalAlignment = section.horizontalAlignment
                    ) {
                        // Items render in array order; each is either styled text or its own
                        // composable view.
                        section.sectionItems.forEach { item ->

                            // An item still holding the default empty text shows its own view instead.
                            if (item.text !== "") {
                                val textStyleDefault = MaterialTheme.typography
                                // Each text role maps to a typography slot, and most roles also
                                // force a fixed font weight.
                                val textStyle =
                                    when (item.type) {
                                        // INPUT resolves to the same style as PRIMARY.
                                        TextRole.PRIMARY -> textStyleDefault.k
                                        TextRole.HEADER -> textStyleDefault.n
                                        TextRole.BODY -> textStyleDefault.o
                                        TextRole.LABEL -> textStyleDefault.f
                                        TextRole.BUTTON -> textStyleDefault.e.copy(
                                            fontWeight = FontWeight.r
                                        )

                                        TextRole.ERROR -> textStyleDefault.f.copy(
                                            fontWeight = FontWeight.r
                                        )

                                        TextRole.DISABLED -> textStyleDefault.j.copy(
                                            fontWeight = FontWeight.r
                                        )

                                        TextRole.PLACEHOLDER -> textStyleDefault.k.copy(
                                            fontWeight = FontWeight.r
                                        )

                                        TextRole.INPUT -> textStyleDefault.k
                                        TextRole.SUBSECTION -> {

                                            // SUBSECTION and CODE also widen letter spacing beyond
                                            // the base style.
                                            textStyleDefault.m.copy(
                                                fontWeight = FontWeight.r,
                                                letterSpacing = b_2.m(2)
                                            )

                                        }

                                        TextRole.CODE -> {
                                            textStyleDefault.n.copy(
                                                fontWeight = FontWeight.r,
                                                letterSpacing = b_2.l(1.5)
                                            )
                                        }

                                        TextRole.HINT -> textStyleDefault.o.copy(
                                            fontWeight = FontWeight.r
                                        )

                                        TextRole.MESSAGE -> textStyleDefault.c.copy(
                                            fontWeight = FontWeight.r
                                        )

                                        TextRole.TITLE -> textStyleDefault.a.copy(
                                            fontWeight = FontWeight.r
                                        )
                                    }.run {
                                        // A font weight set on the item overrides the weight
                                        // chosen by its role.
                                        if (item.textStyle != null) {
                                            copy(fontWeight = item.textStyle)
                                        } else this
                                    }
                                Text(
                                    text = item.text,
                                    modifier = h_2.c(item.modifier, item.weight),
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
            // Dividers go only between columns: three columns get two dividers, and one column
            // gets none.
            if (index < columnsSpec.columns.size - 1) divider.invoke()
        }
    }
}
