package app.ui.textfield

/**
 * Maps any item to null.
 */
class NullSelectorAlt : Function1<Any?, Any?> {
    /**
     * Always returns null, whatever item it is given.
     */
    override fun invoke(viewModel: Any?): Any? {
        return null
    }

    companion object {
        val instance = NullSelectorAlt()
    }
}
