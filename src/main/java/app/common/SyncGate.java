package app.common;

import com.server.auditor.ssh.client.app.TermiusStorage;

import kotlin.jvm.functions.Function1;

/**
 * Runs an action that touches synced data with whether sync can take it now: true while the
 * account is signed in with sync on. The action runs at once, on the calling thread.
 */
public final class SyncGate {

    private SyncGate() {
    }

    public static void whenReady(Function1<? super Boolean, ?> action) {
        action.invoke(TermiusStorage.getInstance().isSyncEnabled());
    }
}
