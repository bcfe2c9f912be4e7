package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.ListDivider
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import com.example.data.models.tms.TournamentLeaderboardScore

/**
 * Renders one leaderboard list entry: a column with the score row and a divider.
 */
class ScoreListItemRenderer(
    scores: ArrayList<*>,
) : Function4<B.b_2, Int, Composer, Int, Unit> {
    val scores: List<*> = scores

    override fun invoke(scope: B.b_2, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Scope stability is unknown, so ask the composer: 4 means changed, 2 means the same.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.L(scope)) 4 else 2) or changed
        }
        // Index change bits go in the next slot, 32 for changed and 16 for the same.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        // The mask covers both parameter slots; 146 means both are the same, and only then is
        // skipping allowed.
        if ((dirty and 0x2db) == 146 && composer.t()) {
            composer.A()
        } else {
            // The cast throws if the list holds anything other than TournamentLeaderboardScore,
            // and an index outside the list throws too.
            val score = scores[index] as TournamentLeaderboardScore
            // Spacing between column children comes from the theme's vertical spacing.
            val verticalArrangement = A.d_2.h(AppTheme.dimensions(composer).verticalSpacing)
            composer.e(-483455358)
            val companion = Modifier.a_2.b
            val measurePolicy = A.r_2.a(verticalArrangement, h0.a_2.a_3.l, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.F()
            val localMap = composer.C()
            val constructor = C0.f_2.a_2.b_4
            val content = A0.x_2.b(companion)
            // The layout node can only be emitted into the expected applier
            if (composer.w() !is V.d_2) {
                h2.c_2.l()
                throw NullPointerException()
            }
            composer.s()
            // While inserting, a fresh column node is created; otherwise the existing node is
            // reused.
            if (composer.n()) {
                composer.u(constructor)
            } else {
                composer.D()
            }
            V.o1_2.b(composer, measurePolicy, C0.f_2.a_2.g_4)
            V.o1_2.b(composer, localMap, C0.f_2.a_2.f_3)
            val setCompositeKeyHash = C0.f_2.a_2.j
            // The composite key hash is written only on insert or when it differs.
            if (composer.n() || composer.f() != compositeKeyHash) {
                L1.a_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            K.r_2.e(0, content, V.T0_2(composer), composer, 2058660585)
            val name = score.name
            orientedLayout(
                androidx.compose.foundation.layout.f_2.g(
                    companion,
                    (composer.m(AppTheme.LocalDimensions) as Dimensions).horizontalPadding,
                    0f,
                ),
                score,
                true,
                true,
                name,
                true,
                composer,
                200128,
                0,
            )
            // The divider sits after the row, so every entry, including the last, ends with one.
            ListDivider(null, 0.0f, 0L, null, composer, 0, 15)
            M.S_2.a(composer)
        }
    }
}
