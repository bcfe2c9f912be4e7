/*
 * Holds a created account's id, notice and User; each field defaults to null.
 */
package com.example.telvono.models

data class NewlyCreatedAccount(
    var id: String? = null,
    val notice: String? = null,
    val user: User? = null
)
