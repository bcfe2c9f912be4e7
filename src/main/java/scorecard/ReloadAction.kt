package scorecard

import androidx.navigation.NavController

/**
 * Forwards each invocation to the target's popBackStack(); it holds no state of its own.
 */
class ReloadAction(
    private val target: NavController,
) : () -> Unit {
    override fun invoke() {
        target.popBackStack()
    }
}
