/*
 * Sends a chosen tee to onSelection as ScorecardAction3.SelectFrontTee; a null tee sends nothing.
 */
package scorecard

import app.actions.ScorecardAction3
import com.example.data.models.Tee

private class TeeSelectedHandler2(
    private val onSelection: (ScorecardAction3) -> Unit
) : (Tee?) -> Unit {
    override fun invoke(tee: Tee?) {
        tee?.let {
            onSelection(ScorecardAction3.SelectFrontTee(it))
        }
    }
}
