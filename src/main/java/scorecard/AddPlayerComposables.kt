/*
 * Holds the explanatory text shown when adding a player, both as a composable function and as a
 * stored lambda for slots that take composable content.
 */
package scorecard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AddPlayerComposables {
    val addPlayerContent: @Composable () -> Unit = {
        AddPlayerContent()
    }

    @Composable
    fun AddPlayerContent() {
        // The text uses the theme's primary color and its body-medium style.
        val colors = MaterialTheme.colorScheme
        Text(
            "Add the player\u2019s information and we\u2019ll send them an invitation to join Fairway Hub!",
            color = colors.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
