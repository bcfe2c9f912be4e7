/*
 * Delivers fetched round summaries to the view model, and also to the shared UserStore when they
 * belong to the signed-in user.
 */
package app.telvono.viewmodels

import com.example.data.models.RoundSummary
import app.store.UserStore

class RoundSummariesUpdater2(private val viewModel: GolfDataViewModel, private val username: String?) :
    (List<RoundSummary>) -> Unit {
  override fun invoke(roundSummaries: List<RoundSummary>) {
    if (UserStore.currentUser.value.username == username) {
      UserStore.roundSummaries.value = roundSummaries
    }
    viewModel.rounds.value = roundSummaries
  }
}
