/*
 * Builds a user profile card as two columns: an avatar above a text block, then a button area
 * supplied by the caller. The card reads the signed-in user from UserStore and compares it with
 * the given user. The text block shows the email for the signed-in user and the account start year
 * for anyone else.
 */
package app.ui.user

import app.store.UserStore
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.ShowImage
import app.ui.textfield.ImageShape
import app.ui.textfield.ImageSize
import app.ui.textfield.AspectRatio
import app.ui.textfield.TextRole
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.example.telvono.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.example.telvono.models.User
import org.joda.time.DateTime

@Composable
fun UserCard(
    modifier: Modifier = Modifier,
    user: User = User(),
    userButton: @Composable () -> Unit = {}
) {
    // collectAsState subscribes to the store, so the card recomposes when the signed-in user
    // changes, and isCurrentUser is recomputed from the new value.
    val currentUser by UserStore.currentUser.collectAsState()
    val isCurrentUser = (user.id == currentUser.id)

    // 1 Left: Avatar
    val extraInfo: (@Composable () -> Unit) = {
        ShowImage(
            imageUrl = user.avatarRound ?: "https://api-test.company.example/images/user_round.png",
            placeholder = painterResource(R.drawable.ic_user_cicle),
            onClick = {},
            size = ImageSize.X_LARGE, ratio = AspectRatio.SQUARE,
            shape = ImageShape.CIRCLE
        )
    }

    // Item 1: User FullName
    val userName = SectionItem(
        role = TextRole.BODY,
        text = "${user.firstName} ${user.lastName}"
    )
    // Item 2: User email
    val email = SectionItem(
        role = TextRole.BODY_REGULAR,
        text = "${user.email ?: ""}",
        alpha = 0.7f
    )

    // Item 3: Account created
    val accountCreationDateTime = user.createdAt ?: DateTime()
    // A null createdAt falls back to the current time, so a user with no creation date is shown as
    // active since the present year.
    val createdAt = SectionItem(
        role = TextRole.BODY_REGULAR,
        text = "Active since ${accountCreationDateTime.toString("yyyy")}",
        alpha = 0.7f
    )

    // Item 4: Buttons
    val buttons = SectionItem(
        leftContent = { userButton() }
    )

    val itemTop = SectionSpec(
        items = arrayOf(
            SectionItem(
                role = TextRole.PRIMARY,
                leftContent = extraInfo
            )
        )
    )


    // The name always comes first. For the signed-in user the second row is the email, which is a
    // blank faded row when the email is null. For any other user the second row is the creation
    // year.
    val itemMiddle = SectionSpec(
        items = if (isCurrentUser) {
            arrayOf(userName, email)
        } else {
            arrayOf(userName, createdAt)
        }
    )

    val itemBottom = SectionSpec(
        items = arrayOf(buttons)
    )

    // The avatar and text column, then the buttons column on the right.
    val column1 = SectionLayout2(
        arrayOf(itemTop,
        itemMiddle)
    )
    val column2 = SectionLayout2(
        arrayOf(itemBottom)
    )

    // Columns are laid out in array order, so column1 is on the left and the buttons column is on
    // the right.
    SectionsContent(
        modifier = modifier,
        ColumnsSpec(arrayOf(column1, column2)))

}
