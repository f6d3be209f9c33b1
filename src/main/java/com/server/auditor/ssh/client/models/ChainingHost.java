package com.server.auditor.ssh.client.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The jump hosts of an SSH config, in the order a session goes through them.
 */
public class ChainingHost implements Serializable {

    private Long sshConfigId;
    private final ArrayList<Host> hostList;

    public ChainingHost() {
        this.hostList = new ArrayList<>();
    }

    public ChainingHost(Long sshConfigId, List<Host> hostList) {
        this.sshConfigId = sshConfigId;
        this.hostList = hostList != null ? new ArrayList<>(hostList) : new ArrayList<>();
    }

    public Long getSshConfigId() {
        return sshConfigId;
    }

    public ArrayList<Host> getHostList() {
        return hostList;
    }
}
