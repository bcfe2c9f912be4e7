/*
 * Accepts a user and does nothing, filling a required user callback.
 */
package app.telvono.viewmodels

import com.example.telvono.models.User

object IgnoreUserCallback: (User) -> Unit {
    override fun invoke(user: User) {}
}
