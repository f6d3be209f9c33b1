package sync;

import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

/**
 * Constructed by ServiceModule; holds the sync helper it is given.
 */
public final class SyncTrigger {

    private final SyncServiceHelper helper;

    public SyncTrigger(SyncServiceHelper helper) {
        this.helper = helper;
    }
}
