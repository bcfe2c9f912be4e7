/*
 * Renders one hole's column of a scorecard. HoleScoreRow classifies the score against par and
 * stacks ScoreBox cells for the hole number, par, an optional row of dots, the score and an
 * optional points value or result icon. ScoreBox adds a background for its ScoreBoxType and draws
 * a circle or square marker for its ScoreType behind centred text. When its text is blank, it
 * calls a caller-supplied slot instead. Colors and shapes come from MaterialTheme and spacing from
 * LocalDimens at composition time.
 */
package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalDimens

@Composable
fun HoleScoreRow(
    modifier: Modifier = Modifier,
    holeNumber: Int,
    par: Int,
    score: Int,
    count: Int? = null,
    points: Float? = null,
    showResultIcon: Boolean = false,
    isStartingHole: Boolean = false,
) {
    // A negative difference means under par, so par 4 with score 3 gives -1.
    val difference = score - par
    // A score of 0 is treated as not entered and forced to SCORE_PAR, which draws no marker.
    // Otherwise par 5 with score 3 gives -2 and EAGLE, and par 3 with score 6 gives +3 and DOUBLE,
    // so DOUBLE covers anything two or more over par.
    val scoreType = if (score == 0) ScoreType.SCORE_PAR else when {
        difference < -1 -> ScoreType.SCORE_EAGLE
        difference == -1 -> ScoreType.SCORE_BIRDIE
        difference == 1 -> ScoreType.SCORE_BOGIE
        difference > 1 -> ScoreType.SCORE_DOUBLE
        else -> ScoreType.SCORE_PAR
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The starting hole gets the secondary-colored cell instead of the surfaceVariant one.
        ScoreBox(
            modifier = Modifier.fillMaxWidth(),
            text = holeNumber.toString(),
            scoreBoxType =
                if (isStartingHole) ScoreBoxType.STARTING_HOLE else ScoreBoxType.HOLE
        )
        ScoreBox(
            modifier = Modifier.fillMaxWidth(),
            text = par.toString(),
            scoreBoxType = ScoreBoxType.PAR
        )
        // One 4dp primary dot is drawn per unit of count, because IntArray(count) only serves to
        // repeat count times. A count of 0 still leaves an empty 4dp-high row in the column, and
        // count must not be negative since IntArray rejects negative sizes.
        if (count != null) {
            Row(
                modifier = Modifier.height(4.dp),
                horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingSmall)
            ) {
                IntArray(count).forEach {
                    Box(
                        modifier = Modifier
                            .size(4.dp)
                            .background(
                                color = MaterialTheme.colorScheme.primary,
                                shape = CircleShape
                            )
                    )
                }
            }
        }
        // Unlike the other cells, this one does not fill the width, so the marker stays a fixed
        // square. An unentered score shows "-", which is not "0", so ScoreBox still draws the text
        // with no marker.
        ScoreBox(
            modifier = Modifier,
            text = if (score == 0) "-" else score.toString(),
            scoreBoxType = ScoreBoxType.SCORE,
            scoreType = scoreType
        )
        if (points != null) {
            // Passing no text makes ScoreBox fall through to the content slot. Exactly 1f shows
            // the win check, exactly 0.5f a faded tie dash, and any other value, 0f included, a
            // faded cross.
            if (showResultIcon) {
                ScoreBox(
                    modifier = Modifier.fillMaxWidth(),
                    scoreBoxType = ScoreBoxType.SCORE,
                    content = { iconModifier ->
                        when(points) {
                            1f -> Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = "win",
                                modifier = iconModifier,
                            )
                            0.5f -> Icon(
                                imageVector = Icons.Filled.Remove,
                                contentDescription = "tie",
                                modifier = iconModifier.alpha(0.3f),
                            )
                            else -> Icon(
                                imageVector = Icons.Outlined.Close,
                                contentDescription = "loss",
                                modifier = iconModifier.alpha(0.3f),
                            )
                        }
                    })
            } else {
                // Float.toString yields text such as "1.0", "0.5" or "0.0". None of these equals
                // "0", so a zero-point cell still shows its text.
                ScoreBox(
                    modifier = Modifier.fillMaxWidth(),
                    text = points.toString(),
                    scoreBoxType = ScoreBoxType.POINTS,
                )
            }
        }
    }
}

