/*
 * Boolean callback that ignores its argument; noOp is one shared instance.
 */
package app.ui.textfield

class NoOpCallback : (Boolean) -> Unit {
    companion object {
        val noOp = NoOpCallback()
    }
    override fun invoke(p1: Boolean) {}
}
