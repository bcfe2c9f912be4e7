/*
 * Draws a tournament player as a ColumnsSpec with two SectionLayout2 columns. The first column
 * holds a large, square, circle-shaped avatar image. The second holds the full name and the email
 * as text. Only the outer SectionsContent takes the caller's modifier.
 */
package app.tournament.ui

import com.example.telvono.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.ShowImage
import app.ui.textfield.TextRole
import app.ui.textfield.AspectRatio
import app.ui.textfield.ImageShape
import app.ui.textfield.ImageSize
import com.example.telvono.models.TournamentPlayer

@Composable
fun PlayerCard(modifier: Modifier = Modifier, tournamentPlayer: TournamentPlayer) {
    val item1 = SectionSpec(arrayOf(
        SectionItem(
            view = {
                (tournamentPlayer.user?.avatar ?: tournamentPlayer.avatarURL).let { avatar ->
                    ShowImage(
                        placeholder = painterResource(R.drawable.avatar_placeholder),
                        imageUrl = avatar.orEmpty(),
                        size = ImageSize.LARGE,
                        ratio = AspectRatio.SQUARE,
                        shape = ImageShape.CIRCLE
                    )
                }
            }
        )
    ))

    // The first and last name are joined with one space into the text of the first item in the
    // second column.
    val name = "${tournamentPlayer.firstName} ${tournamentPlayer.lastName}"

    // The email item carries weight 0.7 and the BODY_REGULAR role, while the name item uses the
    // BODY role.
    val item2 = SectionSpec(arrayOf(
        SectionItem(
            type = TextRole.BODY,
            text = name
        ),
        SectionItem(
            type = TextRole.BODY_REGULAR,
            text = tournamentPlayer.email.orEmpty(),
            weight = 0.7f
        )
    ))

    SectionsContent(
        modifier = modifier,
        columnsSpec = ColumnsSpec(arrayOf(
            SectionLayout2(arrayOf(item1)),
            SectionLayout2(arrayOf(item2))
        ))
    )
}
