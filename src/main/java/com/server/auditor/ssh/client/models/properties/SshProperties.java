package com.server.auditor.ssh.client.models.properties;

import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.proxy.Proxy;

/**
 * SSH settings of a host or group: besides port and identity, Mosh, agent forwarding, the proxy
 * and the environment variables (as text, one NAME=value a line).
 */
public class SshProperties extends ConnectionRemoteProperties {

    private Boolean useMosh = Boolean.FALSE;
    private String moshServerCommand;
    private Boolean useAgentForwarding = Boolean.FALSE;
    private Proxy proxy;
    private String environmentVariables;
    private Integer hostChainSessionId;
    private boolean needShowTerminal = true;

    public Boolean isUseMosh() {
        return useMosh;
    }

    public void setUseMosh(Boolean useMosh) {
        this.useMosh = useMosh != null ? useMosh : Boolean.FALSE;
    }

    public String getMoshServerCommand() {
        return moshServerCommand;
    }

    public void setMoshServerCommand(String moshServerCommand) {
        this.moshServerCommand = moshServerCommand;
    }

    public Boolean isUseAgentForwarding() {
        return useAgentForwarding;
    }

    public void setUseAgentForwarding(Boolean useAgentForwarding) {
        this.useAgentForwarding = useAgentForwarding != null ? useAgentForwarding : Boolean.FALSE;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public String getEnvironmentVariables() {
        return environmentVariables;
    }

    public void setEnvironmentVariables(String environmentVariables) {
        this.environmentVariables = environmentVariables;
    }

    /** The key of the identity, or null. */
    public SshKeyDBModel getSshKey() {
        return identity != null ? identity.getSshKey() : null;
    }

    /** The id of the session to the last jump host, when this session goes through a chain. */
    public Integer getHostChainSessionId() {
        return hostChainSessionId;
    }

    public void setHostChainSessionId(Integer hostChainSessionId) {
        this.hostChainSessionId = hostChainSessionId;
    }

    /** False when the session only runs a snippet and its terminal is not shown. */
    public boolean isNeedShowTerminal() {
        return needShowTerminal;
    }

    public void setNeedShowTerminal(boolean needShowTerminal) {
        this.needShowTerminal = needShowTerminal;
    }

    @Override
    protected String groupColorScheme(GroupDBModel group) {
        if (group.getSshConfigId() == null) {
            return null;
        }
        SshRemoteConfigDBModel config = new SshConfigDBAdapter().getItemByLocalId(group.getSshConfigId());
        return config != null ? config.getColorScheme() : null;
    }

    @Override
    public void patchConfig(ConnectionProperties groupProperties) {
        super.patchConfig(groupProperties);
        if (groupProperties instanceof SshProperties) {
            SshProperties ssh = (SshProperties) groupProperties;
            if (environmentVariables == null) {
                environmentVariables = ssh.environmentVariables;
            }
        }
    }
}
