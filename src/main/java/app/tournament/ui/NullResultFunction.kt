/*
 * A function object that ignores its argument and always returns null. INSTANCE is one shared
 * instance of it.
 */
package app.tournament.ui

class NullResultFunction : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullResultFunction()
    }
}
