/*
 * Callback that ignores the response body and asks the owner to refetch friends, passing onSuccess
 * along wrapped in CallbackInvoker.
 */
package app.telvono.viewmodels

import com.example.data.models.GenericResponse

class GenericResponseHandler(private val owner: UserDetailViewModel, private val onSuccess: () -> Unit) :
    (GenericResponse) -> Unit {
    override fun invoke(p1: GenericResponse) {
        owner.fetchFriends(CallbackInvoker(onSuccess))
    }
}
