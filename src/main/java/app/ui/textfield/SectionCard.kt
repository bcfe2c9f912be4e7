package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * A titled section: the title row of [SectionLayout] over the content. An empty title draws no
 * title row.
 */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    title: String = "",
    titleWeight: FontWeight = FontWeight.Bold,
    content: @Composable () -> Unit
) = SectionLayout(modifier = modifier, label = title, color = titleWeight) { content() }

/** The composable form of a section, called beside the form's Section class: a [SectionCard]. */
@Composable
fun Section(
    title: String = "",
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) = SectionCard(modifier, title, content = content)

/** The object-qualified name `SectionLayout.Section` some callers use for [Section]. */
object SectionLayout {
    // This matches the top-level Section. Both leave titleWeight at its Bold default, and an empty
    // title draws no title row.
    @Composable
    fun Section(
        title: String = "",
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) = SectionCard(modifier, title, content = content)
}
