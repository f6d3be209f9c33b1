/*
 * Stores the session log size of each connection in a repository and reports analytics from those
 * entries. Each public method starts its own coroutine on the injected dispatcher and returns at
 * once, so callers cannot await the work or read a result. handleActiveSessions and insertNewEntry
 * write entries keyed by connection uuid, and handleSuccessAnalyticsSending marks one as sent.
 * sendConnectionCloseEventsIfNeeded checks the stored open entries against the session manager's
 * active connections.
 */
package com.valmenex.termius.libtermius.wrappers

import android.util.SparseArray
import analytics.Analytics
import repository.SessionLogRepository as SessionLogAnalyticsRepository
import app.placeholder.TerminalConnectionHolder
import utils.toIterable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * avoAnalytics defaults to Analytics.getInstance(), so callers may leave it out.
 */
class SessionLogAnalyticsInteractor(
    private val ioDispatcher: CoroutineDispatcher,
    private val sessionLogAnalyticsRepository: SessionLogAnalyticsRepository,
    private val avoAnalytics: Analytics = Analytics.getInstance(),
    private val sessionManager: SessionManager,
) {

    fun handleActiveSessions(terminalSessions: SparseArray<TerminalConnectionHolder>) {
        CoroutineScope(ioDispatcher).launch {
            for (holder in terminalSessions.toIterable()) {
                // A holder with no terminal session or no connection uuid is skipped, so nothing
                // is written for it, and an empty array writes nothing.
                val session = holder.terminalSession ?: continue
                val uuid = holder.connection?.uuid ?: continue
                val size = session.logSize()
                sessionLogAnalyticsRepository.insertEntry(uuid, size)
            }
        }
    }

    fun handleSuccessAnalyticsSending(uuid: String) {
        CoroutineScope(ioDispatcher).launch {
            withContext(ioDispatcher) {
                sessionLogAnalyticsRepository.markAnalyticsSent(uuid)
            }
        }
    }

    fun insertNewEntry(uuid: String, size: Double) {
        CoroutineScope(ioDispatcher).launch {
            withContext(ioDispatcher) {
                sessionLogAnalyticsRepository.insertEntry(uuid, size)
            }
        }
    }

    /**
     * For example, if the open entries have uuids a and b and only a is active, one event is
     * tracked, for b. This method writes nothing to the repository.
     */
    fun sendConnectionCloseEventsIfNeeded() {
        CoroutineScope(ioDispatcher).launch {
            withContext(ioDispatcher) {
                val openEntries = sessionLogAnalyticsRepository.getOpenEntries()
                // Building a set makes each membership check below a hash lookup instead of a scan
                // of the active list.
                val activeUuids = sessionManager.activeTerminalConnection.map { it.uuid }.toSet()
                // Entries whose connection is no longer active were closed without a regular disconnect
                openEntries
                    .filter { !activeUuids.contains(it.connectionUuid) }
                    .forEach { entry ->
                        avoAnalytics.trackConnectionClosed(
                            DISCONNECT_REASON_BY_SYSTEM_ISSUE,
                            entry.connectionUuid,
                            entry.size
                        )
                    }
            }
        }
    }

    companion object {
        /**
         * This is the reason code sent with every connection-closed event from
         * sendConnectionCloseEventsIfNeeded.
         */
        private const val DISCONNECT_REASON_BY_SYSTEM_ISSUE = 32
    }
}
