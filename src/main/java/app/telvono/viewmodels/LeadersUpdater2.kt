/*
 * Replaces the profile view model's pointsLeaders with each received list, so its collectors get
 * the new leaders.
 */
package app.telvono.viewmodels

import com.example.telvono.models.AbbreviatedUser
import kotlinx.coroutines.flow.update

class LeadersUpdater2(private val viewModel: ProfileViewModel): (List<AbbreviatedUser>) -> Unit {

    override fun invoke(leaders: List<AbbreviatedUser>) {
        viewModel.pointsLeaders.update { leaders }
    }
}
