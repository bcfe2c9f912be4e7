/*
 * Renders a scorecard passed in at call time with LiveScorecardInfoGroupHero, forwarding the
 * primary and secondary click handlers captured when the lambda was built.
 */
package app.round.ui

import androidx.compose.runtime.Composable

internal class ScorecardContentLambda(
    private val onPrimaryClick: (UserLiveScorecard) -> Unit,
    private val onSecondaryClick: (UserLiveScorecard) -> Unit
) : @Composable
(UserLiveScorecard) -> Unit {
    @Composable
    override fun invoke(liveScorecard: UserLiveScorecard) {
        LiveScorecardInfoGroupHero(
            liveScorecard = liveScorecard,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick
        )
    }
}
