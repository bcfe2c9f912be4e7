/*
 * Clears the view model's loading flag before it runs the wrapped failure callback.
 */
package app.telvono.viewmodels

internal class ResetLoadingCallback(
    private val viewModel: TournamentEntryCodeViewModel,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.loading.value = false
        callback()
    }
}
