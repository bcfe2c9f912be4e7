/*
 * Holds a stored composable that prompts the user to connect a GHIN account, in the theme's
 * primary color and bodyMedium style.
 */
package app.profile.imagecrop

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object GhinComposables {
    val ghinInfoComposable: (@Composable () -> Unit) = {
        Text(
            text = "Connect your GHIN account and post your scores directly from ParPal.",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
