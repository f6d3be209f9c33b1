package logging

import timber.log.Timber

/** Where caught errors and notable events are reported: the log (no crash-reporting service in this build). */
object ErrorLogger {

    /** The same logger under the names that some Java callers reach it by. */
    @JvmField
    val instance: ErrorLogger = this

    @JvmField
    val Companion: ErrorLogger = this

    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun report(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun reportException(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun recordException(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun log(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun logMessage(message: String) {
        Timber.w(message)
    }

    /** Tags the following reports with the account's user id. */
    @JvmStatic
    fun setUserId(userId: Int) {
        Timber.tag("ErrorLogger").i("user id %d", userId)
    }
}
