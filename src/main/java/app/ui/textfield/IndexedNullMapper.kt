package app.ui.textfield

/**
 * Maps a list position to the result of [mapper] for the item at that position.
 */
class IndexedNullMapper(
    private val items: List<Any?>,
    private val mapper: NullSelector
) : (Int) -> Any? {
    /**
     * The list lookup still runs, so a bad position throws even though the result is always null.
     */
    override fun invoke(position: Int): Any? = mapper(items[position])
}
