/*
 * Groups unrelated stateless helpers on one object, which also serves as a callback that ignores
 * every response. The helpers cover a geodesic point-in-polygon test that counts segment
 * crossings, an early-exit test for whether two sets overlap, a JSON-like map writer, and a 48-bit
 * timestamp reader that returns one sentinel value for every rejected header. There are also
 * Compose helpers for string lookup and saveable state, and a check for location-priority codes
 * that accepts the same four codes that can be named. No state is shared between methods, so calls
 * may come in any order.
 */
package app.util

import X4.y_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.NoInspectorInfo
import com.google.android.gms.common.internal.q_2
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.yield
import l8.X_2
import l8.k0_2
import v.s_2
import w.p0_2
import w.v0_2
import w.w0_2
import java.util.concurrent.Executor
import kotlin.math.sin
import kotlin.math.tan

object FormModifiers : ResponseCallback {
    /**
     * Whether there is any element of [elements] that's also in [set].
     */
    @JvmStatic
    public fun containsAny(elements: IdentityArraySet<Any>, set: Set<Any>): Boolean {
        // Loops over the smaller collection and probes the larger one. Equal sizes take the else
        // branch, and an empty input on either side returns false.
        if (elements.size < set.size) {
            for (i in 0 until elements.size) {
                if (set.contains(elements.values[i] as Any)) {
                    return true
                }
            }
        } else {
            // An IdentityArraySet is walked by index over its values array rather than through an
            // iterator.
            if (set is IdentityArraySet<*>) {
                for (i in 0 until set.size) {
                    if (elements.contains(set.values[i] as Any)) {
                        return true
                    }
                }
            } else {
                for (value in set) {
                    if (elements.contains(value)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    public fun isLocationInPolygon(location: LatLng, polygon: List<LatLng>): Boolean {
        val latitude = location.latitude
        val n = polygon.size
        if (n == 0) return false
        var crossings = 0
        var lat1 = Math.toRadians(latitude)
        var lng1 = Math.toRadians(location.longitude)
        // Starts from the last vertex so that the first edge taken is the closing edge back to
        // polygon[0].
        var prevLat = Math.toRadians(polygon[n - 1].latitude)
        var prevLng = Math.toRadians(polygon[n - 1].longitude)
        for (p in polygon) {
            var delta = lng1 - prevLng
            // Wraps the longitude difference into the range from -π up to π. The added 2π and
            // second modulo are needed because Kotlin's % keeps the sign of the dividend. For
            // example, 1.5π becomes 0.5π after the first %, then 2.5π, then 0.5π, and finally
            // -0.5π.
            if (!(delta >= -Math.PI && delta < Math.PI)) {
                delta = (delta - -Math.PI) % (2 * Math.PI)
                delta = delta + (2 * Math.PI)
                delta = delta % (2 * Math.PI)
                delta = delta + -Math.PI
            }
            // A point equal to the previous vertex counts as inside.
            if (lat1 == prevLat && delta == 0.0) return true
            val qLat = Math.toRadians(p.latitude)
            val qLng = Math.toRadians(p.longitude)
            var diff = qLng - prevLng
            if (!(diff >= -Math.PI && diff < Math.PI)) {
                diff = (diff - -Math.PI) % (2 * Math.PI)
                diff = diff + (2 * Math.PI)
                diff = diff % (2 * Math.PI)
                diff = diff + -Math.PI
            }
            // Check for degenerate segments
            if (
                (delta >= 0 && delta >= diff) ||
                (delta < 0 && delta < diff) ||
                lat1 <= -Math.PI/2 ||
                prevLat <= -Math.PI/2 ||
                qLat <= -Math.PI/2 ||
                prevLat >= Math.PI/2 ||
                qLat >= Math.PI/2 ||
                diff <= -Math.PI
            ) {
                // The segment cannot cross the ray
            } else {
                // Linearly interpolated latitude of the segment at the point's longitude
                val deltaP = delta
                val deltaQ = diff - deltaP

                // Weights each vertex's latitude by the longitude distance to the other vertex.
                val mercatorLat = (qLat * deltaP + prevLat * deltaQ) / diff

                if (prevLat >= 0.0 && qLat >= 0.0 && lat1 < mercatorLat) {
                    // Point lies below the segment: no crossing
                } else if (prevLat <= 0.0 && qLat <= 0.0 && lat1 >= mercatorLat) {
                    crossings++
                } else if (lat1 >= Math.PI/2) {
                    crossings++
                } else {
                    // Compare against the segment's latitude on the great circle
                    var px = tan(lat1)
                    var py = tan(prevLat)
                    val term1 = py * sin(deltaQ)
                    val term2 = tan(qLat) * sin(deltaP)
                    val pointy = (term1 + term2) / sin(diff)
                    if (px >= pointy) crossings++
                }
            }
            prevLng = qLng
            prevLat = qLat
        }
        // Odd parity of crossings means the point is inside.
        if ((crossings and 0x01) != 0) return true
        return false
    }

    @JvmStatic
    fun copyElements(s: s_2): s_2 {
        val result = s.c()
        for (i in 0 until result.b()) {
            result.e(s.a(i), i)
        }
        return result
    }

    @JvmStatic
    fun wrapExecutor(executor: Executor): k0_2 {
        if (executor is X_2) {
            // Not unwrapped; a new dispatcher is always created
        }
        return k0_2(executor)
    }

    @Composable
    @JvmStatic
    fun getStringResource(id: Int): String {
        // Reading LocalConfiguration subscribes this composable to configuration changes, so the
        // string is looked up again when they happen.
        LocalConfiguration.current
        val context = LocalContext.current
        return context.resources.getString(id)
    }

    @JvmStatic
    public fun hashLong(value: Long): Int = (value xor (value ushr 32)).toInt()

    @JvmStatic
    fun readTimestampRecord(
        streamId: Int,
        index: Int,
        y: y_2,
    ): Long {
        // Read the packet header
        y.E(streamId)
        // Every rejection returns the same sentinel, so callers must compare against it rather
        // than treat the result as a timestamp.
        if (y.a() < 5) return -9223372036854775807L
        val checksumB = y.f()
        if ((checksumB and 8388608) != 0) return -9223372036854775807L
        // The masked field, shifted down 8 bits, must equal index, or the record is rejected.
        val type = (checksumB and 2096896) shr 8
        if (type != index) return -9223372036854775807L

        // Read the adaptation field
        if ((checksumB and 0x20) == 0) return -9223372036854775807L
        val seekTargetSize = y.t()
        // Requires room for one flag byte plus the six value bytes.
        if (seekTargetSize < 1 + 6) return -9223372036854775807L
        if (y.a() < 1 + 6) return -9223372036854775807L
        // Read the adaptation field flags
        val tag = y.t().toLong() and 0xFFL
        if (tag and 0x10L != 0x10L) return -9223372036854775807L

        // Read the 48-bit value
        val pts80 = ByteArray(6)
        y.d(pts80, 0, pts80.size)
        // Builds a 33-bit value from bytes 0 to 3 and the top bit of byte 4, and ignores byte 5.
        // For example, bytes 0,0,0,1,0x80 give (1 shl 1) or 1 = 3.
        return ((pts80[0].toLong() and 0xFFL) shl 25) or
            ((pts80[1].toLong() and 0xFFL) shl 17) or
            ((pts80[2].toLong() and 0xFFL) shl 9) or
            ((pts80[3].toLong() and 0xFFL) shl 1) or
            ((pts80[4].toLong() and 0xFFL) shr 7)
    }

    /**
     * Remembers a saveable state that starts at 0.
     */
    @Composable
    @JvmStatic
    fun rememberSavedState(): w0_2 {
        // rememberSaveable keeps the value across recomposition and restores it through the given
        // saver after recreation.
        return rememberSaveable(saver = w0_2.i, init = p0_2(0))
    }

    /**
     * Wraps this [Modifier] in a composed modifier for [state]. Bit 2 of [flags] selects
     * the default `true` for [enabled], bit 8 the default `false` for [reversed].
     */
    @JvmStatic
    fun Modifier.withToggleState(
        state: w0_2,
        enabled: Boolean,
        reversed: Boolean,
        flags: Int,
    ): Modifier {
        // A set flag overrides the argument. For example, flags = 10 yields enabled true and
        // reversed false, whatever was passed.
        val isEnabled = if ((flags and 2) != 0) true else enabled
        val isReversed = if ((flags and 8) != 0) false else reversed
        return this.composed(NoInspectorInfo, v0_2(state, null, isReversed, isEnabled))
    }

    @JvmStatic
    fun appendJsonMap(
        builder: StringBuilder,
        map: HashMap<String, String?>,
    ) {
        builder.append("{")
        // The flag stays true only before the first entry, so commas appear only between entries.
        // An empty map writes "{}", and a null value is written unquoted, as in
        // {"a":"1","b":null}. Entry order follows HashMap iteration.
        var separator = true
        for (key in map.keys) {
            if (!separator) {
                builder.append(",")
            }
            val value = map.get(key)
            builder.append("\"")
            builder.append(key)
            builder.append("\":")
            if (value == null) {
                builder.append("null")
            } else {
                builder.append("\"")
                builder.append(value)
                builder.append("\"")
            }
            separator = false
        }
        builder.append("}")
    }

    @JvmStatic
    suspend fun yieldNow() {
        // Suspends so other coroutines on the dispatcher can run. It throws CancellationException
        // if the job is cancelled.
        yield()
    }

    @JvmStatic
    fun findMatchingIndex(i: Int): Int = when (i) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        else -> 1
    }

    @JvmStatic
    fun checkPriority(i: Int) {
        val priority = i
        // Accepts exactly the four codes that priorityName can name. The message embeds i.
        val isValid = when (priority) {
            100, 102, 104 -> true
            Priority.PRIORITY_PASSIVE -> true
            else -> false
        }
        q_2.c(isValid, "priority %d must be a Priority.PRIORITY_* constant", i)
    }

    @JvmStatic
    fun priorityName(i: Int): String {
        val priority = i
        when (priority) {
            100 -> {
                return "HIGH_ACCURACY"
            }

            102 -> {
                return "BALANCED_POWER_ACCURACY"
            }

            104 -> {
                return "LOW_POWER"
            }

            Priority.PRIORITY_PASSIVE -> {
                return "PASSIVE"
            }

            else -> {
                // Any other code throws without a message.
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * Ignores both arguments, which makes this object usable as the default callback.
     */
    override fun onResponse(call: MatchDestination, response: LocationResult) {
        // No-op
    }
}
