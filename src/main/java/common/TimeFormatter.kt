package common

import java.util.Locale

/** Formats a wait in seconds as minutes and seconds, "mm:ss" (e.g. 75 -> "01:15"). */
object TimeFormatter {

    @JvmStatic
    fun format(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
