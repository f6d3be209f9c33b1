/*
 * An immutable holder: the constructor stores the rule id, host id and callback, and each getter
 * returns its value exactly as stored, with nothing copied or checked.
 */
package com.valmenex.termius.libtermius.wrappers;

import st.a_2;

/** A port-forwarding rule waiting in NewConnectionFlowQueue; its callback starts it. */
public final class PortForwardingRuleQueueItem {
    private final long id;
    /**
     * Boxed, so it can be null, unlike the primitive id.
     */
    private final Long hostId;
    private final a_2 callback;

    public PortForwardingRuleQueueItem(long id, Long hostId, a_2 callback) {
        this.id = id;
        this.hostId = hostId;
        this.callback = callback;
    }

    public long getId() {
        return id;
    }

    public Long getHostId() {
        return hostId;
    }

    public a_2 getCallback() {
        return callback;
    }
}
