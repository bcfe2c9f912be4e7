/*
 * Full-width "Sign In" button drawn with the TRANSPARENT variant. Each click sends the route
 * "auth/sign_in" to onNavigate, unlike CreateAccountButton, which sends a different route.
 */
package app.auth

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant

@Composable
fun SignInButton(onNavigate: (String) -> Unit) {
    ButtonByVariant(
        modifier = Modifier.fillMaxWidth(),
        text = "Sign In",
        variant = ButtonVariant.TRANSPARENT,
        onClick = { onNavigate("auth/sign_in") }
    )
}
