/*
 * Writes each received list into UserStore.roundSummaries, replacing the previous list; because of
 * the unconditional second update, this happens for any username.
 */
package app.telvono.viewmodels

import app.store.UserStore
import com.example.data.models.RoundSummary
import kotlinx.coroutines.flow.update

class RoundSummariesUpdater(private val username: String) : (List<RoundSummary>) -> Unit {
    override fun invoke(roundSummaries: List<RoundSummary>) {
        // The second update below runs regardless of this check.
        if (UserStore.currentUser.value.username == username) {
            // Runs only when the current user's username equals the constructor's username.
            UserStore.roundSummaries.update {
                roundSummaries
            }
        }
        UserStore.roundSummaries.update {
            roundSummaries
        }
    }
}
