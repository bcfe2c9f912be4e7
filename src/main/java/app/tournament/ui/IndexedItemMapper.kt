package app.tournament.ui

/**
 * Maps an index to the result of [mapper] applied to the item at that index.
 */
private class IndexedItemMapper<T, R>(
    private val items: List<T>,
    private val mapper: (T) -> R
) : (Int) -> R {
    /**
     * An index outside the list bounds throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): R = mapper(items[index])
}
