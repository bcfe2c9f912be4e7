package app.courses

import org.junit.Test
import testing.FromStart

/** The profile from the app's start: overview, rounds, a round's scorecard posted to GHIN, statistics, bests. */
class ProfileJobTest : FromStart() {

    @Test
    fun overviewRoundPostedToGhinStatisticsAndBests() {
        start("alice@example.com", "birdie123") {
            menu("My Profile")
            waitFor("FRIENDS", "52", "POINTS", "CHECK INS")
            tap("Rounds")
            tap("Pecan Creek Links")
            tap("Post To GHIN")
            tap("Post")
            waitUntil("no GHIN post") {
                api("alice@example.com", "birdie123").getNotifications().execute().body()!!.ghin.orEmpty().isNotEmpty()
            }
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
