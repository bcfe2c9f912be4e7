package app.shots

import androidx.annotation.NonNull
import androidx.room.PrimaryKey

data class DBIGolfShape(
    @JvmField val i_golf_id: String,
    @JvmField val hole_number: Int,
    @JvmField val shape_type: String,
    @JvmField val points: String,
    @JvmField val status: Int
) {
    /**
     * Stays 0 until insert, when the generated key replaces it.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var id: Int = 0
}
