package app.profile.imagecrop

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new, empty JPEG file in the app's cache for the camera to write the profile photo into.
 */
fun Context.createImageFile(): File {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    // createTempFile makes the name unique even for two calls in the same second.
    return File.createTempFile("JPEG_${timeStamp}_", ".jpg", cacheDir)
}
