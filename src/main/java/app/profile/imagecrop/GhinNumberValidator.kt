package app.profile.imagecrop

import com.example.telvono.models.User

// GHIN connect page: valid when the user has no GHIN number yet or the stored one parses as a number.
class GhinNumberValidator(private val user: User) : (String) -> Boolean {
    /**
     * The typed input is ignored; only the stored GHIN number decides, so a blank stored value
     * fails while null passes.
     */
    override fun invoke(input: String): Boolean {
        val ghin = user.ghinNumber
        if (ghin == null) return true
        val parsed = ghin.toDoubleOrNull()
        return parsed != null
    }
}
