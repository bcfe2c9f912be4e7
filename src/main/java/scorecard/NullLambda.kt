/*
 * A shared function object that accepts any argument and always returns null.
 */
package scorecard

object NullLambda : (Any?) -> Any? {
    override fun invoke(it: Any?) = null
}
