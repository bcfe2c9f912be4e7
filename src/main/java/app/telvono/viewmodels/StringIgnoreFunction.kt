/*
 * A shared no-op callback that accepts a nullable string and discards it.
 */
package app.telvono.viewmodels

object StringIgnoreFunction : (String?) -> Unit {
    override fun invoke(p1: String?) = Unit
}
