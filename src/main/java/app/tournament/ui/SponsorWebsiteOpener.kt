/*
 * Whenever invoked, passes the sponsor's website to openUrl with the stored context and ignores
 * the string argument.
 */
package app.tournament.ui

import android.content.Context
import app.util.openUrl
import com.example.data.models.tms.TournamentSponsor

class SponsorWebsiteOpener(private val sponsor: TournamentSponsor, private val context: Context) :
    (String) -> Unit {
    override fun invoke(it: String) {
        val URL = sponsor.getWebsite()
        openUrl(context, URL)
    }
}
