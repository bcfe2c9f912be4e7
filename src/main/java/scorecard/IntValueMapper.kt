/*
 * Casts a value to Number and truncates it to Int.
 */
package scorecard

object IntValueMapper : (Any) -> Int {
    override fun invoke(value: Any): Int = (value as Number).toInt()
}
