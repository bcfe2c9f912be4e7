/*
 * Records one marked shot on a hole: its position, distance, hole index, mark type, and the score
 * and scorecard keys.
 */
package app.shots

import androidx.annotation.NonNull
import androidx.room.PrimaryKey
import app.telvono.viewmodels.ShotType

data class LiveScoreShot(
    @NonNull @JvmField val lat: Double,
    @NonNull @JvmField val lon: Double,
    @NonNull @JvmField val score_key : String,
    @NonNull @JvmField val live_scorecard_key : String,
    @NonNull @JvmField val distance : Int,
    @NonNull @JvmField val holeIndex : Int,
    @NonNull @JvmField val markType : ShotType

) {
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var id: Int = 0

    /**
     * Builds an instance with zero numbers, empty keys and the ShotType.SHOT mark type.
     */
    constructor() : this(
        0.0,
        0.0,
        "",
        "",
        0,
        0,
        ShotType.SHOT
    )

}
