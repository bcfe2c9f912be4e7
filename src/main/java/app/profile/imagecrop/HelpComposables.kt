/*
 * Holds a "Help & Support" profile menu row for lazy lists; clicking it runs IntercomHomeAction,
 * which opens Intercom's home space.
 */
package app.profile.imagecrop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.textfield.ProfileMenuItem

object HelpComposables {
    val helpComposable: @Composable (LazyItemScope.() -> Unit) = {
        ProfileMenuItem(
            label = "Help & Support",
            onClick = IntercomHomeAction,
        )
    }
}
