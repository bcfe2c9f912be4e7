package com.example.telvono.models

import s7.b_2

/**
 * Every shape field may be null when its key is absent; index has no serialized name, so it gets
 * no JSON key.
 */
data class IGolfHole (
    @b_2("Greencenter")
    val greenCenter: IGolfPath? = null,

    @b_2("Perimeter")
    val perimeter: IGolfPath? = null,

    @b_2("Teebox")
    val teeBox: IGolfPath? = null,

    @b_2("Bunker")
    val bunker: IGolfPath? = null,

    @b_2("Fairway")
    val fairway: IGolfPath? = null,

    @b_2("Centralpath")
    val central: IGolfPath? = null,

    @b_2("Teeboxcenter")
    val teeBoxCenter: IGolfPath? = null,

    @b_2("Green")
    val green: IGolfPath? = null,

    @b_2("HoleNumber")
    val holeNumber: Int? = null,

    val index: Int? = null
)
