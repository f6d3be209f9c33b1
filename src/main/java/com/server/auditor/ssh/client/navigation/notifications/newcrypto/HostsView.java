package com.server.auditor.ssh.client.navigation.notifications.newcrypto;

/** The view of Screen.HostsScreen. */
public final class HostsView implements IdentityCopier.ScreenView {
}
