/*
 * Draws a single-line search field over the theme background colour, filled with
 * state.tournamentSearch. Edits are forwarded through a StringForwarder built from onQueryChange.
 * The keyboard Search key goes through a CallbackAdapter built from onClear. Both wrappers are
 * remembered, keyed on their lambdas, so they are rebuilt only when the caller passes a new
 * lambda. The trailing CancelIconButton is given both callbacks.
 */
package app.tournament.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.ImeAction
import app.ui.theme.withAlpha
import app.golf.state.TournamentState
import app.ui.theme.AppTheme

@Composable
fun SearchStickyHeader(
    state: TournamentState,
    onClear: () -> Unit,
    index: Int = 0,
    onQueryChange: (String) -> Unit,
) {
            val companion = Modifier
            // Background is applied before padding, so the colour also fills the padded area. The
            // padding is horizontalPadding on every side. The colour is the theme background
            // passed through withAlpha with 0.95f.
            val modifier = companion.background(
                    withAlpha(0.95f, MaterialTheme.colorScheme.background),
                    RectangleShape,
                ).padding(
                AppTheme.LocalDimensions.current.horizontalPadding,
            )
            Box(modifier) {
            val search = state.tournamentSearch
            // fillWidth starts from the bare Modifier rather than the box modifier, so the text
            // field does not repeat the background or the padding.
            val fillWidth = companion.fillMaxWidth(1.0f)
            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
            // Remembered keyboard action, recreated when onClear changes
            val clear = onClear
            val clearAction = remember(clear) { CallbackAdapter(clear) }
            // Pressing the keyboard's Search key calls clearAction, which wraps onClear;
            // onQueryChange is not called.
            val keyboardActions = KeyboardActions(onSearch = { clearAction() })
            // Remembered value change handler, recreated when onQueryChange changes
            val queryChange = onQueryChange
            val valueChange = remember(queryChange) { StringForwarder(queryChange) }
            OutlinedTextField(
                search,
                valueChange,
                fillWidth,
                placeholder = TournamentComposables3.searchHintLambda,
                leadingIcon = TournamentComposables3.searchBarLambda,
                trailingIcon = { CancelIconButton(queryChange, clear) },
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
            )
            }
}
