package app.ui.textfield

import com.example.data.models.HoleScore

data class GSScore(
    val hole: Int = 0,
    val par: Int = 0,
    val score: Int = 0,
    val handicapStrokes: Int? = null,
    val points: Float? = null,
    val isMatchPlay: Boolean = false
)
{
    /** Match play shows the points as a result; the score rows name it showNet. */
    val showNet: Boolean get() = isMatchPlay

    /**
     * Only hole, par and score come from HoleScore; handicapStrokes, points and isMatchPlay keep
     * this instance's values.
     */
    fun fromHoleScore(score: HoleScore): GSScore = copy(
        hole = score.hole,
        par = score.par,
        score = score.score,
    )
}
