package com.server.auditor.ssh.client.navigation.notifications.newcrypto;

/** The view of Screen.ExitScreen. */
public final class ExitView implements IdentityCopier.ScreenView {
}
