/*
 * Lays out one player's scorecard row as four columns: name with handicap strokes and score to
 * par, a decrement button, a HoleScoreCell, and ScoreIconContent, with the last three sharing
 * score and setScore. The row's height in dp is reported through onHeightChanged whenever the row
 * is positioned.
 */
package scorecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole
import com.example.telvono.models.HoleScore
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import app.ui.theme.AppTheme

@Composable
fun showHoleScore(
    modifier: Modifier = Modifier, score: HoleScore = HoleScore(), setScore: (HoleScore, Int) -> Unit,
    toPar: Int, onHeightChanged: (Dp) -> Unit, holeNumber: Int = 18
) {
    val density = LocalDensity.current
    val screenWidthPx = 44.dp
    // Remembered per onHeightChanged and density so recompositions reuse one callback; the pixel
    // height is converted to dp here.
    val m = modifier.fillMaxSize(1f).onGloballyPositioned(remember(onHeightChanged, density) {
        { coordinates: LayoutCoordinates ->
            val height = with(density) { coordinates.size.height.toDp() }
            onHeightChanged(height)
        }
    })
    val alignment = Arrangement.spacedBy(AppTheme.LocalAppDimensions.current.spacing)
    val f = score.player.firstName ?: "User"
    val l = score.player.lastName ?: "Name"
    // A full name wins; otherwise first and last names are joined with separate defaults, e.g. a
    // null first name plus Lee gives "User Lee".
    val playerName = score.player.name ?: "$f $l"
    // When holeNumber is 9 the handicap is doubled before strokes are worked out.
    val playerHandicap = if (holeNumber == 9)  {
        score.player.handicap * 2
    } else score.player.handicap
    // One stroke per whole 18 of handicap, plus one when the remainder reaches liveScore.handicap:
    // handicap 22 gives 1 stroke, or 2 where liveScore.handicap is 4 or less.
    var handicapStrokes = if (playerHandicap > 0) floor(playerHandicap / 18).toInt() else 0 // 18 holes
    if ((playerHandicap.toInt() % 18) >= score.liveScore.handicap) {
        handicapStrokes++
    }
    // Shows E at zero, the bare negative number below par, and a plus prefix above par, e.g. +3.
    val scoreString = if (toPar == 0) {
        "E"
    } else if (toPar < 0) {
        toPar.toString()
    } else "+".plus(toPar)

    val columnsData = ColumnsSpec(columns = arrayOf(
        SectionLayout2(
            sections = arrayOf(SectionSpec(items = arrayOf(
                SectionItem(view = { HoleScoreContent(score, playerName, Ref.IntRef().also { it.element = handicapStrokes })() }),

                SectionItem(type = TextRole.BODY_REGULAR, text = scoreString, weight = 0.7f)
            ))), spacing = 1f,
        ),
        SectionLayout2(sections = arrayOf(
            SectionSpec(items = arrayOf(SectionItem(view = {
                ScoreIconButtonContent(score, setScore)
            }))))
        ),
        SectionLayout2(sections = arrayOf(
            SectionSpec(items = arrayOf(SectionItem(view = {
                HoleScoreCell(screenWidthPx, score, setScore)
            }))))
        ),
        SectionLayout2(sections = arrayOf(
            SectionSpec(items = arrayOf(
                SectionItem(view = {
                    ScoreIconContent(score, setScore)()
                })))))
    )
    )
    SectionsContent(m, columnsData, alignment)
}
