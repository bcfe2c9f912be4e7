/*
 * Carries an invitee's first name, last name and email, each defaulting to an empty string.
 */
package com.example.telvono.models

data class UserInvite(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = ""
)
