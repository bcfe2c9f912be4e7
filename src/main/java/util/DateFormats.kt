package util

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * The app's one ISO-8601 date-time formatter (e.g. 2024-05-01T10:15:30.000Z for UTC times), used for
 * created_at values sent to the server and for dates written to parcels.
 */
object DateFormats {
    /**
     * Exposes ISO to Java callers as a static field, with no getter.
     */
    @JvmField
    val ISO = IsoDateFormat(ISODateTimeFormat.dateTime())
}

/**
 * Joda formatters are immutable and thread-safe, so the one shared instance can serve every
 * caller.
 */
class IsoDateFormat(private val formatter: DateTimeFormatter) {
    fun format(dateTime: DateTime?): String = formatter.print(dateTime)
}
