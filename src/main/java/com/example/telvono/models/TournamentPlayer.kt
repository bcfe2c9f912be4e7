/*
 * Immutable team-player record that travels two ways: buildParameters turns it into the snake_case
 * JSON entry of a team registration, and the Parcelable code carries it between screens. The two
 * paths differ. The JSON merges paired fields such as postal and zip into one key, while the
 * parcel keeps each string field separately and leaves out only user.
 */
package com.example.telvono.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject

/**
 * A player of a tournament team, as the team registration sends and shows it.
 */
data class TournamentPlayer(
    val id: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val mainContact: Boolean = false,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postal: String? = null,
    val zip: String? = null,
    val handicap: String = "",
    val ghin: String? = null,
    val ghinNumber: String = "",
    val note: String? = null,
    val signupMessage: String? = null,
    val avatarURL: String? = null,
    val user: User? = null,
) : Parcelable {

    /**
     * String templating prints a null part as the text null; firstName null with lastName Smith
     * gives "null Smith".
     */
    fun getFullName(): String = "$firstName $lastName"

    /** The player's entry in a team registration body; unset values are left out. */
    fun buildParameters(): JsonObject {
        val params = JsonObject()
        params.addProperty("id", id)
        params.addProperty("first_name", firstName)
        params.addProperty("last_name", lastName)
        params.addProperty("email", email)
        params.addProperty("phone", phone)
        params.addProperty("main_contact", mainContact)
        params.addProperty("address", address)
        params.addProperty("city", city)
        params.addProperty("state", state)
        // Paired fields fall back on each other: postal null with zip 12345 sends postal 12345.
        // Likewise ghin wins over ghinNumber, and signupMessage wins over note.
        params.addProperty("postal", postal ?: zip)
        params.addProperty("handicap", handicap)
        params.addProperty("ghin_number", ghin ?: ghinNumber)
        params.addProperty("signup_message", signupMessage ?: note)
        return params
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(phone)
        // The boolean is written as an int and read back by comparing it with 1.
        dest.writeInt(if (mainContact) 1 else 0)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(postal)
        dest.writeString(zip)
        dest.writeString(handicap)
        dest.writeString(ghin)
        dest.writeString(ghinNumber)
        dest.writeString(note)
        dest.writeString(signupMessage)
        // user is not written, so a player read from a parcel has user null.
        dest.writeString(avatarURL)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TournamentPlayer> {
            // Positional and order-bound: the 17 reads match the writes above one for one.
            // handicap and ghinNumber fall back to empty because their types are non-null.
            override fun createFromParcel(source: Parcel) = TournamentPlayer(
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readInt() == 1, source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString() ?: "",
                source.readString(), source.readString() ?: "", source.readString(), source.readString(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<TournamentPlayer>(size)
        }
    }
}
