/*
 * Hit result or miss direction, each mapped by Gson to its lowercase wire string through
 * SerializedName.
 */
package com.example.data.models;

import com.google.gson.annotations.SerializedName;

public enum HitInRegulation {
    @SerializedName("unknown")
    UNKNOWN,
    @SerializedName("hit")
    HIT,
    @SerializedName("left")
    LEFT,
    @SerializedName("long")
    LONG,
    @SerializedName("right")
    RIGHT,
    @SerializedName("short")
    SHORT
}
