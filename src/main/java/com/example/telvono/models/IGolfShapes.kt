/*
 * Wraps the Gson-read "Shape" array; a missing array leaves shape null.
 */
package com.example.telvono.models

import com.google.gson.annotations.SerializedName

data class IGolfShapes(
    @field:SerializedName("Shape")
    val shape: List<IGolfShape>? = null
)
