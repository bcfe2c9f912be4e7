/*
 * Maps an index to transform(items[index]). Out-of-range indices throw.
 */
package app.tournament.ui

class ListItemMapper<T, R>(private val items: List<T>, private val transform: (T) -> R) : (Int) -> R {
    override fun invoke(index: Int): R {
        return transform(items[index])
    }
}
