package com.example.data.models;

import serialization.ApiValue;

/**
 * Where a shot ended relative to its target, with lowercase wire values.
 */
public enum HitInRegulation {
    @ApiValue("unknown")
    UNKNOWN,
    @ApiValue("hit")
    HIT,
    @ApiValue("left")
    LEFT,
    @ApiValue("long")
    LONG,
    @ApiValue("right")
    RIGHT,
    @ApiValue("short")
    SHORT
}
