package com.server.auditor.ssh.client.synchronization

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Constants shared by the sync code. */
object SyncConstants {
    object LastSyncTime {
        /** The server's timestamp form (UTC, ISO 8601). */
        @JvmField
        val sLastSyncFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
