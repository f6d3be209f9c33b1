/*
 * Defines a closed set of navigation destinations, each a stateless singleton whose only job is to
 * build a new view object whenever createView is called. Every destination overrides createView
 * with a narrower return type, so callers that hold a concrete screen get the concrete view, while
 * generic callers see IdentityCopier.ScreenView. The screens carry no fields, so one INSTANCE per
 * class can be shared by every navigation stack and compared by identity.
 */
package com.server.auditor.ssh.client.navigation.notifications.newcrypto;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Screen {

    public static final class ConnectionsScreen extends Screen {
        /**
         * The only instance, since the constructor is private; navigator calls should pass this
         * object rather than try to build another.
         */
        public static final ConnectionsScreen INSTANCE = new ConnectionsScreen();

        private ConnectionsScreen() {
            super(null);
        }

        @Override // com.server.auditor.ssh.client.navigation.notifications.newcrypto.Screen
        public ConnectionsView createView() {
            // A new view is built on every call, so showing this screen again after going back
            // yields a fresh view with no state carried over from the last one.
            return new ConnectionsView();
        }
    }

    public static final class ExitScreen extends Screen {
        public static final ExitScreen INSTANCE = new ExitScreen();

        private ExitScreen() {
            super(null);
        }

        @Override // com.server.auditor.ssh.client.navigation.notifications.newcrypto.Screen
        public ExitView createView() {
            return new ExitView();
        }
    }

    public static final class HostsScreen extends Screen {
        public static final HostsScreen INSTANCE = new HostsScreen();

        private HostsScreen() {
            super(null);
        }

        @Override // com.server.auditor.ssh.client.navigation.notifications.newcrypto.Screen
        public HostsView createView() {
            return new HostsView();
        }
    }

    public static final class KeysScreen extends Screen {
        public static final KeysScreen INSTANCE = new KeysScreen();

        private KeysScreen() {
            super(null);
        }

        @Override // com.server.auditor.ssh.client.navigation.notifications.newcrypto.Screen
        public KeysView createView() {
            return new KeysView();
        }
    }

    public static final class LogsScreen extends Screen {
        public static final LogsScreen INSTANCE = new LogsScreen();

        private LogsScreen() {
            super(null);
        }

        @Override // com.server.auditor.ssh.client.navigation.notifications.newcrypto.Screen
        public LogsView createView() {
            return new LogsView();
        }
    }

    public static final class ProfileScreen extends Screen {
        public static final ProfileScreen INSTANCE = new ProfileScreen();

        private ProfileScreen() {
            super(null);
        }

        @Override // com.server.auditor.ssh.client.navigation.notifications.newcrypto.Screen
        public ProfileView createView() {
            return new ProfileView();
        }
    }

    public static final class SettingsScreen extends Screen {
        public static final SettingsScreen INSTANCE = new SettingsScreen();

        private SettingsScreen() {
            super(null);
        }

        @Override // com.server.auditor.ssh.client.navigation.notifications.newcrypto.Screen
        public SettingsView createView() {
            return new SettingsView();
        }
    }

    public static final class SnippetsScreen extends Screen {
        public static final SnippetsScreen INSTANCE = new SnippetsScreen();

        private SnippetsScreen() {
            super(null);
        }

        @Override // com.server.auditor.ssh.client.navigation.notifications.newcrypto.Screen
        public SnippetsView createView() {
            return new SnippetsView();
        }
    }

    /**
     * StartScreen is the destination that ScreenNavigator.resetToStart places alone at the bottom
     * of its stack.
     */
    public static final class StartScreen extends Screen {
        public static final StartScreen INSTANCE = new StartScreen();

        private StartScreen() {
            super(null);
        }

        @Override // com.server.auditor.ssh.client.navigation.notifications.newcrypto.Screen
        public StartView createView() {
            return new StartView();
        }
    }

    /**
     * The marker argument is unused; each nested screen passes null, and the call just forwards to
     * the private no-argument constructor.
     */
    public Screen(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * ScreenNavigator calls this each time the screen becomes the top of its stack, whether by
     * push, replaceTop, reset or navigateBack.
     */
    public abstract IdentityCopier.ScreenView createView();

    /**
     * Reachable only through the marker constructor above; it sets up no state.
     */
    private Screen() {
    }
}
