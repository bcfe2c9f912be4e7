/*
 * These Compose tests cover two pieces of the form kit under Robolectric: renderForm with one
 * required text field, and ButtonByVariant with a click callback. The compose rule is chained
 * inside the host-activity rule, so its activity is registered before content is set.
 */
package app.ui.textfield

import testing.hostActivityRule
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KitTest {
    /**
     * The rule is kept as its own field so tests can call setContent on it, while the chain below
     * runs its setup and teardown.
     */
    private val composeRule = createComposeRule()

    // The host activity of createComposeRule is not in the app's manifest; register it first.
    @get:Rule
    val rules: TestRule = RuleChain.outerRule(hostActivityRule()).around(composeRule)

    @Test
    fun requiredFieldShowsItsErrorWhenEmptied() {
        composeRule.setContent {
            AppTheme {
                // The value lives in remembered state and onValueChange writes back to it. Without
                // that, the field would keep showing an empty value whatever is typed.
                var email by remember { mutableStateOf("") }
                val field = TextFieldConfig(
                    label = "Email", value = email, enabled = true, isPassword = false, isRequired = true,
                    errorMessage = "Email is required", onValueChange = { email = it }
                )
                renderForm(sections = SectionList(listOf(Section(title = "Account", fields = listOf(field)))))
            }
        }
        // An untouched empty required field shows no error. The error is expected only after the
        // field has been edited and emptied.
        composeRule.onNodeWithText("Email is required").assertDoesNotExist()
        composeRule.onNodeWithText("Email").performTextInput("a@b.c")
        composeRule.onNodeWithText("Email is required").assertDoesNotExist()
        // The field is now found by its typed value, and clearing it is what brings the required
        // error up.
        composeRule.onNodeWithText("a@b.c").performTextClearance()
        composeRule.onNodeWithText("Email is required").assertExists()
    }

    @Test
    fun buttonByVariantShowsItsTextAndCallsBack() {
        var clicks = 0
        composeRule.setContent {
            AppTheme { ButtonByVariant(text = "Play Now", variant = ButtonVariant.ELEVATED, shape = ButtonShape.PILL, onClick = { clicks++ }) }
        }
        composeRule.onNodeWithText("Play Now").performClick()
        // One click must give exactly one callback.
        assertEquals(1, clicks)
    }
}
