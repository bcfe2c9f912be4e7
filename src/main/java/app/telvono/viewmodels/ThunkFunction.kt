/*
 * Wraps a block as a function object, so each call runs the block once.
 */
package app.telvono.viewmodels

class ThunkFunction(val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        block()
    }
}
