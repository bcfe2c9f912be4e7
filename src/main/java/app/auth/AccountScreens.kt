/*
 * Builds the account-creation screens in Compose. AccountForm turns each field of
 * authState.newAccount into a TextFieldConfig. Each field's change handler sends an
 * UpdateNewAccount action with a copy of the new-account data in which only that field is
 * replaced. The form keeps no field state of its own and shows whatever state the caller passes
 * back on the next composition. CreateAccountScreen puts its content inside ActionDrawerNav with
 * Cancel, Create and Sign in buttons, and shows loading while any pending UserStore request
 * belongs to the AUTH group.
 */
package app.auth

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.actions.AccountAction
import app.actions.AccountAction.UpdateNewAccount
import app.golf.EmailValidators
import app.golf.state.AuthState
import app.store.UserStore
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ButtonRole
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.renderForm
import app.ui.textfield.LinkText
import app.ui.textfield.LinkTextData
import app.ui.textfield.Section
import app.ui.textfield.SectionList
import app.ui.textfield.TextFieldConfig
import app.ui.textfield.ValidationRule
import com.example.telvono.api.requests.RequestGroup
import androidx.navigation.NavController

/**
 * Form for entering new-account details; every edit goes out through onEvent, and the caller must
 * feed the updated AuthState back in for the typed text to appear, since each field's text comes
 * from authState.
 */
@Composable
fun AccountForm(
    authState: AuthState = AuthState(),
    onEvent: (AccountAction) -> Unit = {},
    onBack: () -> Unit = {},
    onSignIn: () -> Unit = {},
    createAccount: () -> Unit = {}
) {
    // Rebuilt on every recomposition from the current Android context; only the Terms and Privacy
    // Policy links use it.
    val context = LocalContext.current
    val pageLinkLauncher = PageLinkLauncher(context)

    // Used for the text each field shows; the handlers and validators below read
    // authState.newAccount instead, which is the same object for this composition.
    val properties = authState.newAccount
    // The run block only returns the config it builds, so this matches the direct construction
    // used for the later fields.
    val firstName: TextFieldConfig = run {
        TextFieldConfig(
            label = "First Name",
            enabled = true,
            isPassword = false,
            text = properties.firstName,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            onValueChange = { newValue ->
                onEvent(UpdateNewAccount(authState.newAccount.copy(firstName = newValue)))
            }
        )
    }
    val lastName = run {
        TextFieldConfig(
            label = "Last Name",
            enabled = true,
            isPassword = false,
            text = properties.lastName,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            onValueChange = { newValue ->
                onEvent(UpdateNewAccount(authState.newAccount.copy(lastName = newValue)))
            }
        )
    }
    // Besides email validation, this field asks for the email keyboard layout and moves focus
    // onward with Next.
    val email = TextFieldConfig(
        label = "Email",
        enabled = true,
        isPassword = false,
        validator = EmailValidators.emailValidator,
        text = properties.email,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        singleLine = true,
        onValueChange = { newValue ->
            onEvent(UpdateNewAccount(authState.newAccount.copy(email = newValue)))
        }
    )
    // Valid only when the value equals the current confirmation: "abc" against "abd" fails and
    // shows "Passwords must match.". The rule captures this composition's authState, so it sees a
    // confirmation edit only after the caller recomposes with the new state.
    val password = TextFieldConfig(
        label = "Password",
        enabled = true,
        validator = ValidationRule(
            isValid = { it == authState.newAccount.passwordConfirmation },
            invalidLabel = "Passwords must match."
        ),
        text = properties.password,
        isPassword = true,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
        onValueChange = { newValue ->
            onEvent(UpdateNewAccount(authState.newAccount.copy(password = newValue)))
        }
    )
    // Mirrors the password rule, so a mismatch is flagged on both fields. An empty password with
    // an empty confirmation counts as matching.
    val confirmPassword = TextFieldConfig(
        label = "Confirm Password",
        enabled = true,
        text = properties.passwordConfirmation,
        validator = ValidationRule(
            isValid = { it == authState.newAccount.password },
            invalidLabel = "Passwords must match."
        ),
        isPassword = true,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
        onValueChange = { newValue ->
            onEvent(UpdateNewAccount(authState.newAccount.copy(passwordConfirmation = newValue)))
        }
    )
    // ImeAction.Go is paired with an onGo handler, so the keyboard's Go action runs
    // createAccount.
    val phone = TextFieldConfig(
        label = "Phone",
        enabled = true,
        isPassword = false,
        text = properties.phone,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Go
        ),
        keyboardActions = KeyboardActions(
            onGo = { createAccount() }
        ),
        onValueChange = { newValue ->
            onEvent(UpdateNewAccount(authState.newAccount.copy(phone = newValue)))
        }
    )
    // A config with only a trailingIcon, used to show the agreement text. Of its four LinkText
    // segments, just Terms and Privacy Policy get a click handler, which opens their address
    // through pageLinkLauncher; the plain-text segments pass a null onClick.
    val terms = TextFieldConfig(
        trailingIcon = {
            LinkText(
                linkTextData = listOf(
                    LinkTextData(text = "By creating an account, you agree to the ", onClick = null),
                    LinkTextData(
                        text = "Terms",
                        tag = "terms",
                        annotation = "https://legal.example/terms-of-service",
                        onClick = {
                            pageLinkLauncher("https://legal.example/terms-of-service")
                        }
                    ),
                    LinkTextData(text =  " and ", onClick = null),
                    LinkTextData(
                        text = "Privacy Policy.",
                        tag = "policy",
                        annotation = "https://legal.example/privacy-policy",
                        onClick = {
                            pageLinkLauncher("https://legal.example/privacy-policy")
                        }
                    )
                )
            )
        }
    )
    // All seven configs go into one section in this order, which sets the on-screen order.
    // renderForm receives onBack as onInvalid and onSignIn as onValid.
    renderForm(
        sections = SectionList(
            listOf(
                Section(
                    fields = listOf(
                        firstName, lastName, email,
                        password,
                        confirmPassword,
                        phone,
                        terms
                    ),
                )
            )
        ),
        onInvalid = onBack,
        onValid = onSignIn
    )
}

