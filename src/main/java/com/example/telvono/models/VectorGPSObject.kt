/*
 * Holds map layers parsed by Gson, which matches each capitalized JSON key to a field through
 * @SerializedName. Every parameter has a default, so a key missing from the JSON leaves its field
 * null, or HoleCount at 0.
 */
package com.example.telvono.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Seven layers are typed as IGolfPath or IGolfHoles, and the other seven stay raw JsonObject trees
 * that callers must read by key.
 */
data class VectorGPSObject(
    @SerializedName("Path") val path: IGolfPath? = null,
    @SerializedName("Water") val water: IGolfPath? = null,
    @SerializedName("Clubhouse") val clubhouse: IGolfPath? = null,
    @SerializedName("Background") val background: IGolfPath? = null,
    @SerializedName("Tree") val tree: IGolfPath? = null,
    @SerializedName("Creek") val creek: IGolfPath? = null,
    @SerializedName("Holes") val holes: IGolfHoles? = null,
    @SerializedName("HoleCount") var holeCount: Int = 0,
    @SerializedName("Bridge") val bridge: JsonObject? = null,
    @SerializedName("Vegetation") val vegetation: JsonObject? = null,
    @SerializedName("Pond") val pond: JsonObject? = null,
    @SerializedName("Rock") val rock: JsonObject? = null,
    @SerializedName("Sand") val sand: JsonObject? = null,
    @SerializedName("Lake") val lake: JsonObject? = null,
    @SerializedName("Lava") val lava: JsonObject? = null
)
