package com.valmenex.termius.libtermius.wrappers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Turns a connection's log into the text shown when a connection fails. */
public final class LoggingUtils {
    private LoggingUtils() {
    }

    public static final class Formatting {
        private Formatting() {
        }

        /** One line per entry: "HH:mm:ss message". */
        public static String formatEntries(List<ConnectionLogger.Entry> entries) {
            StringBuilder text = new StringBuilder();
            for (ConnectionLogger.Entry entry : entries) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(formatEntry(entry));
            }
            return text.toString();
        }

        /** The entry as "HH:mm:ss message"; "" for null. */
        public static String formatEntry(ConnectionLogger.Entry entry) {
            if (entry == null) {
                return "";
            }
            String time = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date(entry.getTime()));
            return time + " " + entry.getMessage();
        }
    }
}
