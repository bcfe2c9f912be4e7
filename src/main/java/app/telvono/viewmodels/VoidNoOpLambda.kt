/*
 * Callback for results typed as nullable Void that does nothing with them.
 */
package app.telvono.viewmodels

object VoidNoOpLambda : (Void?) -> Unit {
    override fun invoke(p1: Void?) { }
}
