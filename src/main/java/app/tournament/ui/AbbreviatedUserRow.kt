/*
 * Renders one horizontal row for a user: a circular, square-ratio avatar followed by the user's
 * name in bold body text. The class is a composable function object, so a caller builds it with
 * the user and then invokes it inside composition.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import app.ui.textfield.AspectRatio
import app.ui.textfield.ImageShape
import app.ui.textfield.ImageSize
import app.ui.textfield.ShowImage
import app.ui.theme.AppTheme
import com.example.data.models.AbbreviatedUser

class AbbreviatedUserRow(
    private val user: AbbreviatedUser,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val textStyle = MaterialTheme.typography.bodyMedium
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null avatar becomes an empty string, so ShowImage always receives a non-null URL.
            ShowImage(
                imageUrl = user.avatar ?: "",
                size = ImageSize.MEDIUM,
                ratio = AspectRatio.SQUARE,
                shape = ImageShape.CIRCLE,
            )
            Text(
                user.name,
                fontWeight = FontWeight.Bold,
                style = textStyle,
            )
        }
    }
}
