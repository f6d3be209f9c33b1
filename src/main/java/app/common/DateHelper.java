package app.common;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Reads the stored connection times and names their day for the logs list. */
public final class DateHelper {

    private DateHelper() {
    }

    /**
     * Parses an ISO-8601 instant ("2026-12-17T02:00:00Z") or an SQL UTC time
     * ("2026-12-17 02:00:00"); anything else, or null, gives the current time.
     */
    public static Date parseDate(String value) {
        if (value == null) {
            return new Date();
        }
        try {
            return Date.from(Instant.parse(value));
        } catch (DateTimeParseException ignored) {
            SimpleDateFormat sqlFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            sqlFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return sqlFormat.parse(value);
            } catch (ParseException e) {
                return new Date();
            }
        }
    }

    /** The day of a time relative to now, e.g. "Today", "Yesterday" or "3 days ago". */
    public static CharSequence formatTimestamp(long timeMillis) {
        return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(),
                DateUtils.DAY_IN_MILLIS);
    }
}
