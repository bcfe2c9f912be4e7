/*
 * Writes single boolean or string values into a private shared-preferences file.
 */
package app.golf

import android.content.Context
import android.content.SharedPreferences

class StatusPreferences(context: Context) {
    val preferences = context.getSharedPreferences("TelvoNoPreferences", Context.MODE_PRIVATE)

    fun saveBoolean(name: String?, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(name, value)
        // apply() returns without waiting for the disk write and reports no success or failure.
        editor.apply()
    }

    fun saveString(name: String?, value: String?) {
        val editor = preferences.edit()
        editor.putString(name, value)
        editor.apply()
    }
}
