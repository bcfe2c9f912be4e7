package scorecard

/**
 * Forwards each invocation to the target's r(); it holds no state of its own.
 */
class ReloadAction(
    private val target: e2.k_2,
) : () -> Unit {
    override fun invoke() {
        target.r()
    }
}
