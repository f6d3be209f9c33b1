package com.server.auditor.ssh.client.navigation.notifications.newcrypto;

/** The view of Screen.LogsScreen. */
public final class LogsView implements IdentityCopier.ScreenView {
}
