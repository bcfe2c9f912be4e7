package app.navigation

/** The session part of a SessionKey. */
interface RouteType
