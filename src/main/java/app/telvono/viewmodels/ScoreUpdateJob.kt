/*
 * Pairs a score key with a reassignable coroutine Job reference.
 */
package app.telvono.viewmodels

import kotlinx.coroutines.Job

/**
 * Equality and hashCode include job, so reassigning it changes both.
 */
data class ScoreUpdateJob(public val scoreKey: String = "", public var job: Job? = null)
