/*
 * Gson maps a JSON object's Description, Type and Size keys here; absent keys stay null.
 */
package com.example.telvono.models

import com.google.gson.annotations.SerializedName

data class IGolfAttributes (
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Size")
    val size: String? = null
)
