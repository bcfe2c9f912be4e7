/*
 * Two-segment link text: a lead-in with a null onClick, then "Get help.", which sends the route
 * "auth/help" to onNavigate.
 */
package app.auth

import androidx.compose.runtime.Composable
import app.ui.textfield.LinkText
import app.ui.textfield.LinkTextData

@Composable
fun HelpFooter(onNavigate: (String) -> Unit) {
    LinkText(
        linkTextData = listOf(
            LinkTextData("Having troubles getting signed in? ", onClick = null),
            LinkTextData("Get help.", "help", "", { onNavigate("auth/help") }),
        )
    )
}
