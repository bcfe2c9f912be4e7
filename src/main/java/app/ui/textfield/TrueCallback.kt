/*
 * String predicate that accepts every input; instance is a shared default.
 */
package app.ui.textfield

class TrueCallback : (String) -> Boolean {
    companion object {
        val instance = TrueCallback()
    }
    override fun invoke(p1: String): Boolean { return true }
}
