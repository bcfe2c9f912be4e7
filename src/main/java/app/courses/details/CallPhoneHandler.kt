/*
 * Opens the phone dialer prefilled with the course's workPhone when invoked as a (String) -> Unit
 * callback; the string argument itself is never read.
 */
package app.courses.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.example.data.models.Course

class CallPhoneHandler(val context: Context, val course: Course) : (String) -> Unit {
    override fun invoke(p1: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${course.workPhone}")
        }
        context.startActivity(Intent(intent))
    }

}
