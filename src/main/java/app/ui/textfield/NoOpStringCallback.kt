/*
 * String callback that does nothing; instance is a shared reusable default.
 */
package app.ui.textfield

class NoOpStringCallback : (String) -> Unit {
    companion object {
        val instance = NoOpStringCallback()
    }
    override fun invoke(p1: String) {}
}
