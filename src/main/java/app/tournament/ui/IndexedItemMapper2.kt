/*
 * Returns the value for a list position by passing items[index] through mapper. An index outside
 * the list throws.
 */
package app.tournament.ui

class IndexedItemMapper2(items: ArrayList<*>, mapper: NullResultFunction) : (Int) -> Any? {
    val mapper: (Any?) -> Any? = mapper
    val items: List<*> = items

    override fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
