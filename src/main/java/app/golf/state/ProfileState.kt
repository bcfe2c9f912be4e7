/*
 * Groups profile values into one immutable data class whose fields are replaced through copy().
 * equals and hashCode use all eleven constructor fields, so two states with equal contents compare
 * equal.
 */
package app.golf.state

import app.telvono.viewmodels.LeaderboardTimeRange
import com.example.data.models.RoundSummary
import com.example.data.models.ScoringStatisticSet
import com.example.data.models.UserNotifications
import com.example.data.models.advancedscoring.AdvancedScoringResults
import com.example.telvono.models.AbbreviatedUser
import com.example.telvono.models.PersonalBest
import com.example.telvono.models.User

/**
 * Object fields default to new instances from their no-argument constructors and lists default to
 * empty. advancedStatsFilter starts at LeaderboardTimeRange.ALL_TIME.
 */
data class ProfileState(
    val profileUpdated: Boolean = false,
    val currentUser: User = User(),
    val scorecards: List<RoundSummary> = emptyList(),
    val friends: List<AbbreviatedUser> = emptyList(),
    val checkInLeaders: List<AbbreviatedUser> = emptyList(),
    val pointLeaders: List<AbbreviatedUser> = emptyList(),
    val personalBests: List<PersonalBest> = emptyList(),
    val notifications: UserNotifications = UserNotifications(),
    val scoringStatistics: ScoringStatisticSet = ScoringStatisticSet(),
    val filteredAdvancedScoringResults: AdvancedScoringResults = AdvancedScoringResults(),
    val advancedStatsFilter: LeaderboardTimeRange = LeaderboardTimeRange.ALL_TIME
)
