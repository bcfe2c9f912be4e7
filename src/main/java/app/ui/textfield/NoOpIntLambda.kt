/*
 * A reusable (Int) -> Unit callback that ignores its argument.
 */
package app.ui.textfield

public class NoOpIntLambda : (Int) -> Unit {
    public override fun invoke(page: Int): Unit = Unit

    public companion object {
        public val Default: NoOpIntLambda = NoOpIntLambda()
    }
}
