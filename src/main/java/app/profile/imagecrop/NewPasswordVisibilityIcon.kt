/*
 * Draws a clickable icon that shows a caller-owned boolean and flips it on each tap; the caller
 * holds the state.
 */
package app.profile.imagecrop

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
fun NewPasswordVisibilityIcon(
    visibleState: MutableState<Boolean>,
) {
    // True shows the open-eye Visibility icon, false the crossed-out VisibilityOff icon.
    val image = if (visibleState.value)
        Icons.Filled.Visibility
    else Icons.Filled.VisibilityOff

    Icon(
        imageVector = image,
        contentDescription = "",
        modifier = Modifier
            .clickable {
                // Writing the MutableState recomposes readers, which swaps the icon.
                visibleState.value = !visibleState.value
            }
    )
}
