/*
 * A shared no-op callback for results that carry no value; it accepts a nullable Void and ignores
 * it.
 */
package app.telvono.viewmodels

object VoidIgnoreFunction : (Void?) -> Unit {
    override fun invoke(p1: Void?) = Unit
}
