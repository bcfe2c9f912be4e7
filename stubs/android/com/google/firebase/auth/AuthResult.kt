// Part of the Firebase Auth stand-in (see com/google/firebase/auth/FirebaseAuth.kt).
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
