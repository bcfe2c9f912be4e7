package com.example.telvono.models

import r7.q_2
import s7.b_2

/**
 * Each layer defaults to null when absent, so readers must null-check before drawing. holeCount is
 * the only mutable field and defaults to zero, whatever holes holds.
 */
data class VectorGPSObject(
    @b_2("Path") val path: IGolfPath? = null,
    @b_2("Water") val water: IGolfPath? = null,
    @b_2("Clubhouse") val clubhouse: IGolfPath? = null,
    @b_2("Background") val background: IGolfPath? = null,
    @b_2("Tree") val tree: IGolfPath? = null,
    @b_2("Creek") val creek: IGolfPath? = null,
    @b_2("Holes") val holes: IGolfHoles? = null,
    @b_2("HoleCount") var holeCount: Int = 0,
    @b_2("Bridge") val bridge: q_2? = null,
    @b_2("Vegetation") val vegetation: q_2? = null,
    @b_2("Pond") val pond: q_2? = null,
    @b_2("Rock") val rock: q_2? = null,
    @b_2("Sand") val sand: q_2? = null,
    @b_2("Lake") val lake: q_2? = null,
    @b_2("Lava") val lava: q_2? = null
)
