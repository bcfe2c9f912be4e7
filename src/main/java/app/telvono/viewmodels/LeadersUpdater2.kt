package app.telvono.viewmodels

import kotlinx.coroutines.flow.update

/**
 * Replaces the points leaders wholesale with each result; nothing is merged.
 */
class LeadersUpdater2(private val viewModel: ProfileViewModel): (List<Any>) -> Unit {

    override fun invoke(leaders: List<Any>) {
        viewModel.pointsLeaders.update { leaders }
    }
}
