package com.example.data.models;

/**
 * One entry of a scorecard update's current or previous data; the app reads no fields of it yet.
 */
public class ScorecardUpdateExtra {
}
