package app.ui.textfield

/**
 * Binds a value to a callback: invoke() = callback(value).
 */
class ValueCallbackAction(
    private val callback: (Any?) -> Unit,
    private val value: Any?
) : Function0<Unit> {
    /**
     * The value is captured when this object is built, not when it is invoked.
     */
    override fun invoke() = callback(value)
}
