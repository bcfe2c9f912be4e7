/*
 * Checks that StatusPreferences writes into the private preferences file TelvoNoPreferences, by
 * reading that file directly.
 */
package app.golf

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusPreferencesTest {
    @Test
    fun savedValuesLandInThePreferencesFileTheActivitiesRead() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = StatusPreferences(context)
        preferences.saveString("email", "ann@example.com")
        preferences.saveBoolean("use_metric", true)

        // Read back through the platform API rather than StatusPreferences, so the assertions fail
        // if the values land in a different file.
        val stored = context.getSharedPreferences("TelvoNoPreferences", Context.MODE_PRIVATE)
        assertEquals("ann@example.com", stored.getString("email", null))
        assertTrue(stored.getBoolean("use_metric", false))
    }
}
