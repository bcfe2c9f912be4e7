/*
 * Group of players a leaderboard ranks: global, state, facility or friends.
 */
package com.example.data.models;

public enum LeaderboardScope {
    GLOBAL,
    STATE,
    FACILITY,
    FRIENDS
}
