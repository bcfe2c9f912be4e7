package app.tournament.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.textfield.ActionHeader
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.LabelType
import app.ui.textfield.SectionDivider
import app.ui.theme.LocalSpacing

/**
 * Header row titled "Tournaments" with a single "Join by code" action, followed by a divider.
 */
@Composable
fun JoinByCodeSection(onJoinClick: () -> Unit) {
    Column {
        ActionHeader(
            modifier = Modifier.padding(LocalSpacing.current.headerPadding),
            title = "Tournaments",
            actions = listOf(
                DrawerAction(
                    "Join by code",
                    ButtonVariant.TRANSPARENT,
                    ButtonVariant.SECONDARY,
                    icon = Q.s_2.a(),
                    onClick = remember(onJoinClick) { CallbackAdapter(onJoinClick) },
                )
            ),
            size = LabelType.NORMAL,
            fontWeight = P0.p_2.r,
        )
        SectionDivider()
    }
}
