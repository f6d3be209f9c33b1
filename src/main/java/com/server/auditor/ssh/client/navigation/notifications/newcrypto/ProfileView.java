package com.server.auditor.ssh.client.navigation.notifications.newcrypto;

/** The view of Screen.ProfileScreen. */
public final class ProfileView implements IdentityCopier.ScreenView {
}
