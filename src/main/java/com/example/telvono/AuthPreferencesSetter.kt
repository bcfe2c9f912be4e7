/*
 * Function object that forwards its two nullable strings, by delegation, to
 * MainActivity.setAuthPreferences.
 */
package com.example.telvono

class AuthPreferencesSetter(private val activity: MainActivity) :
    (String?, String?) -> Unit by activity::setAuthPreferences
