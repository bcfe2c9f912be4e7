/*
 * On an add-player response, logs telemetry event 21. It then builds a LivePlayer from the stored
 * user and passes an add-player action to onResult.
 */
package scorecard

import app.actions.LiveScorecardAction
import com.example.telvono.api.responses.PlayerAddResponse
import com.example.telvono.models.AbbreviatedUser
import com.example.telvono.models.LivePlayer
import app.telvono.viewmodels.Telemetry

class InvitePlayerResponseHandler(
    private val user: AbbreviatedUser, private val onResult: (LiveScorecardAction) -> Unit,
): (PlayerAddResponse) -> Unit {
    /**
     * The response is not read. The player always comes from the constructor's user.
     */
    override operator fun invoke(it: PlayerAddResponse) {
        Telemetry.logEvent(21)
        LivePlayer().fromAbbreviatedUser(user).let {
            onResult(
                LiveScorecardAction.AddPlayerToLiveScorecard(it)
            )
        }
    }

}
