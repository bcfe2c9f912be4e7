package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

// The Visual* names build the same layout as ColumnsSpec / SectionLayout2 / SectionSpec /
// SectionItem and draw through SectionsContent.

typealias VisualType = TextRole

/**
 * The type name resolves to ColumnsSpec, while a call VisualLayoutSpec(...) with SectionLayout2
 * arguments resolves to the builder function below.
 */
typealias VisualLayoutSpec = ColumnsSpec

/** Columns side by side, in order. */
fun VisualLayoutSpec(vararg groups: SectionLayout2): ColumnsSpec = ColumnsSpec(arrayOf(*groups))

/** One column; a [weight] makes it share the row's remaining width. */
fun VisualGroupSpec(
    vararg sections: SectionSpec,
    weight: Float? = null,
    alignment: Alignment.Horizontal = Alignment.Start
): SectionLayout2 = SectionLayout2(arrayOf(*sections), horizontalAlignment = alignment, spacing = weight)

/** Items stacked in one column. */
fun ComposedVisualSpec(vararg items: SectionItem, alignment: Alignment.Horizontal = Alignment.Start): SectionSpec =
    SectionSpec(arrayOf(*items), horizontalAlignment = alignment)

/** A text of the given role, or, with no text, the [icon]. */
fun VisualSpec(
    type: TextRole = TextRole.PRIMARY,
    text: String = "",
    alpha: Float = 1f,
    fontWeightOverride: FontWeight? = null,
    icon: @Composable () -> Unit = {}
): SectionItem = SectionItem(type = type, text = text, textStyle = fontWeightOverride, weight = alpha, view = icon)

/** Draws a spec built with the names above. */
@Composable
fun SubcomposeVisualComponent(modifier: Modifier = Modifier, spec: ColumnsSpec) =
    SectionsContent(modifier = modifier, columnsSpec = spec)

/** The object-qualified name `ListLayouts.orientedLayout` some callers use. */
object ListLayouts {
    // The package-qualified name is needed because inside this object an unqualified
    // orientedLayout() would call this member and recurse.
    @Composable
    fun orientedLayout() = app.ui.textfield.orientedLayout()
}
