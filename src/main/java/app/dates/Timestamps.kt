package app.dates

import org.joda.time.DateTime

/**
 * A timestamp as the server sends it (ISO 8601, e.g. "2026-01-05T10:00:00Z"); a missing, blank or
 * unreadable one gives null.
 */
fun parseTimestamp(timestamp: String?): DateTime? =
    if (timestamp.isNullOrBlank()) null
    else try {
        DateTime.parse(timestamp)
    } catch (e: IllegalArgumentException) {
        null
    }
