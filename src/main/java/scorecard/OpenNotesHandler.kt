/*
 * Ignores the selected value and always passes "notes" to onSelect.
 */
package scorecard

internal class OpenNotesHandler(private val onSelect: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onSelect("notes")
    }
}
