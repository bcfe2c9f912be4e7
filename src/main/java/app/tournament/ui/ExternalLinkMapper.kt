/*
 * Ignores the tournament it is given and sends the link's externalLink, fixed at construction, to
 * onUrl.
 */
package app.tournament.ui

import com.example.data.models.ExternalLink
import com.example.telvono.models.Tournament

class ExternalLinkMapper(
    private val onUrl: OpenUrlHandler,
    private val link: ExternalLink
) : (Tournament) -> Unit {
    override fun invoke(obj: Tournament) {
        onUrl(link.externalLink)
    }
}
