/*
 * Describes one tracked request, as getData adds it to UserStore.pendingRequests.
 */
package com.example.telvono.api.requests

data class PendingRequest(
    val id: String,
    val endpoint: String,
    val label: String,
    val description: String,
    val requestGroup: RequestGroup = RequestGroup.NONE,
    val requiresAuth: Boolean = true
)
