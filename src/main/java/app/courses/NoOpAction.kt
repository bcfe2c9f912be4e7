/*
 * Does nothing when invoked, for use as a callback where no follow-up is wanted.
 */
package app.courses

internal object NoOpAction : () -> Unit { override fun invoke() { /* no-op */ } }
