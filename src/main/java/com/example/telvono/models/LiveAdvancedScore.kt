/*
 * Carries one hole's advanced stats, which Gson reads and writes under snake_case keys, and moves
 * them between Android components as a Parcel. writeToParcel and CREATOR must handle the ten
 * fields in the same order and with the same types.
 */
package com.example.telvono.models

import android.os.Parcel
import android.os.Parcelable
import com.example.data.models.HitInRegulation
import com.google.gson.annotations.SerializedName

data class LiveAdvancedScore(
    @field:SerializedName("saved")
    @get:JvmName("isSaved")
    var saved: Boolean = false,

    @field:SerializedName("position")
    var position: Int = 0,

    @field:SerializedName("hole_number")
    var holeNumber: Int = 0,

    @field:SerializedName("fairway")
    var fairway: HitInRegulation = HitInRegulation.UNKNOWN,

    @field:SerializedName("green")
    var green: HitInRegulation = HitInRegulation.UNKNOWN,

    @field:SerializedName("putts")
    var putts: Int = 0,

    @field:SerializedName("penalties")
    var penalties: Int = 0,

    @field:SerializedName("sand_shots")
    var sandShots: Int = 0,

    @field:SerializedName("created_at")
    var createdAt: String = "",

    @field:SerializedName("updated_at")
    var updatedAt: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean goes out as 1 or 0, and createFromParcel treats only 1 as true.
        dest.writeInt(if (saved) 1 else 0)
        dest.writeInt(position)
        dest.writeInt(holeNumber)
        // Enums travel by name, so valueOf throws on reading if the name matches no
        // HitInRegulation constant.
        dest.writeString(fairway.name)
        dest.writeString(green.name)
        dest.writeInt(putts)
        dest.writeInt(penalties)
        dest.writeInt(sandShots)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveAdvancedScore> {
            // Arguments follow constructor order, which matches the write order; null timestamp
            // strings come back as empty strings.
            override fun createFromParcel(source: Parcel) = LiveAdvancedScore(
                source.readInt() == 1, source.readInt(), source.readInt(),
                HitInRegulation.valueOf(source.readString()!!), HitInRegulation.valueOf(source.readString()!!),
                source.readInt(), source.readInt(), source.readInt(), source.readString() ?: "", source.readString() ?: ""
            )

            override fun newArray(size: Int) = arrayOfNulls<LiveAdvancedScore>(size)
        }
    }
}
