package app.profile.imagecrop

import androidx.navigation.NavController
import com.example.telvono.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// GHIN connect page: once the user has been saved, leave the page.
class GhinConnectUserCallback(
    private val scope: CoroutineScope,
    private val navController: NavController
) : (User) -> Unit {
    /**
     * The saved user is not read; saving only triggers leaving the page, on the given scope rather
     * than the caller's thread.
     */
    override fun invoke(user: User) {
        scope.launch { navController.popBackStack() }
    }
}
