/*
 * Supplier that asks AuthManager.getInstance for a manager with the captured Context on every
 * call.
 */
package app.navigation

import android.content.Context
import app.auth.AuthManager

class ContextSupplierLambda(
    private val context: Context
) : () -> AuthManager {

    override fun invoke(): AuthManager =
        AuthManager.getInstance(context)
}
