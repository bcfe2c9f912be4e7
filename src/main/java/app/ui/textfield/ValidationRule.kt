package app.ui.textfield

/**
 * A check for a text field value and the label shown when the check fails.
 */
class ValidationRule(
    val isValid: (String) -> Boolean = { true },
    val invalidLabel: String = ""
)
