// Stand-in for the Intercom support-messenger SDK, whose dependency closure is not served here.
// It keeps the session state the app's calls set (initialised, logged-in user, attributes) and
// records what the app asked to present, so that "Help" can be seen to open the messenger.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor(val apiKey: String, val appId: String) {
    var userId: String? = null
        private set
    var loggedIn = false
        private set
    var attributes: UserAttributes? = null
        private set
    /** The spaces presented so far, newest last. */
    val presented = mutableListOf<IntercomSpace>()

    /**
     * Calls onSuccess at once; Intercom registers over the network first.
     */
    fun loginUnidentifiedUser(callback: IntercomStatusCallback) {
        userId = null
        loggedIn = true
        callback.onSuccess()
    }

    fun loginIdentifiedUser(registration: Registration, callback: IntercomStatusCallback) {
        userId = registration.userId
        loggedIn = true
        callback.onSuccess()
    }

    fun updateUser(attributes: UserAttributes) {
        this.attributes = attributes
    }

    fun logout() {
        userId = null
        attributes = null
        loggedIn = false
    }

    /**
     * Only records the space; Intercom would open the messenger.
     */
    fun present(space: IntercomSpace = IntercomSpace.Messages) {
        presented.add(space)
    }

    companion object {
        private var instance: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            instance = Intercom(apiKey, appId)
        }

        @JvmStatic
        fun client(): Intercom = instance ?: error("Intercom.initialize was not called")
    }
}

enum class IntercomSpace { Home, Messages, HelpCenter }

class IntercomError(val errorCode: Int, val errorMessage: String)

interface IntercomStatusCallback {
    fun onSuccess()
    fun onFailure(intercomError: IntercomError)
}

class UserAttributes private constructor(val name: String?, val email: String?) {
    class Builder {
        private var name: String? = null
        private var email: String? = null
        fun withName(name: String?) = apply { this.name = name }
        fun withEmail(email: String?) = apply { this.email = email }
        fun build() = UserAttributes(name, email)
    }
}
