/*
 * Builds the settings screen as a scrolling list of rows and connects it to navigation.
 * SettingsRoute wraps ProfileScreen in a scaffold and passes a navigate callback built from the
 * NavController and a sign-out callback built from setAuth and the controller. Each row only hands
 * a route string to navigate, so ProfileScreen holds no navigation state of its own.
 */
package app.profile.imagecrop

import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.theme.AppTheme

@Composable
fun ProfileScreen(
    navigate: (String) -> Unit,
    modifier: Modifier = Modifier,
    onSignOut: () -> Unit = {},
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = spacedBy(AppTheme.localDimensions.current.spacing),
        contentPadding = PaddingValues(AppTheme.localDimensions.current.horizontalPadding, AppTheme.localDimensions.current.verticalPadding, AppTheme.localDimensions.current.horizontalPadding, AppTheme.localDimensions.current.verticalPadding)
    ) {
        // Each row is a separate item, so this order is the order on screen; routes are plain
        // string literals, so renaming a destination means editing them here too.
        item {
            ListRow(
                label = "Profile Image",
                icon = Icons.Outlined.AccountCircle,
                onClick = { navigate("edit_profile_image") }
            )
        }

        item {
            ListRow(
                label = "Edit Profile",
                onClick = { navigate("edit_profile") }
            )
        }
        item {
            ListRow(
                label = "Change Password",
                onClick = { navigate("change_password") }
            )
        }
        item {
            ListRow(
                label = "GHIN Integration",
                onClick = { navigate("ghin_connect") }
            )
        }
        item {
            HelpComposables.helpComposable(this)
        }

        item {
            SignOutItem(onSignOut)
        }
        // DeleteAccountItem gets the navigate callback itself rather than a fixed route.
        item {
            DeleteAccountItem(navigate)
        }
    }
}

@Composable
fun SettingsRoute(navController: NavController, setAuth: (token: String?, did: String?) -> Unit) {
    StandardScaffold(
        navHostController = navController,
        title = "Settings",
        content = {
            ProfileScreen(
                navigate = NavigateRouteAction(navController),
                modifier = Modifier,
                onSignOut = LogoutAction(
                    setAuth,
                    navController
                ),
            )
        }
    )
}
