/*
 * Lazy-list item that shows one score card section with medium theme padding, passing along the
 * score and its highlighted and selected flags.
 */
package app.tournament.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import com.example.data.models.tms.TournamentLeaderboardScore

/**
 * Flags are fixed at construction; changing them means building a new item.
 */
class ScoreRowItem(
    private val score: TournamentLeaderboardScore,
    private val highlighted: Boolean,
    private val selected: Boolean
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ScoreCardSection(
            modifier = Modifier.padding(AppTheme.spacing.medium),
            score = score,
            highlighted = highlighted,
            selected = selected
        )
    }
}
