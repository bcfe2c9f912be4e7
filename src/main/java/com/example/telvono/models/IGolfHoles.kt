package com.example.telvono.models

import s7.b_2

/**
 * holes stays null rather than empty when the "Hole" key is missing.
 */
data class IGolfHoles (
    @b_2("Hole")
    val holes: List<IGolfHole>? = null
)
