/*
 * Holds one shared composable that draws a SponsorCard for a given sponsor. SponsorItem keeps a
 * single companion instance, and sponsorItem wraps it once as a ComposableLambda when the holder
 * is first accessed, so every caller reuses the same wrapper.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.example.data.models.tms.TournamentSponsor

object SponsorItemHolder {

    class SponsorItem : @Composable (TournamentSponsor) -> Unit {

        @Composable
        override fun invoke(sponsor: TournamentSponsor) {
            SponsorCard(sponsor = sponsor)
        }

        companion object {
            val instance: SponsorItem = SponsorItem()
        }
    }

    val sponsorItem: ComposableLambda = composableLambdaInstance(2032714249, false, SponsorItem.instance)
}
