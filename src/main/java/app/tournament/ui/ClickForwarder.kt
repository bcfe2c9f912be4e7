/*
 * Adapts a no-argument callback into a keyboard action, ignoring the scope.
 */
package app.tournament.ui

import androidx.compose.foundation.text.KeyboardActionScope

class ClickForwarder(private val onClick: () -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onClick()
    }
}
