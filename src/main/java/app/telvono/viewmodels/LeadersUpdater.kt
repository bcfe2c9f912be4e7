package app.telvono.viewmodels

class LeadersUpdater(val viewModel: ProfileViewModel) : (List<*>) -> Unit {
    override fun invoke(leaders: List<*>) {
        // Elements are untyped; the whole list replaces the previous one.
        viewModel.checkInLeaders.value = leaders
    }
}
