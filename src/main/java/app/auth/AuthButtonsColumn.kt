/*
 * Stacks three AppBar entries, centered horizontally and separated by the theme's spacing
 * dimension. The first two use their onValueChange callbacks to send fixed route strings to
 * onNavigate. The third passes IntercomLoginAction directly.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.textfield.AppBar
import app.ui.theme.dimensions

@Composable
fun AuthButtonsColumn(onNavigate: (String) -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensions().spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppBar(
            title = "Forgot Password",
            onValueChange = {
                onNavigate("auth/reset_password")
            }
        )
        AppBar(
            title = "Create Account",
            onValueChange = {
                onNavigate("auth/create_account")
            }
        )
        // IntercomLoginAction is typed (String) -> Unit, so it fits this slot unchanged and
        // ignores the value it receives.
        AppBar(
            title = "Contact Support",
            onValueChange = IntercomLoginAction
        )
    }
}
