/*
 * Copies each received personal-best array into a list and sets it as the profile view model's
 * personalBests value.
 */
package app.telvono.viewmodels

import com.example.telvono.models.PersonalBest
import kotlinx.coroutines.flow.update

class PersonalBestsUpdater(private val viewModel: ProfileViewModel): (Array<PersonalBest>) -> Unit {

    override fun invoke(personalBestArray: Array<PersonalBest>) {
        viewModel.personalBests.update { personalBestArray.toList() }
    }
}
