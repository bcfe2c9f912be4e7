/*
 * Looks up a list item by numeric index and returns mapper's result for it.
 */
package app.tournament.ui

class ListItemMapper2(private val items: List<Any?>, private val mapper: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        return mapper(items[(index as Number).toInt()])
    }
}
