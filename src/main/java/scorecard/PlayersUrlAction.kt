/*
 * When invoked, passes a players route to onUrlReady, with the stored live scorecard key as its
 * query parameter.
 */
package scorecard

class PlayersUrlAction(
    private val onUrlReady: (String) -> Unit,
    private val liveScorecardKey: String
) : () -> Unit {
    override fun invoke() {
        onUrlReady("players?liveScorecardKey=$liveScorecardKey")
    }
}
