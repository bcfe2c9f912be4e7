/*
 * Callback that navigates to the submit route with liveScorecardKey inserted as its query
 * argument.
 */
package scorecard

import androidx.navigation.NavHostController

class SubmitScorecardLambda(
    private val navigator: NavHostController,
    private val liveScorecardKey: String
) : () -> Unit {
    override fun invoke() {
        navigator.navigate("submit?liveScorecardKey=$liveScorecardKey")
    }
}
