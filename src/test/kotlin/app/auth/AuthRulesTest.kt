/*
 * Runs the sign-in form's helpers under Robolectric: FormValidationAction is invoked with a
 * keyboard scope, as an IME action would invoke it, and EmailInputAdapter is fed text, as a text
 * field would feed it.
 */
package app.auth

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction
import app.actions.AccountAction
import app.golf.EmailValidators
import app.golf.state.AuthState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in form's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRulesTest {
    /**
     * A keyboard scope whose default action does nothing, just enough to invoke the handlers.
     */
    private val keyboard = object : KeyboardActionScope {
        override fun defaultKeyboardAction(imeAction: ImeAction) {}
    }

    @Test
    fun signInIsSentOnlyWithEmailAndPasswordFilledIn() {
        var sent = 0
        listOf(AuthState("", "birdie123"), AuthState("alice@example.com", ""), AuthState("alice@example.com", "birdie123"))
            .forEach { FormValidationAction(it) { sent++ }(keyboard) }
        // Of the three states, only the one with both fields filled may send.
        assertEquals(1, sent)
    }

    @Test
    fun emailFieldChecksTheAddressAndSendsUpdateEmail() {
        assertTrue(EmailValidators.emailValidator.isValid("alice@example.com"))
        assertFalse(EmailValidators.emailValidator.isValid("alice@"))
        val events = mutableListOf<AccountAction>()
        // The adapter wraps each text change in UpdateEmail.
        EmailInputAdapter { events += it }("alice@example.com")
        assertEquals(listOf(AccountAction.UpdateEmail("alice@example.com")), events)
    }
}
