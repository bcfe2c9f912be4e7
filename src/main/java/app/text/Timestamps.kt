package app.text

import app.util.DateFormatter
import org.joda.time.DateTime

/** A date and time as the screens show them ("Dec 1, 2026 2:05 PM"); null gives "". */
fun formatTimestamp(date: DateTime?): String = DateFormatter.formatDateTime(date)
