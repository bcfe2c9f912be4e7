/*
 * Callable that passes "submit_ghin/" plus the round's competitionId to onSubmit.
 */
package app.courses

import com.example.data.models.Round

class SubmitGhinAction(private val onSubmit: (String) -> Unit, private val round: Round) : () -> Unit {
    override fun invoke() {
        onSubmit("submit_ghin/" + round.competitionId)
    }
}
