/*
 * Adapts a list to an index lookup: invoking it with an index applies itemContent to the item at
 * that position and returns the result.
 */
package app.tournament.ui

class IndexedItemMapper3 : (Int) -> Any? {

    private val items: List<TournamentLeaderboardItem>
    private val itemContent: (TournamentLeaderboardItem) -> Any?

    constructor(
        items: List<TournamentLeaderboardItem>,
        itemContent: (TournamentLeaderboardItem) -> Any?,
    ) {
        this.items = items
        this.itemContent = itemContent
    }

    override fun invoke(index: Int): Any? {
        // An index outside the list's bounds throws IndexOutOfBoundsException.
        return itemContent(items[index])
    }
}
