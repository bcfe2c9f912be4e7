/*
 * Finishes sign-in for a user whose Firebase ID-token task has completed: it rebuilds the shared
 * v1API client, reports email and telvono token through onCredentials, and saves this device's
 * installation under the user's username. It then publishes the user to UserStore and flags
 * APIAccess as authenticated.
 */
package app.telvono.viewmodels

import com.example.data.models.UserInstallation
import app.store.UserStore
import com.example.telvono.api.APIAccess
import com.example.telvono.api.requests.saveInstallation
import com.example.telvono.api.requests.v1API
import com.example.telvono.models.User
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult

class InstallationRegistrar(
    private val onCredentials: (String, String) -> Unit,
    private val viewModel: AuthViewModel,
    private val tokenTask: Task<GetTokenResult>
) : (User) -> Unit {
  override fun invoke(user: User) {
    // The shared client uses authToken, while the installation request below uses telvonoToken.
    v1API = APIAccess.createService(user.email, null, user.authToken)
    // Throws if email or telvonoToken is null, so the user must carry both here.
    onCredentials(user.email!!, user.telvonoToken!!)
    // Task.getResult throws if the task is unfinished or failed, and a null token throws here too,
    // so neither the user is stored nor authentication set in those cases.
    val installationId = tokenTask.result.token!!
    val api = APIAccess.createService(
        user.email,
        null,
        user.telvonoToken
    )
    val installation = UserInstallation()
    installation.installationId = installationId
    installation.os = "android"
    installation.osVersion = android.os.Build.VERSION.RELEASE
    // Manufacturer and model are joined with a single space.
    installation.device = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
    // Without a username no installation is saved, but the user is still stored and marked
    // authenticated below.
    user.username?.let {
      saveInstallation(api, it, installation, NoOpVoidCallback)
    }
    UserStore.currentUser.value = user
    APIAccess.getInstance().isAuthenticated = true

  }
}
