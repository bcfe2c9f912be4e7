/*
 * Supplies a lazy-list item composable that shows the "Explore Tournaments" section layout, padded
 * only at the top by the theme's sectionPadding dimension.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.textfield.SectionLayout
import app.ui.theme.appDimensions

internal object ExploreTournamentsLambda {
    /**
     * appDimensions() is called inside the lambda, so the padding is read during each composition
     * rather than once when the object loads.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        SectionLayout(
            Modifier.padding(
                start = 0.dp,
                top = appDimensions().sectionPadding,
                end = 0.dp,
                bottom = 0.dp
            ),
            "Explore Tournaments"
        )
    }
}
