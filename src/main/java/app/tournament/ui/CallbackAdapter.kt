package app.tournament.ui

// Forwards each call to the wrapped callback
class CallbackAdapter(private val callback: () -> Unit): (() -> Unit) {
    /**
     * Lets a plain lambda be passed where a distinct callable object is expected.
     */
    override fun invoke() {
        callback()
    }
}
