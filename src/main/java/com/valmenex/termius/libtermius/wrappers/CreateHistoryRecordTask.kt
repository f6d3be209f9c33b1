/*
 * Saves an active connection as a history entity, records the new row id on it, prunes outdated
 * entries, then posts a history change and starts a full sync.
 */
package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.models.ActiveConnection
import app.database.ConnectionEntity
import app.di.AppComponents
import app.common.AppEventBus
import history.HistoryChangedEvent

internal suspend fun createHistoryRecordTask(activeConnection: ActiveConnection, helper: TerminalSessionHelper) {
    val lorreRexEntity = ConnectionEntity.from(activeConnection)
    val id = helper.lorreRexDaoRepository.insertConnection(lorreRexEntity)
    // On -1 the connection keeps its previous lastConnectionId and is not re-stored, yet pruning,
    // the event and the sync still run.
    if (id != -1L) {
        activeConnection.lastConnectionId = id
        SessionManager.getInstance().updateActiveConnection(activeConnection.id.toInt(), activeConnection)
        AppStorage.getInstance().notifyLorreRexChanged()
    }
    helper.lorreRexDaoRepository.removeOutdatedConnections()

    AppEventBus.getInstance().post(HistoryChangedEvent())

    AppComponents.getInstance().getSyncManager().startFullSync()
}
