/*
 * Holds a ColumnScope lambda for cards that draws only an empty spacer padded by the theme's card
 * padding.
 */
package scorecard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.spacing
import androidx.compose.foundation.layout.Spacer as CardInnerContent

object CardContentLambdas {
    val cardLambda: @Composable ColumnScope.() -> Unit = {
        CardSpacerContent()
    }
}

@Composable
private fun CardSpacerContent() {
    // Spacer is imported under the alias CardInnerContent, so this call draws a Spacer sized only
    // by its padding.
    CardInnerContent(modifier = Modifier.padding(spacing.cardPadding))
}
