/*
 * Removes every scorecard whose liveScorecardKey equals the constructor's key from both the active
 * and invited lists in UserStore's scorecard list response, leaving all other fields as they were.
 */
package app.telvono.viewmodels

import app.store.UserStore
import com.example.telvono.api.responses.PlayerRemoveResponse
import kotlinx.coroutines.flow.update

class PlayerScorecardRemover(private val scorecardKey: String) : (PlayerRemoveResponse) -> Unit {
    override fun invoke(it: PlayerRemoveResponse) {
        // A null active or invited list stays null rather than becoming an empty list.
        UserStore.scorecardListResponse.update { scorecardList ->
            scorecardList.copy(
                active = scorecardList.active?.filter { scorecard ->
                    scorecard.liveScorecardKey != this@PlayerScorecardRemover.scorecardKey
                }, invited = scorecardList.invited?.filter { scorecard ->
                    scorecard.liveScorecardKey != this@PlayerScorecardRemover.scorecardKey
                }
            )
        }
    }
}
