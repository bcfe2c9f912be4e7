package app.ui.textfield

/**
 * Maps any item to null.
 */
class NullSelector : Function1<Any?, Any?> {
    /**
     * Ignores its argument, so the result is null for every input, including null.
     */
    override fun invoke(viewModel: Any?): Any? {
        return null
    }

    /**
     * Shared stateless instance; creating more adds nothing.
     */
    companion object {
        val instance = NullSelector()
    }
}
