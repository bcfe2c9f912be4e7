/*
 * Given a non-null Firebase user, requests its ID token without forcing a refresh and passes
 * completion to a TelvoNoTokenListener2 holding this user, holder and callback.
 */
package app.telvono.viewmodels

import com.example.telvono.models.User
import com.google.firebase.auth.FirebaseUser

class AuthLinkAction(val user: User, val holder: AuthViewModel, private val onCredentials: (email: String, token: String) -> Unit) :
    (FirebaseUser?) -> Unit {
  override fun invoke(it: FirebaseUser?) {
    it?.apply {
      getIdToken(false)?.addOnCompleteListener(TelvoNoTokenListener2(
          user,
          holder,
          onCredentials
      ))}}
}
