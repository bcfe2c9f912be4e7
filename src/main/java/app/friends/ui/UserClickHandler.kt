package app.friends.ui

import androidx.navigation.NavController
import app.store.UserStore
import com.example.telvono.models.AbbreviatedUser

/** Navigates to the current user's profile or another user's details page based on whether the clicked user is self. */
internal class UserClickHandler(
    private val navController: NavController,
) : (AbbreviatedUser) -> Unit {
    /**
     * A click on yourself opens the "profile" route instead of the details route, which is keyed
     * by id.
     */
    override fun invoke(user: AbbreviatedUser) {
        navController.navigate(
            if (UserStore.currentUser.value.id == user.id) "profile"
            else "user_details/${user.id}"
        )
    }
}
