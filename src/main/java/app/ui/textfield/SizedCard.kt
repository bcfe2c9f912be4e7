/*
 * Draws a Material 3 Card whose width comes from a CardSize and whose content sits in a full-size
 * Box padded by the theme's card padding. Shape, colours, elevation and border go straight to the
 * Card. The default size is LARGE, so a caller that omits size gets a 300 dp card.
 */
package app.ui.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.theme.dimensions
import app.ui.theme.cardShape

@Composable
fun SizedCard(
    modifier: Modifier = Modifier,
    size: CardSize = CardSize.LARGE,
    elevation: CardElevation = CardDefaults.cardElevation(),
    border: BorderStroke? = null,
    shape: Shape = cardShape(MaterialTheme.shapes),
    colors: CardColors = CardDefaults.cardColors(),
    content: @Composable () -> Unit
) {
    // The remaining size keeps the caller's modifier unchanged
    val cardModifier = when (size) {
        // The SMALL, MEDIUM and LARGE widths of 100, 200 and 300 dp are applied on top of the
        // caller's modifier.
        CardSize.SMALL -> modifier.width(100.dp)
        CardSize.MEDIUM -> modifier.width(200.dp)
        CardSize.LARGE -> modifier.width(300.dp)
        else -> modifier
    }
    Card(
        modifier = cardModifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border
    ) {
        // The Box fills the space the card gives it, and the content is inset by the card padding.
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(all = dimensions().cardPadding)
        ) {
            content()
        }
    }
}
