// Replacement for the SSH library core that the app's wrappers call: the log of one connection's steps that
// SshClient writes ("Connecting to ...", "Authenticated ...", errors) and that the transports' getLogger()
// returns. It lives in the wrappers package because the transport base classes name it there.
package com.valmenex.termius.libtermius.wrappers;

import java.util.ArrayList;
import java.util.List;

public class ConnectionLogger {
    public static final class Entry {
        private final long time;
        private final String message;

        public Entry(long time, String message) {
            this.time = time;
            this.message = message;
        }

        /** Milliseconds since the epoch. */
        public long getTime() {
            return time;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return message;
        }
    }

    private final List<Entry> logs = new ArrayList<>();

    public synchronized void log(String message) {
        logs.add(new Entry(System.currentTimeMillis(), message));
    }

    public synchronized List<Entry> getLogs() {
        return new ArrayList<>(logs);
    }

    /** The latest entry, or null when nothing was logged. */
    public synchronized Entry getLastEntry() {
        return logs.isEmpty() ? null : logs.get(logs.size() - 1);
    }
}
