/*
 * Passes each string unchanged to the wrapped callback, adding nothing.
 */
package app.tournament.ui

class StringForwarder(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(value)
    }
}
