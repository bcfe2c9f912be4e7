/*
 * Tags each tracked request with an area; NONE is used when no group is given.
 */
package com.example.telvono.api.requests

enum class RequestGroup {
    NONE, AUTH, TOURNAMENT, LIVE_SCORECARD, USER, COURSE
}
