package app.tournament.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.example.data.models.tms.TournamentSponsor
import app.ui.textfield.AdaptiveScaffold
import app.ui.textfield.CardSize

/**
 * Renders one sponsor as a full-width logo card; the lazy item scope goes
 * unused.
 */
class SponsorItem(private val sponsor: TournamentSponsor) {
    @Composable
    fun invoke(item: LazyItemScope) {
        AdaptiveScaffold(
            cardSize = CardSize.FULL
        ) { mod ->
            SponsorLogoItem(sponsor).invoke(mod)
        }
    }
}
