/*
 * Renders the "Delete Account" profile menu row, which calls onDeleteAccount with the fixed string
 * "delete_account" when clicked.
 */
package app.profile.imagecrop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.textfield.ProfileMenuItem

// Item component for delete account
@Composable
fun LazyItemScope.DeleteAccountItem(onDeleteAccount: (String) -> Unit) {
    // remember keyed on onDeleteAccount keeps one click lambda across recompositions until the
    // callback changes; the string ProfileMenuItem passes in is ignored.
    ProfileMenuItem(
        icon = Icons.Outlined.Delete,
        label = "Delete Account",
        onClick = remember<(String) -> Unit>(onDeleteAccount) { { onDeleteAccount("delete_account") } }
    )
}
