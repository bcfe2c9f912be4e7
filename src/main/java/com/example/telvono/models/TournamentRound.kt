package com.example.telvono.models

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

/**
 * A round of a tournament; state is "live" or "final" once play has begun.
 */
data class TournamentRound(
    val id: String? = null,
    val state: String? = null,
    val startAt: DateTime? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(state)
        dest.writeValue(startAt?.millis)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TournamentRound> {
            override fun createFromParcel(source: Parcel) = TournamentRound(
                source.readString(),
                source.readString(),
                (source.readValue(Long::class.java.classLoader) as Long?)?.let { DateTime(it) }
            )

            override fun newArray(size: Int) = arrayOfNulls<TournamentRound>(size)
        }
    }
}
