/*
 * Holds a draft player invite and combines it with the current user into screen state. Name and
 * email actions each replace one field of the draft, and an invite action sends the invite through
 * the v1 API.
 */
package app.telvono.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.PlayerAction
import app.golf.state.InvitePlayerState
import com.example.telvono.api.requests.inviteTelvonoUser
import com.example.telvono.api.requests.v1API
import com.example.telvono.models.UserInvite
import app.store.UserStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class InvitePlayerViewModel : ViewModel() {

    /**
     * Starts as an empty invite. Each field action swaps in a copy with one field changed, so the
     * combined state emits again.
     */
    val inviteState = MutableStateFlow( UserInvite() )

    // The first flow only takes part in the combine; the state is rebuilt from the invite and the user
    val state = combine( MutableStateFlow( InvitePlayerState() ), inviteState, UserStore.currentUser ) { _, invite, user ->
        InvitePlayerState( invite, user )
    }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L),
    InvitePlayerState())

    fun onEvent(event: PlayerAction) {

        when (event) {

            is PlayerAction.UpdatePlayerEmail -> {

                this.inviteState.update {

                    Log.d("Invite player update", "Email updated to ${event.email}" )
                    it.copy( email = event.email )
                }
            }

            is PlayerAction.UpdatePlayerFirstName -> {

                this.inviteState.update {

                    Log.d("Invite player update", "Email updated to ${event.firstName}" )
                    it.copy( firstName = event.firstName )
                }
            }

            is PlayerAction.UpdatePlayerLastName -> {

                this.inviteState.update {

                    Log.d("Invite player update", "Email updated to ${event.lastName}" )
                    it.copy( lastName = event.lastName )
                }
            }

            is PlayerAction.InvitePlayer -> {

                // Uses the inviter's id when the username is null. If both are null, the handler
                // returns before any request is made. The event's success action is wrapped as the
                // response callback.
                inviteTelvonoUser(
                    v1API,
                    userName = ( event.inviter.username ?: event.inviter.id ) ?: return,
                    userInvite = event.userInvite,
                    callback = GenericResponseCallback( onSuccess = event.success )
                )
            }

            else -> {}
        }
    }
}
