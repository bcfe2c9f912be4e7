/*
 * Runs a live round against the replacement server. It signs in, starts a scorecard, loads it into
 * a ScoringViewModel, and edits the first score twice 2 s apart. Then it reads the server's copy
 * to see that only the later edit arrives, 3 s after it was made.
 */
package scorecard

import testing.pageRules
import androidx.compose.ui.test.junit4.createComposeRule
import app.actions.LiveScorecardAction
import app.telvono.viewmodels.ScoringViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule

/** Scoring a live round: the score's debounce and sync. */
@RunWith(RobolectricTestRunner::class)
class ScoringTest {
    private val backend = BackendRule()
    private val composeRule = createComposeRule()

    /**
     * pageRules sets the order: the backend starts first, then the host activity is registered,
     * then the compose rule runs.
     */
    @get:Rule
    val rules: TestRule = pageRules(backend, composeRule)

    /**
     * Reads the server's stored value, not the view model's.
     */
    private fun firstScore(key: String) = LiveRound.fetch(key).rounds.first().scores.first().score

    @Test
    fun onlyTheLastEditWithinThreeSecondsIsSentThenMarkedSynced() {
        LiveRound.signIn()
        val card = LiveRound.start()
        val vm = ScoringViewModel()
        vm.onEvent(LiveScorecardAction.GetLiveScorecard(card.liveScorecardKey))
        // Waits until the view model holds the scorecard's holes, since the first score comes from
        // them.
        LiveRound.idle { vm.holes.value.isNotEmpty() }
        val score = vm.holes.value.first().scores.first()
        vm.onEvent(LiveScorecardAction.UpdateHoleScore(score, 5, false))
        LiveRound.idle(2000)
        vm.onEvent(LiveScorecardAction.UpdateHoleScore(score, 4, false))
        // Right after an edit the local score is marked unsynchronized.
        assertTrue(!vm.holes.value.first().scores.first().synchronized)
        LiveRound.idle(2000)
        // At 4000 ms the first edit (at 0) has passed 3 s but the server still holds 0. The second
        // edit (at 2000) replaced it before it was sent.
        assertEquals(0, firstScore(card.liveScorecardKey))
        // Past 5000 ms, 3 s after the second edit, the value is sent. The wait ends once the local
        // score reads synchronized.
        LiveRound.idle(1500) { vm.holes.value.first().scores.first().synchronized }
        assertEquals(4, firstScore(card.liveScorecardKey))
        assertTrue(vm.holes.value.first().scores.first().synchronized)
    }
}
