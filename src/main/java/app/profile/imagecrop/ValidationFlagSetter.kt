package app.profile.imagecrop

import androidx.compose.runtime.MutableState

// Stores the validation result reported by the password form.
class ValidationFlagSetter(private val validating: MutableState<Boolean>) : (Boolean) -> Unit {
    /**
     * Writes straight into the state that enables the Save button.
     */
    override fun invoke(value: Boolean) {
        validating.value = value
    }
}
