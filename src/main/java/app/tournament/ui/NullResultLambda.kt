/*
 * A one-argument function value that ignores its input and always returns null.
 */
package app.tournament.ui

object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
}
