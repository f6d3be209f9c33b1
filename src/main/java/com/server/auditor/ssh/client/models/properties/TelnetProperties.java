package com.server.auditor.ssh.client.models.properties;

import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;

/**
 * Telnet settings of a host or group.
 */
public class TelnetProperties extends ConnectionRemoteProperties {

    @Override
    protected String groupColorScheme(GroupDBModel group) {
        if (group.getTelnetConfigId() == null) {
            return null;
        }
        TelnetRemoteConfigDBModel config = new TelnetConfigDBAdapter().getItemByLocalId(group.getTelnetConfigId());
        return config != null ? config.getColorScheme() : null;
    }

    @Override
    protected int getDefaultPort() {
        return 23;
    }
}
