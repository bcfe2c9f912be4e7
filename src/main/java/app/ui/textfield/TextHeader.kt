/*
 * Renders a centered column with a divider, then an optional bold title and a plain subtitle,
 * spaced by the theme's itemSpacing.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.LocalAppDimensions

@Composable
fun TextHeader(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = ""
) {
    val dims = LocalAppDimensions.current

    Box(
        modifier = modifier
    ) {
        // Align(Center) places the column in the middle of whatever size the caller's modifier
        // gives the box, such as fillMaxSize in IconComposables.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(dims.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Divider()

            // An empty string skips the Text entirely, so with both defaults only the divider
            // shows and no spacing is added for the missing lines.
            if (title != "") {
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            if (subtitle != "") {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
