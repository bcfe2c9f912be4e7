/*
 * Adapts a no-argument action into a scorecard submission response handler that ignores the
 * response.
 */
package app.telvono.viewmodels

import com.example.telvono.api.responses.ScorecardSubmissionResponse

class ScorecardSubmitCallback(

    val onSuccess : () -> Unit,

) : Function1<ScorecardSubmissionResponse, Unit> {

    override fun invoke(p1: ScorecardSubmissionResponse) {

        onSuccess()
    }

}
