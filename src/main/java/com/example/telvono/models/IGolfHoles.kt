/*
 * Gson reads the JSON Hole array into holes, null when absent.
 */
package com.example.telvono.models

import com.google.gson.annotations.SerializedName

data class IGolfHoles (
    @SerializedName("Hole")
    val holes: List<IGolfHole>? = null
)
