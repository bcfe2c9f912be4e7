package app.telvono.viewmodels

/**
 * The profile screens' name for GolfDataViewModel: the profile, its settings and the user's
 * personal bests, leaders and rounds.
 */
typealias ProfileViewModel = GolfDataViewModel
