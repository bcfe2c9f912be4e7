/*
 * What a leaderboard ranks players by: check-ins or points.
 */
package com.example.data.models;

public enum LeaderboardType {
    CHECK_IN,
    POINTS
}
