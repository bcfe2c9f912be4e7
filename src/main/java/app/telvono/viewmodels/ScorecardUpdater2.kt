/*
 * Stores each received scorecard list response in UserStore, replacing the previous one for every
 * collector of scorecardListResponse.
 */
package app.telvono.viewmodels

import com.example.telvono.api.responses.ScorecardListResponse
import app.store.UserStore
import kotlinx.coroutines.flow.update

object ScorecardUpdater2: (ScorecardListResponse) -> Unit {

    override fun invoke(scorecardResponse: ScorecardListResponse) {
        UserStore.scorecardListResponse.update { scorecardResponse }
    }
}
