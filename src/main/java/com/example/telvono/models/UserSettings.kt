/*
 * Wraps one User value; it has no default, so a User must always be supplied.
 */
package com.example.telvono.models

data class UserSettings(
    val user: User
)
