package util;

import java.util.Date;

import app.common.DateHelper;

/** Connection times as the history rows show them (see DateHelper). */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** A stored connection time; null or an unreadable value gives the current time. */
    public static Date parseDateFromSQL(String value) {
        return DateHelper.parseDate(value);
    }

    /** The day of a time relative to now, e.g. "Today" or "Yesterday". */
    public static CharSequence getRelativeTimeSpan(long timeMillis) {
        return DateHelper.formatTimestamp(timeMillis);
    }
}
