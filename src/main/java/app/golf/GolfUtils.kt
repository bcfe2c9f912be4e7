/*
 * Shared helpers: reflective view-model creation, rounding to one decimal, a metre-to-yard
 * conversion governed by a global unit flag, and alpha replacement on colours.
 */
package app.golf

import androidx.lifecycle.ViewModel
import androidx.compose.ui.graphics.Color
import java.math.BigDecimal
import java.math.RoundingMode

object GolfUtils {
    /**
     * Global and mutable; metersToYards reads it on every call.
     */
    var useMetric: Boolean = false

    fun createViewModel(theClass: Class<*>) : ViewModel {
        try {
            // Needs an accessible no-argument constructor; each reflective failure is rethrown as
            // a RuntimeException naming the class.
            return theClass.getDeclaredConstructor().newInstance() as ViewModel
        } catch (exception: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $theClass", exception)
        } catch (exception: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $theClass", exception)
        } catch (exception: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $theClass", exception)
        }
    }

    fun roundToOneDecimal(number: Double): Double {
        // Going through toString keeps the decimal digits as printed, so 2.25 rounds half-even to
        // 2.2 and 2.35 to 2.4.
        return BigDecimal(number.toString()).setScale(1, RoundingMode.HALF_EVEN).toDouble()
    }

    fun metersToYards(meters: Float) : Float {
        // With metric on, metres are returned unchanged; otherwise 100 m becomes 109.361.
        return if(!GolfUtils.useMetric) {
            meters * 1.09361f
        } else {
            meters
        }
    }

    fun withAlpha(alpha: Float, color: Color): Color {
        val r = color.red
        val g = color.green
        val b = color.blue
        return Color(r, g, b, alpha)
    }
}
