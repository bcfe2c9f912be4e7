package app.util

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Dates as the screens show them, in the time zone the date carries: format gives "Dec 1, 2026",
 * formatDateTime "Dec 1, 2026 2:05 PM"; a missing date gives "".
 */
object DateFormatter {
    /**
     * toLocalDateTime keeps the wall time in the date's own zone, so 22:00 UTC shows as 22:00
     * whatever the device zone. Month names follow the default locale.
     */
    fun format(date: DateTime?): String = date?.toLocalDateTime()?.toString(DateTimeFormat.forPattern("MMM d, yyyy")) ?: ""

    fun formatDateTime(date: DateTime?): String = date?.toLocalDateTime()?.toString(DateTimeFormat.forPattern("MMM d, yyyy h:mm a")) ?: ""
}

/** The short date of a round or card, as [DateFormatter.format]. */
fun formatDate(date: DateTime?): String = DateFormatter.format(date)
