package com.example.telvono.models

/**
 * A tournament player made from a TelvoNo user, under the given player id (the player the user
 * takes over on a team).
 */
fun createPlayerFromUser(user: User, mainContact: Boolean, id: String?): TournamentPlayer = TournamentPlayer(
    id = id,
    firstName = user.firstName,
    lastName = user.lastName,
    email = user.email,
    phone = user.phone,
    mainContact = mainContact,
    address = user.address,
    city = user.city,
    state = user.state,
    postal = user.postal,
    ghinNumber = user.ghinNumber.orEmpty(),
    avatarURL = user.avatarUrl,
    user = user
)
