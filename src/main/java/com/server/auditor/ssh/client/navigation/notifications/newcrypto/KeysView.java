package com.server.auditor.ssh.client.navigation.notifications.newcrypto;

/** The view of Screen.KeysScreen. */
public final class KeysView implements IdentityCopier.ScreenView {
}
