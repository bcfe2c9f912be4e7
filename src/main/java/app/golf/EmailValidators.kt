/*
 * Supplies a validation rule that accepts text matching Android's email pattern, treating null as
 * empty text.
 */
package app.golf

import android.util.Patterns
import app.ui.textfield.ValidationRule

object EmailValidators {
    val emailValidator = ValidationRule(
        isValid = {
            val pattern = Patterns.EMAIL_ADDRESS
            pattern.matcher(it ?: "").matches()
        },
        invalidLabel = "Email address not valid."
    )
}
