// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served here.
// It keeps only the members the app calls. signInWithCustomToken accepts the custom token that the
// replacement server (stubs/server) hands out as the user's firebase_token: a JWT-shaped string whose
// payload carries "uid". The stand-in checks nothing with Google; its ID token is the custom token
// itself, which the replacement server checks at POST /v2/authenticate.json.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCustomToken(token: String): Task<AuthResult> {
        // Unlike Firebase, only the payload's uid and email are read; no signature or expiry check
        // is made.
        val claims = try {
            val payload = token.split(".")[1]
            JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
        } catch (e: Exception) {
            return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect."))
        }
        val uid = claims.optString("uid")
        if (uid.isEmpty()) {
            return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token has no uid."))
        }
        val user = FirebaseUser(uid, claims.optString("email").ifEmpty { null }, token)
        currentUser = user
        return Tasks.forResult(object : AuthResult {
            override val user: FirebaseUser = user
        })
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = instance
    }
}
