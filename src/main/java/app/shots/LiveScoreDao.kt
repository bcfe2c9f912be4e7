/*
 * Declares suspended calls to store a shot and list shots by scorecard key.
 */
package app.shots

interface LiveScoreDao {
    suspend fun insertLiveScoreShot(shot: LiveScoreShot)

    suspend fun getLiveScoreShots(scorecard_key: String): List<LiveScoreShot>

}
