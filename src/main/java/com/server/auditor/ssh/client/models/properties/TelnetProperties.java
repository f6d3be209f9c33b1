package com.server.auditor.ssh.client.models.properties;

import android.text.TextUtils;

import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;

import hostconfig.TelnetPropertiesResolver;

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

    /** The charset set here, or else the one the nearest of group groupId and its parents sets. */
    public String getMergedCharset(long groupId) {
        if (!TextUtils.isEmpty(getCharset())) {
            return getCharset();
        }
        return TelnetPropertiesResolver.resolveTelnetProperties(groupId).getCharset();
    }

    @Override
    protected int getDefaultPort() {
        return 23;
    }
}
