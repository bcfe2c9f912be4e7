/*
 * Friend search text, list and results; emptySearchResults is stored separately, so it must be
 * kept consistent with searchResults.
 */
package app.golf.state

import com.example.telvono.models.AbbreviatedUser

data class FriendState(
    val friendSearch: String = "",
    val friendList: List<AbbreviatedUser> = emptyList(),
    val searchResults: List<AbbreviatedUser> = emptyList(),
    val emptySearchResults: Boolean = false
)
