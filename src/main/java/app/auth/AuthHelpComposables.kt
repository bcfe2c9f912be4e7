/*
 * Exposes two composable lambdas as properties of a singleton, so callers can pass them as slot
 * content instead of calling functions. needHelpFooter builds a help link, and
 * resetPasswordContent builds the reset-password text layout. Neither reads state or takes
 * parameters, so they render the same content every time.
 */
package app.auth

import androidx.compose.runtime.Composable
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.LinkText
import app.ui.textfield.LinkTextData
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole

object AuthHelpComposables {
    /**
     * Builds the text from two segments. The lead-in passes a null onClick. The second segment
     * passes IntercomLogoutAction as its click handler; that action takes an AnnotatedString
     * range, which it ignores before restarting the Intercom session.
     */
    val needHelpFooter: @Composable () -> Unit = {
        LinkText(
                linkTextData = listOf(
                    LinkTextData(
                        "Need more help? ",
                        onClick = null
                    ),
                    LinkTextData(
                        "Let us know.",
                        "help",
                        "",
                        IntercomLogoutAction
                    )
                )
        )
    }
    /**
     * Nests one column holding one section with two items: a HEADER item that is given no text,
     * then a BODY_REGULAR item carrying the reset instructions.
     */
    val resetPasswordContent: @Composable () -> Unit = {
        SectionsContent(
            columnsSpec = ColumnsSpec(
                columns = arrayOf(
                    SectionLayout2(
                        sections = arrayOf(
                            SectionSpec(
                                items = arrayOf(
                                    SectionItem(
                                        type = TextRole.HEADER
                                    ),
                                    SectionItem(
                                        type = TextRole.BODY_REGULAR,
                                        text = "Enter your email address and we'll send you a link to reset your password"
                                    )
                                )
                            )
                        )
                    )
                )
            )
        )
    }

}
