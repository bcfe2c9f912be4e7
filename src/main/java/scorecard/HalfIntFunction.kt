/*
 * Halves an Int with truncating division, so 7 gives 3 and -7 gives -3; HALVE is one shared
 * instance.
 */
package scorecard

class HalfIntFunction : Function1<Int, Int> {
    override fun invoke(value: Int): Int {
        return value / 2
    }

    companion object {
        val HALVE = HalfIntFunction()
    }
}
