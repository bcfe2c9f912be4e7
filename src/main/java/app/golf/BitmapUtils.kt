/*
 * Turns a drawable resource into a tinted map marker icon by drawing it onto a bitmap of its own
 * intrinsic size.
 */
package app.golf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat as ContextDrawables
import com.google.android.gms.maps.model.BitmapDescriptor as MarkerIcon
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object BitmapUtils {
    fun loadTintedBitmap(context: Context, tint: Long, drawableId: Int): MarkerIcon {
        // The !! throws if the resource cannot be loaded.
        val bitmapDrawable = ContextDrawables.getDrawable(context, drawableId)!!
        // The bounds match the bitmap's size, so the drawable fills it exactly.
        bitmapDrawable.setBounds(0, 0, bitmapDrawable.intrinsicWidth, bitmapDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(bitmapDrawable.intrinsicWidth, bitmapDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // tint is a packed Compose colour, e.g. 0xFF00FF00 for opaque green, converted to an
        // Android ARGB int.
        bitmapDrawable.setTint(Color(tint).toArgb())
        bitmapDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
