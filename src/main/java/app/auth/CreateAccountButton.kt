/*
 * Full-width "Create Account" button whose click sends the fixed route "auth/create_account" to
 * onNavigate, the same route AuthButtonsColumn uses.
 */
package app.auth

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.ButtonByVariant

@Composable
fun CreateAccountButton(onNavigate: (String) -> Unit) {
    ButtonByVariant(
        modifier = Modifier.fillMaxWidth(),
        text = "Create Account",
        onClick = { onNavigate("auth/create_account") }
    )
}
