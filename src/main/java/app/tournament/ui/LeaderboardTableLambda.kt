/*
 * Draws a leaderboard's name inside a full-width card, optionally followed by an icon column; each
 * column is a one-item section layout, and the flag decides whether the icon column is passed to
 * the layout.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.SizedCard
import app.ui.textfield.TextRole
import com.example.data.models.tms.TournamentLeaderboard

internal data object LeaderboardTableLambda {

    @Composable
    operator fun invoke(leaderboard: TournamentLeaderboard?, modifier: Modifier, showSecondRow: Boolean, icon: Painter) {
        SizedCard(modifier.fillMaxWidth()) {
            // The leaderboard must be non-null here, since the !! throws otherwise; a null name
            // becomes empty text.
            val nameColumn = SectionLayout2(arrayOf(SectionSpec(arrayOf(
                SectionItem(text = leaderboard!!.name.orEmpty(), type = TextRole.BODY)))
            ), spacing = 1.0f)
            val iconColumn = SectionLayout2(arrayOf(SectionSpec(arrayOf(
                SectionItem(view = { IconItem(icon).invoke() })))
            ))
            // With showSecondRow false only the name column is laid out.
            SectionsContent(
                modifier = Modifier,
                columnsSpec = if (showSecondRow) ColumnsSpec(arrayOf(nameColumn, iconColumn)) else ColumnsSpec(arrayOf(nameColumn))
            )
        }
    }
}
