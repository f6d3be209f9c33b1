package com.server.auditor.ssh.client.navigation.notifications.newcrypto;

/** The view of Screen.SnippetsScreen. */
public final class SnippetsView implements IdentityCopier.ScreenView {
}
