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
import app.ui.textfield.AdvancedStatisticFilter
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

@Composable
fun AccountForm(
    authState: AuthState = AuthState(),
    onEvent: (AccountAction) -> Unit = {},
    onBack: () -> Unit = {},
    onSignIn: () -> Unit = {},
    createAccount: () -> Unit = {}
) {
    val context = LocalContext.current
    val pageLinkLauncher = PageLinkLauncher(context)

    // Text is read from this snapshot. Each update copies authState.newAccount, so only the edited
    // field changes.
    val properties = authState.newAccount
    val firstName: TextFieldConfig = run {
        TextFieldConfig(
            label = "First Name",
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
    // The email field is the only one given a format validator. The other text fields accept any
    // input.
    val email = TextFieldConfig(
        label = "Email",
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
    // Password and confirmation check each other. Editing one can make the other invalid, and both
    // show the same message.
    val password = TextFieldConfig(
        label = "Password",
        validator = ValidationRule(
            isValid = { it == authState.newAccount.passwordConfirmation },
            errorMessage = "Passwords must match."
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
    val confirmPassword = TextFieldConfig(
        label = "Confirm Password",
        text = properties.passwordConfirmation,
        validator = ValidationRule(
            isValid = { it == authState.newAccount.password },
            errorMessage = "Passwords must match."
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
    // ImeAction.Go is paired with an onDone handler. If the keyboard reports the Go action, onDone
    // is not called, so createAccount may not run from the keyboard.
    val phone = TextFieldConfig(
        label = "Phone",
        text = properties.phone,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Go
        ),
        keyboardActions = KeyboardActions(
            onDone = { createAccount() }
        ),
        onValueChange = { newValue ->
            onEvent(UpdateNewAccount(authState.newAccount.copy(phone = newValue)))
        }
    )
    // This field has no text or onValueChange. It only renders the agreement line, and its links
    // open pages through pageLinkLauncher.
    val terms = TextFieldConfig(
        trailingIcon = {
            LinkText(
                linkTextData = listOf(
                    LinkTextData(text = "By creating an account, you agree to the "),
                    LinkTextData(
                        text = "Terms",
                        tag = "terms",
                        url = "https://legal.example/terms-of-service",
                        onClick = {
                            pageLinkLauncher("https://legal.example/terms-of-service")
                        }
                    ),
                    LinkTextData(text =  " and "),
                    LinkTextData(
                        text = "Privacy Policy.",
                        tag = "policy",
                        url = "https://legal.example/privacy-policy",
                        onClick = {
                            pageLinkLauncher("https://legal.example/privacy-policy")
                        }
                    )
                )
            )
        }
    )
    // The form's create button calls onSignIn, not createAccount. createAccount is only wired to
    // the phone keyboard action.
    renderForm(
        sectionList = SectionList(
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
        onBack = onBack,
        onCreate = onSignIn
    )
}

@Composable
fun CreateAccountScreen(
    navController: NavController,
    authState: AuthState = AuthState(),
    setAuth: (Any?, Any?) -> Unit,
    onEvent: (AccountAction) -> Unit = {},
) {
    // The loading indicator stays on while any AUTH-group request is pending, including ones not
    // started by this screen.
    val requests by UserStore.pendingRequests.collectAsState()
    val authRequestInProgress = requests.any { it.requestGroup == RequestGroup.AUTH }

    // Create starts disabled. Only the content's onButtonEnableChange can enable it, and the value
    // survives recomposition but not configuration change.
    var isCreateEnabled by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Assemble the drawer actions.
    val drawerActions = listOf(
        DrawerAction(
            text = "Cancel",
            buttonType = ButtonVariant.CANCEL,
            onClick = { navController.popBackStack() }
        ),
        DrawerAction(
            text = "Create",
            enabled = isCreateEnabled,
            onClick = {
                createAccountWithVerificationEmail(
                    navController = navController,
                    authState = authState,
                    onEvent = onEvent,
                    setAuth = setAuth,
                    coroutineScope = coroutineScope
                )
            },
        )
    )
    // Sign in pushes a new route instead of popping back, so the back stack keeps this screen
    // underneath it.
    val utilities = listOf(
        DrawerAction(
            text = "Sign in",
            buttonType = ButtonVariant.ELEVATED,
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
        utilities = utilities,
        alignment = AdvancedStatisticFilter.HORIZONTAL,
        content = {
            ResetPasswordContent(
                authState = authState,
                onEvent = onEvent,
                isButtonEnabled = isCreateEnabled,
                onButtonEnableChange = { isCreateEnabled = it },
                coroutineScope = coroutineScope,
                setAuth = setAuth,
                navController = navController,
            )
        }
    )
}
