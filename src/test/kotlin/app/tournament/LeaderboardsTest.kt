package app.tournament

import testing.signIn
import android.os.Looper
import app.actions.LeaderboardAction
import app.telvono.viewmodels.TournamentLeaderboardsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendRule

@RunWith(RobolectricTestRunner::class)
class LeaderboardsTest {
    @get:Rule
    val backend = BackendRule()

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /**
     * "E" gives 0, "+3" gives 3 and "-2" gives -2.
     */
    private fun toPar(total: String) = if (total == "E") 0 else total.removePrefix("+").toInt()

    @Test
    fun leaderboardsParseFromTheServerAndRankTeamsByScoreToPar() {
        signIn("carol@example.com", "par3carol")
        val vm = TournamentLeaderboardsViewModel()
        vm.handleEvent(LeaderboardAction.GetLeaderboards("trn-1"))
        waitFor { vm.leaderboards.value.isNotEmpty() }

        assertEquals(listOf("Gross", "Net", "Match Play"), vm.leaderboards.value.map { it.name })
        // With nothing picked yet, the first board is the selected one.
        assertEquals("lb-1", vm.selectedLeaderboard.value.id)
        // The first two boards are stroke boards; the third, match play, is checked on its own
        // below.
        for (board in vm.leaderboards.value.take(2)) {
            val scores = board.scores
            assertEquals(setOf("Archers", "Bakers"), scores.map { it.name }.toSet())
            // Rows are ordered by score to par, lowest first, so sorting must leave the list
            // unchanged.
            assertEquals(scores.map { toPar(it.netTotal) }.sorted(), scores.map { toPar(it.netTotal) })
            // Positions run 1, 2, … in row order, so even tied scores get distinct positions.
            assertEquals(scores.indices.map { it + 1 }, scores.map { it.position })
        }

        // Each row carries its team's played holes (best ball) as the round's nines.
        val bakers = vm.leaderboards.value[0].scores.first { it.name == "Bakers" }
        assertEquals(listOf(1, 2, 3, 4, 5, 6), bakers.roundScore.nines[0].scores.map { it.number })
        // The nines' hole scores add up to the row's total.
        assertEquals(bakers.totalScore.toInt(), bakers.roundScore.nines.sumOf { nine -> nine.scores.sumOf { it.score } })

        // Match play: holes both teams have played go to the lower best ball (Alice wins 4 of Bob's 6).
        val match = vm.leaderboards.value[2].scores.single()
        assertEquals(listOf("Archers", "Bakers"), match.matchScores.map { it.name })
        assertEquals("Archers 4 UP" to "6", match.matchResult to match.thru)

        // A team's result on one board, looked up by its key.
        vm.handleEvent(LeaderboardAction.GetLeaderboardResult("lb-2", "team-2"))
        // Waits for the looked-up team, then checks that the selected board moved to lb-2, named
        // Net.
        waitFor { vm.leaderboardScore.value.teamKey == "team-2" }
        assertEquals("Net", vm.selectedLeaderboard.value.name)
    }
}