@Composable
fun ScoreBox(
    modifier: Modifier = Modifier,
    text: String = "",
    scoreBoxType: ScoreBoxType,
    scoreType: ScoreType? = null,
    content: @Composable (Modifier) -> Unit = {},
) {
    // Every cell is 32dp high, and markers are shrunk by the border width to 30dp so their outline
    // fits inside the cell.
    val boxSize = 32.dp
    val borderWidth = 2.dp
    val boxTypeModifier = when (scoreBoxType) {
        ScoreBoxType.HOLE -> Modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = MaterialTheme.shapes.extraSmall
            )
            .border(1.dp, MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.extraSmall)
        ScoreBoxType.STARTING_HOLE -> Modifier
            .background(
                color = MaterialTheme.colorScheme.secondary,
                shape = MaterialTheme.shapes.extraSmall
            )
            .border(1.dp, MaterialTheme.colorScheme.secondary, MaterialTheme.shapes.extraSmall)
        ScoreBoxType.PAR -> Modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = MaterialTheme.shapes.extraSmall
            )
        // Score and points cells get no background, so only the marker and text are visible.
        ScoreBoxType.SCORE -> Modifier
        ScoreBoxType.POINTS -> Modifier
    }
    // The caller's modifier comes first, so it sets the width, and the fixed height is applied
    // after the type background.
    Box(
        modifier = modifier
            .then(boxTypeModifier)
            .height(boxSize)
    ) {
        // A "0" leaves the box without marker or content.
        if (text == "0") return

        if (scoreType != null) {
            // Circle or square outline marking the score relative to par.
            val markerModifier = when (scoreType) {
                // Eagle is a filled circle, so its text color switches to onPrimary below to stay
                // readable.
                ScoreType.SCORE_EAGLE -> Modifier
                    .border(borderWidth, MaterialTheme.colorScheme.primary, CircleShape)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
                    .size(boxSize - borderWidth)
                ScoreType.SCORE_BIRDIE -> Modifier
                    .border(borderWidth, MaterialTheme.colorScheme.primary, CircleShape)
                    .size(boxSize - borderWidth)
                // Par yields a bare Modifier, so the marker Box has no size and draws nothing.
                ScoreType.SCORE_PAR -> Modifier
                ScoreType.SCORE_BOGIE -> Modifier
                    .border(borderWidth, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.extraSmall)
                    .size(boxSize - borderWidth)
                // Double and worse is a filled square, so its text also uses onPrimary.
                ScoreType.SCORE_DOUBLE -> Modifier
                    .border(borderWidth, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.extraSmall)
                    .background(MaterialTheme.colorScheme.primary, MaterialTheme.shapes.extraSmall)
                    .size(boxSize - borderWidth)
            }
            // The marker is composed before the text so that the text is drawn on top of it.
            Box(modifier = markerModifier.align(Alignment.Center))
        }
        if (text.isNotBlank()) {
            // Filled markers take onPrimary, and outlined or absent markers take primary. With no
            // scoreType, the color follows the box type instead, so hole, starting hole and points
            // cells match their backgrounds.
            val cellColor = when (scoreType) {
                ScoreType.SCORE_EAGLE -> MaterialTheme.colorScheme.onPrimary
                ScoreType.SCORE_BIRDIE -> MaterialTheme.colorScheme.primary
                ScoreType.SCORE_PAR -> MaterialTheme.colorScheme.primary
                ScoreType.SCORE_BOGIE -> MaterialTheme.colorScheme.primary
                ScoreType.SCORE_DOUBLE -> MaterialTheme.colorScheme.onPrimary
                null -> when (scoreBoxType) {
                    ScoreBoxType.HOLE -> MaterialTheme.colorScheme.onSurfaceVariant
                    ScoreBoxType.STARTING_HOLE -> MaterialTheme.colorScheme.onSecondary
                    ScoreBoxType.PAR -> MaterialTheme.colorScheme.primary
                    ScoreBoxType.SCORE -> MaterialTheme.colorScheme.primary
                    ScoreBoxType.POINTS -> MaterialTheme.colorScheme.onSurfaceVariant
                }
            }
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = cellColor,
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
            )
        } else {
            // The slot gets a centred modifier half the cell size, 16dp. HoleScoreRow chains alpha
            // onto that modifier for its faded icons.
            content(
                Modifier
                    .align(Alignment.Center)
                    .size(boxSize / 2)
            )
        }
    }
}
