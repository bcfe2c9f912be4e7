package app.ui.textfield

import navigation.ScreenNavigator

class FallbackAction(
    private val onNavigate: (() -> Unit)?,
    private val navigator: ScreenNavigator
) : () -> Unit {
    /**
     * Runs the supplied callback when present; otherwise goes back through the navigator.
     */
    override fun invoke() {
        if (onNavigate != null) onNavigate.invoke() else navigator.goBack()
    }
}
