/*
 * Wraps a tee callback so that each picked tee is forwarded to it unchanged.
 */
package scorecard

import com.example.data.models.Tee

class TeeSelectLambda(
    private val onSelect: (Tee) -> Unit,
) : (Tee) -> Unit {
    override fun invoke(it: Tee) {
        onSelect(it)
    }
}
