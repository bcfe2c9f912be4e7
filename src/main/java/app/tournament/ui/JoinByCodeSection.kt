/*
 * Draws the tournaments list header: a bold "Tournaments" title with one "Join by code" action,
 * and a divider below it. The click handler is wrapped in CallbackAdapter and remembered with
 * onJoinClick as the key, so the header gets the same adapter object across recompositions until a
 * different onJoinClick is passed in.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.text.font.FontWeight
import app.ui.textfield.SectionHeader
import app.ui.textfield.HeaderAction
import app.ui.textfield.ButtonVariant
import app.ui.textfield.SectionDivider
import app.ui.theme.LocalSpacing

@Composable
fun JoinByCodeSection(onJoinClick: () -> Unit) {
    Column {
        SectionHeader(
            modifier = Modifier.padding(LocalSpacing.current.headerPadding),
            title = "Tournaments",
            actions = listOf(
                HeaderAction(
                    "Join by code",
                    ButtonVariant.TRANSPARENT,
                    ButtonVariant.SECONDARY,
                    icon = Icons.Default.Add,
                    onClick = remember(onJoinClick) { CallbackAdapter(onJoinClick) },
                )
            ),
            fontWeight = FontWeight.Bold,
        )
        SectionDivider()
    }
}
