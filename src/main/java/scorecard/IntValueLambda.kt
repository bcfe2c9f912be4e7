/*
 * Converts any Number to Int; a null or non-Number input throws.
 */
package scorecard

object IntValueLambda : (Any?) -> Int {
    override fun invoke(
        value: Any?
    ): Int {
        // Fractions truncate toward zero, so 2.9 becomes 2.
        return (value as Number).toInt()
    }
}
