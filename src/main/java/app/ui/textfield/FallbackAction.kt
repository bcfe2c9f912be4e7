/*
 * Runs the given navigation callback if present, otherwise pops the NavController back stack.
 */
package app.ui.textfield

import androidx.navigation.NavController

class FallbackAction(
    private val onNavigate: (() -> Unit)?,
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        if (onNavigate != null) onNavigate.invoke() else navigator.popBackStack()
    }
}
