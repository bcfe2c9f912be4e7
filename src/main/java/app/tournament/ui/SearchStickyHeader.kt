package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.textfield.TextFieldComponent
import app.golf.GolfUtils
import app.golf.state.TournamentState
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions

/**
 * Sticky search header: a padded, nearly opaque box holding the tournament search field.
 */
class SearchStickyHeader(
    val state: TournamentState,
    val onClear: () -> Unit,
    val index: Int,
    val onQueryChange: (String) -> Unit,
) : Function3<B.b_2, Composer, Int, Unit> {
    override fun invoke(scope: B.b_2, composer: Composer, changed: Int) {
        // When the parent reports no changes in the checked bits and the composer can skip, the
        // whole body is skipped.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.A()
        } else {
            val companion = Modifier.a_2.b
            // The background uses the theme colour at 95% alpha, so list rows scrolling under the
            // header stay faintly visible.
            val modifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.c_2.b(
                    companion,
                    GolfUtils.withAlpha(0.95f, T.T0_2.a(composer).p),
                    n0.h0_2.a,
                ),
                (composer.m(AppTheme.LocalDimensions) as Dimensions).horizontalPadding,
            )
            // The start and end group keys must pair up exactly; reordering or dropping one
            // corrupts the slot table.
            composer.e(733328855)
            val measurePolicy = A.k_2.c(h0.a_2.a_3.a, false, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.F()
            val localMap = composer.C()
            val constructor = C0.f_2.a_2.b_4
            val content = A0.x_2.b(modifier)
            // The layout node can only be emitted into the expected applier
            if (composer.w() !is V.d_2) {
                h2.c_2.l()
                throw NullPointerException()
            }
            composer.s()
            // While inserting, a fresh layout node is created; otherwise the existing node is
            // reused in place.
            if (composer.n()) {
                composer.u(constructor)
            } else {
                composer.D()
            }
            V.o1_2.b(composer, measurePolicy, C0.f_2.a_2.g_4)
            V.o1_2.b(composer, localMap, C0.f_2.a_2.f_3)
            val setCompositeKeyHash = C0.f_2.a_2.j
            // The composite key hash is written only on insert or when it differs, so unchanged
            // recompositions do no work.
            if (composer.n() || composer.f() != compositeKeyHash) {
                L1.a_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            K.r_2.e(0, content, V.T0_2(composer), composer, 2058660585)
            val search = state.tournamentSearch
            val fillWidth = androidx.compose.foundation.layout.g_2.d(companion, 1.0f)
            // Keyboard options and the matching action below let the IME action call onClear.
            val keyboardOptions = J.d0_2(0, 3, 23)
            // Remembered keyboard action, recreated when onClear changes
            composer.e(1157296644)
            val clear = onClear
            val clearChanged = composer.L(clear)
            var clearAction = composer.f()
            val empty = Composer.a_2.a
            // The action is rebuilt only when onClear changes or nothing is remembered yet,
            // keeping one instance stable across recompositions.
            if (clearChanged || clearAction == empty) {
                clearAction = ClearSearchAction(clear)
                composer.E(clearAction)
            }
            composer.I()
            @Suppress("UNCHECKED_CAST")
            val keyboardActions = J.c0_2(null, null, null, clearAction as (Any?) -> Unit, 47)
            // Remembered value change handler, recreated when onQueryChange changes
            composer.e(1157296644)
            val queryChange = onQueryChange
            val queryChanged = composer.L(queryChange)
            var valueChange = composer.f()
            // Same remember pattern as the clear action, keyed on onQueryChange.
            if (queryChanged || valueChange == empty) {
                valueChange = QueryChangeHandler(queryChange)
                composer.E(valueChange)
            }
            composer.I()
            @Suppress("UNCHECKED_CAST")
            TextFieldComponent(
                search,
                valueChange as (Any?) -> Unit,
                fillWidth,
                false,
                false,
                null,
                null,
                TournamentScreenComposables.searchPlaceholder,
                null,
                TournamentScreenComposables.searchIcon,
                d0.b_2.b(composer, 862261985, SearchStickyHeaderContent(index, clear, queryChange)),
                null,
                null,
                null,
                false,
                null,
                keyboardOptions,
                keyboardActions,
                true,
                0,
                0,
                null,
                null,
                null,
                composer,
                817889664,
                102236166,
                0,
                16316792,
            )
            // Closes the groups opened for the layout node; it must follow the field content.
            M.S_2.a(composer)
        }
    }
}
