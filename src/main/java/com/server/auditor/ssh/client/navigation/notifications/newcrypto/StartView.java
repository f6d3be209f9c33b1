package com.server.auditor.ssh.client.navigation.notifications.newcrypto;

/** The view of Screen.StartScreen. */
public final class StartView implements IdentityCopier.ScreenView {
}
