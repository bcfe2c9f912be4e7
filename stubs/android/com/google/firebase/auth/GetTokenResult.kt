// Part of the Firebase Auth stand-in (see com/google/firebase/auth/FirebaseAuth.kt).
package com.google.firebase.auth

class GetTokenResult(val token: String?)
