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
import com.example.telvono.models.AbbreviatedUser
import com.example.telvono.models.User

/**
 * An index of -1 (the default) omits the number column and no click action is passed.
 */
@Composable
fun UserRow(user: AbbreviatedUser, index: Int = -1) {

    SectionsContent(items = buildUserItems(user, index))
}

/**
 * Unlike buildUserItems, this card uses avatarRound only, with no avatarUrl fallback, and has no
 * index or click column.
 */
fun buildUserCard(
    user: User,
): ColumnsSpec {
    val extraInfo: (@Composable () -> Unit) = {
        ShowImage(
            imageSource = user.avatarRound,
            placeholder = painterResource(R.drawable.ic_user_cicle),
            imageSize = ImageSize.LARGE, aspectRatio = AspectRatio.SQUARE,
            imageShape = ImageShape.CIRCLE
        )
    }

    val itemLeft = SectionSpec(
        SectionItem(
            leftContent = extraInfo
        )
    ) // Default for User item

    val itemRight = SectionSpec(
        items = arrayOf(
            SectionItem(
                TextRole.BODY,
                text = "${user.firstName} ${user.lastName}"
            ),
        )
    )

    val column2 = SectionLayout2(
        itemLeft
    )
    val column3 = SectionLayout2(
        itemRight
    )


    return ColumnsSpec(column2, column3)
}

fun buildUserItems(
    user: AbbreviatedUser,
    index: Int = -1,
    onClick: ((AbbreviatedUser) -> Unit)? = null,
): ColumnsSpec {

    // 1 Left: Avatar
    val extraInfo: (@Composable () -> Unit) = {
        ShowImage(
            imageSource = user.avatarRound ?: user.avatarUrl,
            placeholder = painterResource(R.drawable.ic_user_cicle),
            imageSize = ImageSize.LARGE, aspectRatio = AspectRatio.SQUARE,
            imageShape = ImageShape.CIRCLE
        )
    }
    val itemLeft = SectionSpec(
        SectionItem(
            leftContent = extraInfo
        )
    ) // Default for User item

    // 2 Middle: Name
    val userName = user.fullName
    val itemMiddle = SectionSpec(
        items = arrayOf(
            SectionItem(
                TextRole.PRIMARY,
                text = userName,
                colorToken = P0.p_2.r,
            )
        )
    )

    // 3 Right : number
    val itemRight : SectionItem = SectionItem(
        leftContent = {
            ButtonByVariant(
                text = ((index+1).toString()),
                variantButton = ButtonVariant.ELEVATED,
                role = ButtonRole.SECONDARY,
                colorToken = Q.g_2.a(),
            )
        }
    )

    val column0 = SectionLayout2(
        itemLeft
    )
    // Weight 1f lets the name column take the remaining width, pushing the number and action
    // columns to the trailing edge.
    val column1 = SectionLayout2(
        itemMiddle,
        weight = 1f
    )
    val column2 = SectionLayout2(
        SectionSpec(itemRight)
    )

    // The avatar and name columns are always present; the number and action columns are appended
    // only when their conditions hold, so the row has two to four columns.
    val columns = arrayListOf(column0, column1)

    // The number column is only shown for a valid index
    if (index != -1) {
        columns.add(column2)
    }

    // Without a click handler no action button is added, so the row has no clickable control of
    // its own.
    if (onClick != null) {
        val RowItem = SectionSpec(
            items = arrayOf(
                SectionItem(
                    leftContent = {
                        ButtonByVariant(
                            colorToken = R.i_2.a(),
                            variantButton = ButtonVariant.ICON,
                            role = ButtonRole.SECONDARY,
                            onClick = { onClick(user) },
                        )
                    }
                ),
            )
        )
        val column3 = SectionLayout2(
            RowItem
        )

        columns.add(column3)
    }


    // ColumnsSpec takes a vararg, so the list is spread in order: avatar, name, optional number,
    // optional action.
    return ColumnsSpec(*columns.toTypedArray())
}
