/*
 * A single shared callback that stores each scorecard list response in UserStore, replacing the
 * list held there before.
 */
package app.telvono.viewmodels

import app.store.UserStore
import com.example.telvono.api.responses.ScorecardListResponse

object ScorecardListUpdater : (ScorecardListResponse) -> Unit {
    override fun invoke(scorecardResponse: ScorecardListResponse) {
        UserStore.scorecardListResponse.value = scorecardResponse
    }

}
