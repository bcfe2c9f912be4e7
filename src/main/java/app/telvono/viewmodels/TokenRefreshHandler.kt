/*
 * For a non-null Firebase user, requests the ID token without forcing a refresh and hands the
 * result to a TelvoNoTokenListener for the user. A null user does nothing.
 */
package app.telvono.viewmodels

import com.google.firebase.auth.FirebaseUser
import com.example.telvono.models.User

class TokenRefreshHandler(val viewModel: ProfileViewModel, val user: User) : (FirebaseUser?) -> Unit {
    override fun invoke(firebaseUser: FirebaseUser?) {
        firebaseUser?.apply {
            getIdToken(false).addOnCompleteListener(TelvoNoTokenListener(user))
        }
    }
}
