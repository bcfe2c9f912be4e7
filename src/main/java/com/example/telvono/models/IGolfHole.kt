/*
 * Gson target for one hole's geometry: each feature, such as the green, bunker or tee box, becomes
 * an IGolfPath, alongside the hole number.
 */
package com.example.telvono.models

import com.google.gson.annotations.SerializedName

/**
 * index has no SerializedName, so Gson matches it by field name; any missing key stays null.
 */
data class IGolfHole (
    @SerializedName("Greencenter")
    val greenCenter: IGolfPath? = null,

    @SerializedName("Perimeter")
    val perimeter: IGolfPath? = null,

    @SerializedName("Teebox")
    val teeBox: IGolfPath? = null,

    @SerializedName("Bunker")
    val bunker: IGolfPath? = null,

    @SerializedName("Fairway")
    val fairway: IGolfPath? = null,

    @SerializedName("Centralpath")
    val central: IGolfPath? = null,

    @SerializedName("Teeboxcenter")
    val teeBoxCenter: IGolfPath? = null,

    @SerializedName("Green")
    val green: IGolfPath? = null,

    @SerializedName("HoleNumber")
    val holeNumber: Int? = null,

    val index: Int? = null
)
