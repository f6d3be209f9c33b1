package com.server.auditor.ssh.client.navigation.ui.compose.logs

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import app.ui.connections.ConnectionActionListener
import com.server.auditor.ssh.client.models.connections.Connection
import history.HistoryActionsHandler
import history.HistoryFragment

/**
 * The logs list below the logs screen's top bar: the HistoryFragment, given the handler of its
 * row actions (reconnect, add to hosts, delete).
 */
@Composable
internal fun ComposeHistoryScreenImpl(paddingValues: PaddingValues) {
    AndroidFragment<HistoryFragment>(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        onUpdate = { fragment ->
            val context = fragment.requireContext()
            fragment.setActionsHandler(
                HistoryActionsHandler(context, HistoryConnectionActions(context), null)
            )
            HistoryScreenViewModel.current?.onClearAll = fragment::clearHistory
        },
    )
}

/**
 * What the logs list asks of a past connection: "add to hosts" (onConnectionDeleted, as the
 * handler calls it) opens the host editor through the main activity, on the connection's saved
 * host when it has one, a new host otherwise.
 */
private class HistoryConnectionActions(private val context: Context) : ConnectionActionListener {

    override fun onConnectionOpened(connection: Connection) {}

    override fun onConnectionDeleted(connection: Connection) {
        val intent = Intent("VIEW_HOST_EDITOR")
            .setClassName(context, "com.server.auditor.ssh.client.navigation.MainActivity")
            .putExtra("host_id", connection.hostId ?: -1L)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
