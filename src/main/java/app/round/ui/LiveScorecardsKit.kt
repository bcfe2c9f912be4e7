package app.round.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.textfield.ButtonVariant
import app.ui.textfield.StatusTag
import app.ui.theme.Color2

/** The emphasized font weight under the name the live scorecard cards use. */
val Color2.emphasis: FontWeight get() = emphasized

/** The badge over a live round's card. */
object LiveRoundBadgeComposables {
    /**
     * This is held as a lambda value so it can be handed over as a composable slot. It takes no
     * round, so every live card shows the same LIVE tag.
     */
    val liveRoundBadgeLambda: @Composable () -> Unit = {
        StatusTag(text = "LIVE", style = ButtonVariant.TONAL, color = ButtonVariant.PRIMARY)
    }
}

/** A card's Continue Round / Play Now button ([RoundPrimaryButtonsLambda]). */
@Composable
internal fun ScorecardLayoutLambdaPrimary(onAction: ((UserLiveScorecard) -> Unit)?, round: UserLiveScorecard) =
    RoundPrimaryButtonsLambda(onAction, round).invoke()

/** A card's Quit Round / Decline Invitation button ([RoundSecondaryButtonsLambda]). */
@Composable
internal fun ScorecardLayoutLambdaSecondary(onQuit: ((UserLiveScorecard) -> Unit)?, round: UserLiveScorecard) =
    RoundSecondaryButtonsLambda(onQuit, round).invoke()

/**
 * [ScorecardCarousel] with a card's primary button (Continue Round / Play Now) running
 * [onCarouselItemSelected] and its secondary one (Quit Round / Decline) [onCarouselItemLongPress].
 */
@Composable
fun ScorecardCarousel(
    tournaments: List<UserLiveScorecard>,
    onCarouselItemSelected: (UserLiveScorecard) -> Unit,
    onCarouselItemLongPress: (UserLiveScorecard) -> Unit
) = ScorecardCarousel(scorecards = tournaments, onSelect = onCarouselItemSelected, onOpen = onCarouselItemLongPress)
