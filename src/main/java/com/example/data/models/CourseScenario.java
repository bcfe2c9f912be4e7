package com.example.data.models;

import serialization.ApiValue;

/**
 * Course layouts, each tied to its wire string through ApiValue.
 */
public enum CourseScenario {
    @ApiValue("UNPLAYABLE")
    UNPLAYABLE,
    @ApiValue("SINGLE_NINE")
    SINGLE_NINE,
    @ApiValue("SINGLE_EIGHTEEN")
    SINGLE_EIGHTEEN,
    @ApiValue("MULTIPLE_NINE")
    MULTIPLE_NINE,
    @ApiValue("MULTIPLE_EIGHTEEN")
    MULTIPLE_EIGHTEEN,
    /**
     * This wire string ends with a trailing space, so it matches only input that carries the same
     * space.
     */
    @ApiValue("EIGHTEEN_AND_NINE ")
    EIGHTEEN_AND_NINE,
}
