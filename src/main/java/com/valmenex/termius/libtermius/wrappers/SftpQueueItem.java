/*
 * Holds, unchanged after construction, an SFTP session id, its host id and the callback that
 * starts it.
 */
package com.valmenex.termius.libtermius.wrappers;

import st.a_2;

/** An SFTP session waiting in NewConnectionFlowQueue; its callback starts it. */
public final class SftpQueueItem {
    private final int id;
    /**
     * Boxed, so it may be null.
     */
    private final Long hostId;
    private final a_2 callback;

    public SftpQueueItem(int id, Long hostId, a_2 callback) {
        this.id = id;
        this.hostId = hostId;
        this.callback = callback;
    }

    public int getId() {
        return id;
    }

    public Long getHostId() {
        return hostId;
    }

    public a_2 getCallback() {
        return callback;
    }
}
