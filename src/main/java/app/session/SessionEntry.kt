package app.session

/** Base class of the entries kept per session; SessionKey extends it. */
abstract class SessionEntry
