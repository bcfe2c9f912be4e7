/*
 * Turns a list and a per-item function into a function of an index; an index outside the list
 * throws IndexOutOfBoundsException.
 */
package scorecard

class IndexedItemLambda<T, R>(
    private val items: List<T>,
    private val itemContent: (T) -> R,
) : (Int) -> R {
    override fun invoke(index: Int): R {
        val item = items[index]
        return itemContent(item)
    }
}
