package app.ui.textfield

/**
 * Maps a list position to the result of [mapper] for the item at that position.
 */
class IndexedNullMapperAlt(
    private val items: List<Any?>,
    private val mapper: NullSelectorAlt
) : (Int) -> Any? {
    /**
     * Throws when position is outside 0 until items.size, even though the mapped result is null.
     */
    override fun invoke(position: Int): Any? = mapper(items[position])
}
