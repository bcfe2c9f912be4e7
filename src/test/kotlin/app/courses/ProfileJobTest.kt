package app.courses

import org.junit.Test
import testing.FromStart

/** The profile from the app's start: overview, rounds, a round's scorecard posted to GHIN and its statistics, statistics, bests, leaderboards. */
class ProfileJobTest : FromStart() {

    @Test
    fun overviewRoundPostedToGhinStatisticsAndBests() {
        start("alice@example.com", "birdie123") {
            menu("My Profile")
            waitFor("FRIENDS", "52", "POINTS", "CHECK INS")
            tap("Rounds")
            tap("Pecan Creek Links")
            tap("Post To GHIN")
            // The form holds the round's score (and the user's GHIN number) once it has loaded the round.
            waitForField("80")
            tap("Post")
            waitUntil("no GHIN post") {
                backend.server.ghinPosts.any { it["user_id"].asString == "usr-1" && it["adjusted_gross_score"].asInt == 80 }
            }
            // The round's own advanced statistics.
            tap("Stats")
            waitFor("Putts", "Scrambles")
            back()
            back()
            // Three steps back, from the round's statistics to the profile.
            back()
            tap("Advanced Stats")
            waitFor("Scoring Average", "20 Holes")
            tap("All Rounds")
            // Narrowing to the last round must remove the all-rounds hole total.
            tap("Last Round")
            waitGone("20 Holes")
            back()
            tap("Personal Bests")
            waitFor("Best Round", "75", "Most Birdies")
            back()
            // The app's leaderboards (points, then check-ins) open a leader's page.
            tap("Leaderboards")
            tap("Dave Diaz")
            waitFor("Dave's Profile")
        }
    }
}
