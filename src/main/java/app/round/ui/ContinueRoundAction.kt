/*
 * A click handler that passes the stored round to onClick and does nothing else.
 */
package app.round.ui

internal class ContinueRoundAction(
    private val onClick: (UserLiveScorecard) -> Unit,
    private val round: UserLiveScorecard
) : Function0<Unit> {
    override fun invoke() {
        onClick(round)
    }
}
