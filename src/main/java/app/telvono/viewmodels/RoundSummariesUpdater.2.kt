/*
 * Callback that replaces a UserDetailViewModel's round summaries with each list it receives.
 */
package app.telvono.viewmodels

import com.example.data.models.RoundSummary
import kotlinx.coroutines.flow.update

class RoundSummariesUpdater(private val viewModel: UserDetailViewModel) :
    (List<RoundSummary>) -> Unit {
    override fun invoke(roundSummaries: List<RoundSummary>) {
        // Each call replaces the whole list, and nothing is merged.
        viewModel.roundSummaries.update { roundSummaries }
    }
}
