/*
 * Tournament round record. From JSON, the keys name and round_number map to displayName and
 * number. It is passed between screens as a Parcelable whose reads follow its writes one for one.
 */
package com.example.telvono.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A round of a tournament; state is "live" or "final" once play has begun.
 */
data class TournamentRound(
    val id: String? = null,
    val state: String? = null,
    val startAt: DateTime? = null,
    @SerializedName("name") val displayName: String? = null,
    @SerializedName("round_number") val number: Int = 0,
    val numberOfHoles: Int = 18,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(state)
        // writeValue tags the type, so a null startAt survives the parcel. Only the instant in
        // milliseconds is kept, and it is rebuilt as a DateTime in the device's default zone.
        dest.writeValue(startAt?.millis)
        dest.writeString(displayName)
        dest.writeInt(number)
        dest.writeInt(numberOfHoles)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TournamentRound> {
            override fun createFromParcel(source: Parcel) = TournamentRound(
                source.readString(),
                source.readString(),
                (source.readValue(Long::class.java.classLoader) as Long?)?.let { DateTime(it) },
                source.readString(),
                source.readInt(),
                source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<TournamentRound>(size)
        }
    }
}
