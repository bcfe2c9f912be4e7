/*
 * Publishes user search results to FriendsViewModel and sets its noResults flag to true exactly
 * when the returned list is empty.
 */
package app.telvono.viewmodels

import com.example.telvono.models.AbbreviatedUser

class FriendSearchResultsCallback(private val viewModel: FriendsViewModel) :
    (List<AbbreviatedUser>) -> Unit {
    override fun invoke(searchResults: List<AbbreviatedUser>) {
        viewModel.searchResults.value = searchResults
        viewModel.noResults.value = searchResults.isEmpty()
    }
}
