package com.server.auditor.ssh.client.navigation.notifications.newcrypto;

/**
 * The two sides that ScreenNavigator works between: the main view that shows one screen's view at a
 * time, and the views that the screens build.
 */
public final class IdentityCopier {

    private IdentityCopier() {
    }

    /** Shows the views that ScreenNavigator hands it; closes, or goes up out of, the screens. */
    public interface MainView {
        void showView(ScreenView view);

        void close();

        void navigateUp();
    }

    /** A view that Screen.createView builds for the main view to show. */
    public interface ScreenView {
    }
}
