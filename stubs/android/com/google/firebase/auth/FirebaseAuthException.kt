// Part of the Firebase Auth stand-in (see com/google/firebase/auth/FirebaseAuth.kt).
package com.google.firebase.auth

open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
