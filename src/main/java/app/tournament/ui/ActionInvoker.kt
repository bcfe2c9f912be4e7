/*
 * Adapts a plain callback into a keyboard action handler and ignores the scope.
 */
package app.tournament.ui

import androidx.compose.foundation.text.KeyboardActionScope

class ActionInvoker(private val action: () -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        action()
    }
}
