/*
 * Holds sign-up details; each field is nullable but defaults to an empty string, not null.
 */
package com.example.telvono.models

data class NewAccount(
    var email: String? = "",
    val phone: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val username: String? = "",
    val password: String? = "",
    val passwordConfirmation: String? = ""
)
