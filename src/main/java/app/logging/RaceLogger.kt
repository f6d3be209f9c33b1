package app.logging

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A running log of the terminal sessions' life cycle (created, connected, deleted), kept in a
 * StringBuilder to find out which of two racing events came first.
 */
object RaceLogger {
    @JvmStatic
    fun log(log: StringBuilder, tag: String, message: String) {
        log.appendLog(tag, message)
    }
}

/** Appends "HH:mm:ss.SSS tag: message" as a line. */
fun StringBuilder.appendLog(tag: String, message: String) {
    synchronized(this) {
        append(SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH).format(Date()))
            .append(' ').append(tag).append(": ").append(message).append('\n')
    }
}
