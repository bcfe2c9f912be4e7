/*
 * Describes user rows as ColumnsSpec values for SectionsContent to render: a small card for a full
 * User and a list row for an AbbreviatedUser. Each builder wraps the avatar in a composable
 * lambda, puts text into SectionItems, gives every SectionSpec its own SectionLayout2 column and
 * returns the columns from left to right. The list row adds a numbered button only when an index
 * is given, and an add-person button only when a click handler is given.
 */
package app.ui.user

import androidx.compose.ui.res.painterResource
import app.ui.textfield.AspectRatio
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonRole
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.ImageShape
import app.ui.textfield.ImageSize
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.ShowImage
import app.ui.textfield.TextRole
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import com.example.telvono.R
import com.example.telvono.models.AbbreviatedUser
import com.example.telvono.models.User

/**
 * No onClick is passed, so this row never gets the add-person button. With the default index of -1
 * it has no number column either, which leaves just the avatar and the name.
 */
@Composable
fun UserRow(user: AbbreviatedUser, index: Int = -1) {

    SectionsContent(columnsSpec = buildUserItems(user, index))
}

/**
 * This builder is not composable itself. The avatar lambda it returns runs later, during
 * composition, which is where painterResource can be called.
 */
fun buildUserCard(
    user: User,
): ColumnsSpec {
    val extraInfo: (@Composable () -> Unit) = {
        ShowImage(
            imageUrl = user.avatarRound ?: "",
            placeholder = painterResource(R.drawable.ic_user_cicle),
            size = ImageSize.LARGE, ratio = AspectRatio.SQUARE,
            shape = ImageShape.CIRCLE
        )
    }

    val itemLeft = SectionSpec(arrayOf(
        SectionItem(
            leftContent = extraInfo
        )
    )) // Default for User item

    val itemRight = SectionSpec(
        items = arrayOf(
            SectionItem(
                TextRole.BODY,
                text = "${user.firstName} ${user.lastName}"
            ),
        )
    )

    val column2 = SectionLayout2(
        arrayOf(itemLeft)
    )
    val column3 = SectionLayout2(
        arrayOf(itemRight)
    )


    return ColumnsSpec(arrayOf(column2, column3))
}

/**
 * The avatar URL is taken from avatarRound, then avatarUrl, then an empty string, in that order.
 */
fun buildUserItems(
    user: AbbreviatedUser,
    index: Int = -1,
    onClick: ((AbbreviatedUser) -> Unit)? = null,
): ColumnsSpec {

    // 1 Left: Avatar
    val extraInfo: (@Composable () -> Unit) = {
        ShowImage(
            imageUrl = user.avatarRound ?: user.avatarUrl ?: "",
            placeholder = painterResource(R.drawable.ic_user_cicle),
            size = ImageSize.LARGE, ratio = AspectRatio.SQUARE,
            shape = ImageShape.CIRCLE
        )
    }
    val itemLeft = SectionSpec(arrayOf(
        SectionItem(
            leftContent = extraInfo
        )
    )) // Default for User item

    // 2 Middle: Name
    val userName = user.getFullName()
    val itemMiddle = SectionSpec(
        items = arrayOf(
            SectionItem(
                TextRole.PRIMARY,
                text = userName,
                textStyle = FontWeight.Bold,
            )
        )
    )

    // 3 Right : number
    val itemRight : SectionItem = SectionItem(
        leftContent = {
            ButtonByVariant(
                text = ((index+1).toString()),
                variant = ButtonVariant.ELEVATED,
                role = ButtonRole.SECONDARY,
                trailingIcon = rememberVectorPainter(Icons.AutoMirrored.Filled.KeyboardArrowRight),
                onClick = {},
            )
        }
    )

    val column0 = SectionLayout2(
        arrayOf(itemLeft)
    )
    val column1 = SectionLayout2(
        arrayOf(itemMiddle)
    )
    // The button label is index+1, so index 0 shows "1". Its onClick is empty, so only the
    // optional action column below reacts to taps.
    val column2 = SectionLayout2(
        arrayOf(SectionSpec(arrayOf(itemRight)))
    )

    // The list is mutable because the last two columns are optional and are appended after the
    // fixed avatar and name columns.
    val columns = arrayListOf(column0, column1)

    // The number column is only shown for a valid index
    if (index != -1) {
        // Any index other than -1 passes this check, including other negatives: an index of -2
        // would show "-1".
        columns.add(column2)
    }

    // The handler's lambda captures this row's user, so a tap on the button reports the user the
    // row was built for.
    if (onClick != null) {
        val RowItem = SectionSpec(
            items = arrayOf(
                SectionItem(
                    leftContent = {
                        ButtonByVariant(
                            leadingIcon = rememberVectorPainter(Icons.Filled.PersonAdd),
                            variant = ButtonVariant.ICON,
                            role = ButtonRole.SECONDARY,
                            onClick = { onClick(user) },
                        )
                    }
                ),
            )
        )
        val column3 = SectionLayout2(
            arrayOf(RowItem)
        )

        // This column is appended last, so it sits to the right of the number column when both are
        // present.
        columns.add(column3)
    }


    // Columns in order: avatar, name, optional number, optional action.
    return ColumnsSpec(columns.toTypedArray())
}
