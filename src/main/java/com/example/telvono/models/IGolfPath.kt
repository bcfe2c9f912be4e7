/*
 * Gson reads ShapeCount and Shapes here; either stays null when absent.
 */
package com.example.telvono.models

import com.google.gson.annotations.SerializedName

data class IGolfPath (
    @SerializedName("ShapeCount")
    val shapeCount: Int? = null,

    @SerializedName("Shapes")
    val shapes: IGolfShapes? = null
)
