/*
 * Click action that opens the current sponsor's website through StateCollectors.openWebsite, doing
 * nothing when there is no sponsor or its website is null or blank.
 */
package scorecard

import android.content.Context
import androidx.compose.runtime.MutableState
import util.StateCollectors
import com.example.data.models.tms.TournamentSponsor

// lambda
class OpenSponsorWebsiteAction(
    @JvmField val context: Context,
    @JvmField val sponsorState: MutableState<TournamentSponsor?>
) : Function0<Unit> {
    override fun invoke() {
        val website = sponsorState.value?.website
        if (website != null && website.isNotBlank()) {
            // The !! relies on the state still holding the sponsor that was checked above.
            val sponsor = sponsorState.value
            StateCollectors.openWebsite(context, sponsor!!.website)
        }
    }
}
