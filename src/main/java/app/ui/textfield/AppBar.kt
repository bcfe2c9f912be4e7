/*
 * Draws a full-width clickable card with a bold title on the left and a 20 dp icon on the right of
 * one row. The card shape comes from LocalShapes and the inner padding from appDimensions, so both
 * follow the current theme. A tap edits nothing; it passes the unchanged value back through
 * onValueChange.
 */
package app.ui.textfield

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.appDimensions
import app.ui.theme.LocalShapes

@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    navigationIcon: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
    value: String = "",
    onValueChange: (String) -> Unit = {}
) {
    // Because clickable comes after fillMaxWidth, the whole card width reacts to taps. With the
    // default no-op callback, a tap has no visible effect.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onValueChange(value) },
        shape = LocalShapes.current.card
    ) {
        Column(
            modifier = Modifier.padding(appDimensions().cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the icon to the far end. An empty title still takes up a Text
            // slot, so the icon stays at the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )

                Icon(
                    imageVector = navigationIcon,
                    contentDescription = "Navigation Icon",
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}
