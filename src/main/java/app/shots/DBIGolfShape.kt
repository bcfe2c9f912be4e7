package app.shots

import androidx.annotation.NonNull
import androidx.room.PrimaryKey

data class DBIGolfShape(
    val i_golf_id: String,
    val hole_number: Int,
    val shape_type: String,
    val points: String,
    val status: Int
) {
    /**
     * Stays 0 until insert, when the generated key replaces it.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
