package app.round.ui

import com.example.data.models.Round
import app.ui.textfield.ColumnsSpec

/** The object-qualified name `RoundComposables.roundToCardContent` some callers use. */
object RoundComposables {
    /**
     * The name is fully qualified so the call reaches the top-level function and not this method
     * again.
     */
    fun roundToCardContent(round: Round): ColumnsSpec = app.round.ui.roundToCardContent(round)
}
