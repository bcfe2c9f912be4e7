/*
 * Builds an invite form of two rows, each a text field with a trailing full-size button: one opens
 * a messaging app with a prefilled invite message, the other opens the system share chooser with
 * the same text, and renderForm draws both as one section.
 */
package app.friends.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.Section
import app.ui.textfield.SectionList
import app.ui.textfield.TextFieldConfig
import app.ui.textfield.renderForm

@Composable
fun showInviteSheet(
    modifier: Modifier = Modifier,
) {
    // The context is read during composition so the click lambdas, which run outside composition,
    // can start activities with it.
    val context = LocalContext.current
    val inviteViaText = TextFieldConfig(
        label = "Invite a user with a text message",
        trailingIcon = {
            ButtonByVariant(
                modifier = Modifier.fillMaxSize(1.0F),
                text = "Send Text",
                onClick = {
                    val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:")).apply {
                        // The sms: URI has no recipient, so the user picks one in the messaging
                        // app; sms_body prefills the message.
                        putExtra("sms_body", "Come join me on Birdie: https://birdie.example/invite")
                    }
                    context.startActivity(smsIntent)
                },
            )
        }
    )

    val shareApp = TextFieldConfig(
        label = "Share The Birdie App",
        trailingIcon = {
            ButtonByVariant(
                modifier = Modifier.fillMaxSize(1.0F),
                text = "Share",
                leadingIcon = rememberVectorPainter(Icons.Filled.Share),
                onClick = {
                    val sendIntent = Intent().apply {
                        // ACTION_SEND with a text/plain type and EXTRA_TEXT lets any app that
                        // accepts plain text receive the message.
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, "Come join me on Birdie: https://birdie.example/invite")
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    context.startActivity(shareIntent)
                },
            )
        }
    )

    // Both configs sit in one section, so they render together in list order: text invite first,
    // then share.
    renderForm(
        sections = SectionList(
            listOf(
                Section(
                    fields = listOf(inviteViaText, shareApp),
                )
            )
        )
    )
}

/**
 * Shows the invite options from [showInviteSheet] under an "Invite a Friend" title.
 */
@Composable
fun showInviteButton(modifier: Modifier = Modifier, navController: NavController) {
    // The content is a lambda stored in an object, so each recomposition passes the same instance.
    ActionDrawerNav(
        modifier = modifier,
        navController = navController,
        title = "Invite a Friend",
        content = InviteSheetComposables.inviteSheetLambda,
    )
}
