/*
 * Builds the lazy list content for the sponsor banner: a single SponsorLogoItem when the current
 * sponsor has a mobile logo, otherwise no items at all.
 */
package scorecard

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.example.data.models.tms.TournamentSponsor

class SponsorLogoLazyLambda(
    private val context: Context,
    private val sponsorState: MutableState<TournamentSponsor?>
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        if (sponsorState.value?.mobile_logo != null) {
            p1.item {
                SponsorLogoItem(context, sponsorState).invoke(this)
            }
        }
    }
}
