/*
 * Shows one player's name as a bold, divider-style label, used as the header above a round's
 * scores.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.textfield.LabelType
import app.ui.textfield.renderSection
import com.example.telvono.models.LivePlayer

class PlayerNameItem(
    private val player: LivePlayer?,
    private val partner: LivePlayer?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The name falls back from player to partner. If player is null the partner's name is
        // shown, and if both are null the label is empty.
        renderSection(
            modifier = Modifier,
            label = (player ?: partner)?.name.orEmpty(),
            labelType = LabelType.DIVIDER,
            labelFontWeight = FontWeight.Bold,
        )
    }
}
