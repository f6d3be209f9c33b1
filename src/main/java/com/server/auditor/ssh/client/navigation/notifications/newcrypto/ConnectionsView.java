package com.server.auditor.ssh.client.navigation.notifications.newcrypto;

/** The view of Screen.ConnectionsScreen. */
public final class ConnectionsView implements IdentityCopier.ScreenView {
}
