/*
 * Requests a user by id and passes a non-null result to UserUpdater. It calls onSuccess once the
 * request call returns, outside the response lambda.
 */
package app.telvono.viewmodels

import com.example.telvono.api.requests.getRemoteKotlinUser
import com.example.telvono.api.requests.v1API

class RemoteUserFetchAction(
    private val owner: GolfDataViewModel,
    private val userId: String,
    private val onSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        getRemoteKotlinUser(v1API, userId) { it?.let(UserUpdater) }
        onSuccess()
    }
}
