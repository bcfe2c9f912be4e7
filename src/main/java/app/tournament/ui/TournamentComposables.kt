/*
 * Holds shared composable lambdas for the tournament screens. The sync hint is one body-text item
 * inside a single section, layout and column spec. The divider item passes that hint as the prefix
 * of a padded renderSection inside a Column, so it can serve as a lazy-list item. A separate
 * lambda draws an icon-variant button that shows the filled Sync icon.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.renderSection
import app.ui.textfield.TextRole
import app.ui.theme.AppTheme

internal object TournamentComposables {
    /**
     * The hint nests one item in one SectionSpec, one SectionLayout2 and one ColumnsSpec, so
     * SectionsContent draws a single text block.
     */
    internal val syncHintContent: @Composable (Modifier) -> Unit = {

        SectionsContent(
            columnsSpec = ColumnsSpec(arrayOf(
                SectionLayout2(arrayOf(
                    SectionSpec(arrayOf(
                        SectionItem(
                            type = TextRole.BODY_REGULAR,
                            text = "Tap your player card or who you're replacing to sync your account with this team."
                        )
                    ))
                ))
            ))
        )
    }

    internal val dividerItemContent: @Composable LazyItemScope.() -> Unit = {
        Column {
            // The single-value padding overload applies the theme's horizontal padding to all four
            // edges, top and bottom included.
            renderSection(
                modifier = Modifier.padding(AppTheme.dimens.horizontalPadding),
                prefix = syncHintContent
            )
        }
    }

    internal val syncIconContent: @Composable () -> Unit = {
        ButtonByVariant(
            type = ButtonVariant.ICON,
            content = { androidx.compose.material3.Icon(Icons.Filled.Sync, null) },
            onClick = {},
        )
    }
}
