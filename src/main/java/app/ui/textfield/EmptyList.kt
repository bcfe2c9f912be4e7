/*
 * Draws an empty-state block, centred in a Box, from a GSEmptyListDefinition. The optional title
 * and description form a text section, and the actions form a second section. Each section is
 * added only when it has content. SectionsContent then stacks the sections in a single column,
 * spaced by the theme's section spacing.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.LocalDimensions

@Composable
fun EmptyList(
    modifier: Modifier = Modifier,
    definition: GSEmptyListDefinition = GSEmptyListDefinition(),
)
{
    Box(modifier = modifier) {
        val sectionSpecs: MutableList<SectionSpec> = mutableListOf()
        val sectionItems: MutableList<SectionItem> = mutableListOf()

        // The title is added before the description, so it sits above it when both are set.
        definition.title?.let { title ->
            sectionItems.add(SectionItem(
                text = title,
                type = TextRole.HEADLINE_3,
                textAlign = TextAlign.Center
            ))
        }

        // The description is centred and dimmed to 70% opacity.
        definition.description?.let { description ->
            sectionItems.add(SectionItem(
                text = description,
                type = TextRole.BODY_REGULAR,
                modifier = Modifier.alpha(0.7f),
                textAlign = TextAlign.Center
            ))
        }

        // With neither title nor description set, the text section is skipped.
        if (sectionItems.isNotEmpty()) {
            sectionSpecs.add(SectionSpec(
                sectionItems = sectionItems.toTypedArray(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing),
                modifier = Modifier.fillMaxWidth(1.0f)
            ))
        }

        // All buttons go into one item, whose view is drawn by EmptyListActionsContent.
        if (definition.actions.isNotEmpty()) {
            sectionSpecs.add(SectionSpec(
                sectionItems = arrayOf(SectionItem(view = { EmptyListActionsContent(definition) })),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth(1.0f)
            ))
        }

        // When neither section was added, the column layout gets an empty array.
        SectionsContent(
            Modifier.fillMaxWidth(1.0f).align(Alignment.Center),
            ColumnsSpec(
                arrayOf(
                    SectionLayout2(
                        sections = sectionSpecs.toTypedArray(),
                        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.sectionSpacing)
                    )
                )
            )
        )
    }
}
