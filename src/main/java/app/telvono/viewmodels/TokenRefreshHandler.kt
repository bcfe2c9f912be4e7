package app.telvono.viewmodels

import E6.f_2
import com.example.telvono.models.User
import com.google.firebase.auth.FirebaseAuth

class TokenRefreshHandler(val viewModel: ProfileViewModel, val user: User) : (f_2?) -> Unit {
    override fun invoke(firebaseUser: f_2?) {
        // A null argument does nothing. Otherwise the listener receives the result for this user.
        firebaseUser?.apply {
            FirebaseAuth.getInstance(Y()).b(this, false)?.addOnCompleteListener(TelvoNoTokenListener(user))
        }
    }
}
