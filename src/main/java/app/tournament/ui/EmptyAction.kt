/*
 * A no-argument function value that does nothing when invoked.
 */
package app.tournament.ui

object EmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
