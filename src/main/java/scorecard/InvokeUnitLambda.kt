/*
 * A keyboard action callback that ignores its KeyboardActionScope receiver and just calls
 * onDismiss.
 */
package scorecard

import androidx.compose.foundation.text.KeyboardActionScope

internal class InvokeUnitLambda(
    private val onDismiss: () -> Unit
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(receiver: KeyboardActionScope) {
        onDismiss()
    }
}
