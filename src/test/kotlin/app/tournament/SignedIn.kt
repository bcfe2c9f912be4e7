package app.tournament

import app.store.UserStore
import com.example.telvono.api.APIAccess
import com.example.telvono.api.requests.getTelvoNoAPI
import com.example.telvono.api.requests.v1API

/** Signs a seed user in against the replacement server, as the app does once it starts signed in. */
fun signIn(email: String, password: String) {
    val user = getTelvoNoAPI(email, password).authenticateKUser().execute().body()!!
    UserStore.currentUser.value = user
    v1API = APIAccess.createService(user.email, null, user.authToken)
    APIAccess.isAuthenticated = true
}
