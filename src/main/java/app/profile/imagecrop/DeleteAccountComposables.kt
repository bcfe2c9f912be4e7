/*
 * Holds the account-deletion warning as a stored composable with a LazyItemScope receiver, so a
 * LazyColumn can pass it straight to item(content = ...), as ProfileContent does.
 */
package app.profile.imagecrop

import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

// Component for delete warning
object DeleteAccountComposables {
    /**
     * The 0.7 alpha dims the warning so it reads as secondary text.
     */
    val deleteWarningComposable: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            text = "Are you sure you want to delete your account? This will result in the permanent removal of all user data. This can't be undone, so proceed with caution.",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.alpha(0.7f)
        )
    }
}
