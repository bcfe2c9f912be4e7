/*
 * Builds the join-a-tournament prompt as one column of two stacked sections: a heading with a
 * short explanatory line, then the join button. JoinPrompt describes the whole layout as nested
 * spec arrays handed to SectionsContent. It passes joinClicked down to JoinPromptButton, which is
 * the only place in this code where the callback fires.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole
import app.ui.theme.AppTheme

@Composable
fun JoinPrompt(joinClicked: () -> Unit = {}, modifier: Modifier = Modifier) {
    // Read from the theme so the gap between the two sections follows the current dimension set.
    val dimensions = AppTheme.localDimensions.current
    
    // The caller's modifier goes on the outer container only; none of the inner specs take a
    // modifier.
    SectionsContent(
        modifier = modifier,
        columnsSpec = ColumnsSpec(
            columns = arrayOf(
                SectionLayout2(
                    sections = arrayOf(
                        SectionSpec(
                            items = arrayOf(
                                SectionItem(
                                    type = TextRole.BODY,
                                    text = "Playing in a Tournament?"
                                ),
                                SectionItem(
                                    type = TextRole.BODY_REGULAR,
                                    text = "Join with your live-scoring code.",
                                    weight = 0.7f
                                )
                            )
                        ),
                        SectionSpec(
                            items = arrayOf(
                                SectionItem(
                                    view = {
                                        JoinPromptButton(joinClicked)
                                    }
                                )
                            )
                        )
                    ),
                    verticalArrangement = Arrangement.spacedBy(dimensions.spacing)
                )
            )
        )
    )
}

/** The prompt's button: "Join by code". */
@Composable
fun JoinPromptButton(joinClicked: () -> Unit) {
    // With JoinPrompt's default no-op callback, tapping this does nothing.
    ButtonByVariant(onClick = joinClicked, text = "Join by code", variant = ButtonVariant.TONAL)
}
