/*
 * Groups three shared composable objects under one holder for lookup.
 */
package app.tournament.ui

internal object TournamentComposables2 {

    val leaderboardContent = LeaderboardTableLambda

    val emptyPlaceholder = EmptyContentLambda

    val spacerItem = SpacerItemLambda
}
