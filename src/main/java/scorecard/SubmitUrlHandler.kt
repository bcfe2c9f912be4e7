/*
 * Ignores its string argument and always passes a submit route to onUrl, with the stored live
 * scorecard key as its query parameter.
 */
package scorecard

class SubmitUrlHandler(
    private val onUrl: (String) -> Unit,
    private val liveScorecardKey: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        onUrl("submit?liveScorecardKey=$liveScorecardKey")
    }
}