/**
 * Create Account screen: builds the drawer buttons and the loading flag, and passes shared state
 * to the drawer content.
 */
@Composable
fun CreateAccountScreen(
    navController: NavController,
    authState: AuthState = AuthState(),
    setAuth: (String, String) -> Unit,
    onEvent: (AccountAction) -> Unit = {},
) {
    // Collected as Compose state, so the screen recomposes whenever the pending-request list
    // changes.
    val requests by UserStore.pendingRequests.collectAsState()
    // True if at least one pending request is in the AUTH group; an empty list gives false, which
    // clears the drawer's loading state.
    val authRequestInProgress = requests.any { it.requestGroup == RequestGroup.AUTH }

    // Starts false and survives recomposition. The MutableState object itself goes to the content
    // as enabledFlag so the content can turn Create on, while reading .value here rebuilds the
    // Create button when it changes.
    val isCreateEnabled = remember { mutableStateOf(false) }
    // Scope tied to this composition. The Create action and the content share it, so their work is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Assemble the drawer actions.
    val drawerActions = listOf(
        DrawerAction(
            title = "Cancel",
            type = ButtonVariant.CANCEL,
            onClick = { navController.popBackStack() }
        ),
        DrawerAction(
            title = "Create",
            enabled = isCreateEnabled.value,
            onClick = SendLinkAction(
                    navController = navController,
                    authState = authState,
                    onEvent = onEvent,
                    onSend = setAuth,
                    scope = coroutineScope
                ),
        )
    )
    // Secondary button that pushes the sign-in route onto the back stack, unlike Cancel, which
    // pops this screen.
    val utilities = listOf(
        DrawerAction(
            title = "Sign in",
            type = ButtonVariant.ELEVATED,
            size = ButtonRole.SECONDARY,
            onClick = { navController.navigate(ScreenRoute.SIGN_IN.route) }
        )
    )

    // Use the common bottom drawer wrapper.
    ActionDrawerNav(
        navController = navController,
        title = "Create Account",
        showBackButton = true,
        loading = authRequestInProgress,
        drawerActions = drawerActions,
        sectionItems = utilities,
        orientation = ButtonOrientation.HORIZONTAL,
        content = {
            ResetPasswordContent(
                authState = authState,
                onEvent = onEvent,
                enabledFlag = isCreateEnabled,
                scope = coroutineScope,
                onSend = setAuth,
                navController = navController,
            )
        }
    )
}
