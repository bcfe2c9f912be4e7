package app.telvono.viewmodels

import com.example.telvono.models.AbbreviatedUser

class LeadersUpdater(val viewModel: ProfileViewModel) : (List<AbbreviatedUser>) -> Unit {
    override fun invoke(leaders: List<AbbreviatedUser>) {
        // The whole list replaces the previous one.
        viewModel.checkInLeaders.value = leaders
    }
}
