/*
 * Keyboard-action handler that ignores the action scope and calls onDismiss each time it fires.
 */
package scorecard

import androidx.compose.foundation.text.KeyboardActionScope

class InvokeActionLambda(
    private val onDismiss: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        onDismiss()
    }
}
