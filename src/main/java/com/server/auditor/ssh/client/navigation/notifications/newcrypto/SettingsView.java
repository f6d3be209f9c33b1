package com.server.auditor.ssh.client.navigation.notifications.newcrypto;

/** The view of Screen.SettingsScreen. */
public final class SettingsView implements IdentityCopier.ScreenView {
}
