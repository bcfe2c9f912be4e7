package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.textfield.SectionLayout
import app.golf.state.TournamentState
import app.ui.theme.AppTheme
import com.example.telvono.models.Tournament

/**
 * Titled "My Tournaments" section that holds the active tournaments row.
 */
class ActiveTournamentsSection(
    val state: TournamentState,
    val onTournamentClick: (Tournament) -> Unit,
    val index: Int,
) : Function3<B.b_2, Composer, Int, Unit> {
    override fun invoke(scope: B.b_2, composer: Composer, changed: Int) {
        // Skips recomposition when the caller's change bits allow it.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.A()
        } else {
            SectionLayout(
                androidx.compose.foundation.layout.f_2.g(
                    Modifier.a_2.b,
                    0f,
                    AppTheme.dimensions(composer).sectionPadding,
                ),
                "My Tournaments",
                null,
                null,
                d0.b_2.b(composer, 619263786, ActiveTournamentsRow(state, onTournamentClick, index)),
                composer,
                24624,
                12,
            )
        }
    }
}
