/*
 * Wraps a course's GPS vector response, including its status and error message, with a tee option
 * and hole count.
 */
package com.example.telvono.models

import com.google.gson.annotations.SerializedName
import tee.TeeOption

/**
 * holesPlaying is nullable but defaults to 0.
 */
data class CourseGPSVectorDetails(
    @SerializedName("id_course")
    var iGolfID: String = "",

    @SerializedName("vectorGPSObject") var vectorGPSObject: VectorGPSObject? = null,
    @SerializedName("Status") var status: Int = 0,
    @SerializedName("ErrorMessage") val errorMessage: String? = null,
    val teeOptions: TeeOption? = null,
    val holesPlaying: Int? = 0,
)
