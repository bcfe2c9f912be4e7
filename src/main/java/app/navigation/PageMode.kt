package app.navigation

/** The kind part of a SessionKey. */
interface PageMode
