package scorecard

/**
 * Maps a list position to the mapper's result for the item at that position.
 */
class ListItemMapper<T>(
    private val itemQuantity: List<T>,
    private val mapper: (T) -> Any?
) : (Int) -> Any? {
    override fun invoke(position: Int): Any? {
        // Throws IndexOutOfBoundsException when position is outside 0 until the list size; no
        // bounds check here.
        return mapper(itemQuantity[position])
    }
}
