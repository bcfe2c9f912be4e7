/*
 * Calls onDismiss whenever the keyboard action fires, without using the KeyboardActionScope
 * argument.
 */
package scorecard

import androidx.compose.foundation.text.KeyboardActionScope

class InvokeCallbackLambda(
    private val onDismiss: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        onDismiss()
    }
}
