/*
 * Thin builders that turn varargs into the section layout's specs and render them: TextContent
 * collects SectionLayout2 columns into a ColumnsSpec, each column holds SectionSpec groups of
 * SectionItem blocks, and ContentText draws the finished ColumnsSpec with SectionsContent.
 */
package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionCard
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole

// The widgets.* names are the kit's section layout (app.ui.textfield) under other names:
// TextContent = ColumnsSpec, TextContentSection = SectionLayout2, TextBlockGroup = SectionSpec,
// TextBlockContent = SectionItem, TextStyleType = TextRole, WidgetCard = SectionCard.

typealias TextStyleType = TextRole

typealias TextContent = ColumnsSpec

/**
 * The varargs are spread into a new array, keeping the order the caller gave.
 */
fun TextContent(vararg sections: SectionLayout2): ColumnsSpec = ColumnsSpec(arrayOf(*sections))

/**
 * The weight argument goes to the layout's spacing parameter; null, the default, is passed through
 * as is.
 */
fun TextContentSection(
    vararg groups: SectionSpec,
    weight: Float? = null,
    alignment: Alignment.Horizontal = Alignment.Start
): SectionLayout2 = SectionLayout2(arrayOf(*groups), horizontalAlignment = alignment, spacing = weight)

fun TextBlockGroup(vararg blocks: SectionItem, alignment: Alignment.Horizontal = Alignment.Start): SectionSpec =
    SectionSpec(arrayOf(*blocks), horizontalAlignment = alignment)

/** A text of the given style, or, with no text, the [content]. */
fun TextBlockContent(
    style: TextRole = TextRole.PRIMARY,
    text: String = "",
    opacity: Float = 1f,
    fontWeight: FontWeight? = null,
    content: @Composable () -> Unit = {}
): SectionItem = SectionItem(type = style, text = text, textStyle = fontWeight, weight = opacity, view = content)

@Composable
fun ContentText(modifier: Modifier = Modifier, textContent: ColumnsSpec) =
    SectionsContent(modifier = modifier, columnsSpec = textContent)

@Composable
fun WidgetCard(modifier: Modifier = Modifier, title: String = "", content: @Composable () -> Unit) =
    SectionCard(modifier, title, content = content)

/**
 * The call names the target in full because the bare name would resolve to this same function.
 */
@Composable
fun SectionDivider() = app.ui.textfield.SectionDivider()
