package com.example.telvono.models

import s7.b_2

/**
 * shapeCount and shapes are parsed separately, so either may be null without the other.
 */
data class IGolfPath (
    @b_2("ShapeCount")
    val shapeCount: Int? = null,

    @b_2("Shapes")
    val shapes: IGolfShapes? = null
)
