package app.profile.imagecrop

import app.actions.UserAction3

// GHIN connect page: forwards the typed GHIN number as an action.
class GhinInputCallbackWrapper(private val onChange: (UserAction3) -> Unit) : (String) -> Unit {
    /**
     * Every keystroke becomes one SetGHIN action, with no trimming or checking here.
     */
    override fun invoke(input: String) {
        onChange(UserAction3.SetGHIN(input))
    }
}
