/*
 * On a successful entry-code lookup, clears loading and stores the result in the view model, so
 * both flows hold the result before the caller's callback runs.
 */
package app.telvono.viewmodels

import com.example.telvono.models.TournamentByEntryCode

internal class SubmitEntryCodeCallback(
    private val viewModel: TournamentEntryCodeViewModel,
    private val callback: (TournamentByEntryCode) -> Unit
) : (TournamentByEntryCode) -> Unit {
    override fun invoke(tournamentByEntryCode: TournamentByEntryCode) {
        viewModel.loading.value = false
        viewModel.tournamentByEntryCode.value = tournamentByEntryCode
        callback(tournamentByEntryCode)
    }
}
