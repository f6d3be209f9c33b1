package common

import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

/** Dates as the API server sends them (ISO-8601, with or without an offset; without one they are UTC). */
object DateTimeUtils {
    /** The date's epoch milliseconds; 0 for a missing or unreadable date. */
    @JvmStatic
    fun parseToMillis(date: String?): Long {
        if (date.isNullOrBlank()) return 0L
        return try {
            OffsetDateTime.parse(date).toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            try {
                LocalDateTime.parse(date).toInstant(ZoneOffset.UTC).toEpochMilli()
            } catch (e: DateTimeParseException) {
                try { Instant.parse(date).toEpochMilli() } catch (e: DateTimeParseException) { 0L }
            }
        }
    }
}
