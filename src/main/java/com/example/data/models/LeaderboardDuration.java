/*
 * Time window a leaderboard covers: monthly or all time.
 */
package com.example.data.models;

public enum LeaderboardDuration {
    MONTHLY,
    ALL_TIME
}
