/*
 * Connects QuickConnectFragment's connection callbacks to the dialog. Selecting a connection calls
 * onDismissRequest. onSessionStarted only runs t_2.f on its connection argument and calls nothing
 * else.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import com.server.auditor.ssh.client.models.connections.Connection;

import quickconnect.QuickConnectFragment;

import tt.t_2;

public final class QuickConnectDismissListener implements QuickConnectFragment.ConnectionListener {
    final st.a_2 onDismissRequest;

    QuickConnectDismissListener(st.a_2 onDismissRequest) {
        this.onDismissRequest = onDismissRequest;
    }

    @Override
    public void onConnectionSelected(Connection connection) {
        t_2.f(connection, "connection");
        onDismissRequest.a();
    }

    @Override
    public void onSessionStarted(int sessionId, Connection connection) {
        t_2.f(connection, "connection");
    }
}
