/*
 * Stacks a full-width "Finish & Submit" button above an orientedLayout, with the button's click
 * wrapped in a SubmitClickAction remembered per onSubmit.
 */
package scorecard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.orientedLayout
import app.ui.theme.LocalSpacing

@Composable
fun SubmitButtonAnimated(
    onSubmit: () -> Unit
) {
    Column {
        ButtonByVariant(
            text = "Finish & Submit",
            onClick = remember(onSubmit) {
                // Remembering on onSubmit keeps one wrapper across recompositions, created again
                // only when a different onSubmit arrives.
                SubmitClickAction(
                    onClick = onSubmit
                )
            },
            modifier = Modifier.fillMaxWidth().padding(LocalSpacing.current.buttonPadding)
        )

        orientedLayout()
    }
}
