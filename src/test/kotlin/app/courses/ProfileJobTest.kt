package app.courses

import org.junit.Test
import testing.FromStart

/** The profile from the app's start: overview, rounds and a round's scorecard, statistics, bests. */
class ProfileJobTest : FromStart() {

    @Test
    fun overviewRoundsStatisticsAndBests() {
        start("alice@example.com", "birdie123") {
            menu("My Profile")
            waitFor("FRIENDS", "52", "POINTS", "CHECK INS")
            tap("Rounds")
            tap("Pecan Creek Links")
            waitFor("Round Summary", "Post To GHIN")
            back()
            back()
            tap("Advanced Stats")
            waitFor("Scoring Average", "20 Holes")
            tap("All Rounds")
            tap("Last Round")
            waitGone("20 Holes")
            back()
            tap("Personal Bests")
            waitFor("Best Round", "75", "Most Birdies")
        }
    }
}
