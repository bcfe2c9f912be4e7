/*
 * Collects the tournament UI lambdas in one object, with each property reading the instance field
 * of its matching holder object.
 */
package app.tournament.ui

object TournamentComposables3 {
    val searchHintLambda = SearchHintLambda.instance
    val searchBarLambda = SearchBarLambda.instance
    val tournamentHeaderLambda = TournamentHeaderLambda.instance
    val emptyItemLambda = EmptyItemLambda.instance
    val tournamentItemLambda = TournamentItemLambda.instance
    val emptyStateLambda = EmptyStateLambda.instance
    val exploreTournamentsLambda = ExploreTournamentsLambda.instance
}
