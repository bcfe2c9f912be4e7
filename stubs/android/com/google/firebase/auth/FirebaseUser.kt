// Part of the Firebase Auth stand-in (see com/google/firebase/auth/FirebaseAuth.kt).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class FirebaseUser internal constructor(
    open val uid: String,
    open val email: String?,
    private val idToken: String
) {
    /**
     * Ignores forceRefresh, which in Firebase makes it fetch a new token.
     */
    open fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))
}
