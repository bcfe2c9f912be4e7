/*
 * On a remove-player response, logs telemetry event 22. It then builds a LivePlayer from the
 * stored user and passes a remove-player action to onResult.
 */
package scorecard

import app.actions.LiveScorecardAction
import com.example.telvono.api.responses.PlayerRemoveResponse
import com.example.telvono.models.AbbreviatedUser
import com.example.telvono.models.LivePlayer
import app.telvono.viewmodels.Telemetry

class RemovePlayerResponseHandler(
    private val user: AbbreviatedUser, private val onResult: (LiveScorecardAction) -> Unit,
) : (PlayerRemoveResponse) -> Unit {
    /**
     * The response body is ignored. The removal always uses the user given at construction.
     */
    override operator fun invoke(it: PlayerRemoveResponse) {
        Telemetry.logEvent(22)
        LivePlayer().fromAbbreviatedUser(user).let {
            onResult(
                LiveScorecardAction.RemovePlayerFromLiveScorecard(it)
            )
        }
    }
}
