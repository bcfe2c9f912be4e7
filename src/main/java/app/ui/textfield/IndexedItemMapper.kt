package app.ui.textfield

/**
 * Maps a list position to the result of [mapper] for the item at that position.
 */
class IndexedItemMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when position is outside 0 until items.size.
     */
    override fun invoke(position: Int): Any? = mapper(items[position])
}
