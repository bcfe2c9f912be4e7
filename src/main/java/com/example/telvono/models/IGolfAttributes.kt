package com.example.telvono.models

import s7.b_2

/**
 * Every field is nullable and defaults to null, so absent JSON keys parse without failing.
 */
data class IGolfAttributes (
    @b_2("Description")
    val description: String? = null,
    @b_2("Type")
    val type: String? = null,
    @b_2("Size")
    val size: String? = null
)
