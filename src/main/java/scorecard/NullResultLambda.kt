/*
 * A shared function that accepts any value and always returns null.
 */
package scorecard

object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
