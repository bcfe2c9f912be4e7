/*
 * Function object that halves an integer height with truncating division, so 7 gives 3.
 */
package scorecard

object HalfDivider : (Int) -> Int {
    override fun invoke(utilHeight: Int): Int {
        return utilHeight / 2
    }
}
