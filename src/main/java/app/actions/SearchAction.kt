/*
 * Sealed set of search commands, each carrying the raw search text.
 */
package app.actions

sealed interface SearchAction {
    data class SetSearch(val search: String): SearchAction
    data class SearchTournaments(val search: String): SearchAction
    data class SearchPastTournaments(val search: String): SearchAction
}
