package com.example.telvono.models

import s7.b_2

/**
 * Wraps the shape list under the "Shape" key; a null list means no shapes were present.
 */
data class IGolfShapes(
    @field:b_2("Shape")
    val shape: List<IGolfShape>? = null
)
