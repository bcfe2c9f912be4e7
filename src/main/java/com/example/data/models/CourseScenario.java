package com.example.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * Course layouts, each tied to its wire string through SerializedName.
 */
public enum CourseScenario {
    @SerializedName("UNPLAYABLE")
    UNPLAYABLE,
    @SerializedName("SINGLE_NINE")
    SINGLE_NINE,
    @SerializedName("SINGLE_EIGHTEEN")
    SINGLE_EIGHTEEN,
    @SerializedName("MULTIPLE_NINE")
    MULTIPLE_NINE,
    @SerializedName("MULTIPLE_EIGHTEEN")
    MULTIPLE_EIGHTEEN,
    /**
     * This wire string ends with a trailing space, so it matches only input that carries the same
     * space.
     */
    @SerializedName("EIGHTEEN_AND_NINE ")
    EIGHTEEN_AND_NINE,
}
