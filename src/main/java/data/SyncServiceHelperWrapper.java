package data;

import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

/**
 * Constructed by ServiceModule; holds the sync helper it is given.
 */
public final class SyncServiceHelperWrapper {

    private final SyncServiceHelper helper;

    public SyncServiceHelperWrapper(SyncServiceHelper helper) {
        this.helper = helper;
    }
}
