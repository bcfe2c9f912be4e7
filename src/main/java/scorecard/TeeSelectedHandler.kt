/*
 * Turns a tee choice into a SelectFrontTee action.
 */
package scorecard

import app.actions.ScorecardAction3
import com.example.data.models.Tee

internal class TeeSelectedHandler(
    private val onTeeSelected: (ScorecardAction3) -> Unit
) : Function1<Tee?, Unit> {
    override fun invoke(it: Tee?) {
        // A null selection is dropped, and no action is sent.
        if (it != null) {
            onTeeSelected(ScorecardAction3.SelectFrontTee(it))
        }
    }
}
