package app.round.ui

/**
 * How the signed-in user stands in a live round: playing it (ACTIVE) or invited to it (INVITED).
 */
enum class RoundStatus { ACTIVE, INVITED }
