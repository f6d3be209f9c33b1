/*
 * Walks from the given group up through its parent ids and reports which connection settings that
 * chain holds. A group with an SSH config id counts as SSH, and one with a Telnet config id counts
 * as Telnet. A null id or a group that is not found ends the walk.
 */
package hostconfig;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.GroupDBModel;

import app.connection.ConnectionType;
import app.di.AppComponents;

public abstract class GroupTypeResolver {

    public static ConnectionType resolveType(Long groupId) {
        DbAdapterAbstract groupDbAdapter = AppComponents.getInstance()
                .getGroupDBAdapter();
        boolean sshExists = false;
        boolean telnetExists = false;
        while (groupId != null) {
            GroupDBModel group = (GroupDBModel) groupDbAdapter.getItemByLocalId(groupId);
            if (group != null) {
                if (group.getSshConfigId() != null) {
                    sshExists = true;
                }
                if (group.getTelnetConfigId() != null ) {
                    telnetExists = true;
                }
                // Stops early once both kinds are found, since no ancestor can change the answer.
                if (sshExists && telnetExists) {
                    return ConnectionType.both_ssh_telnet;
                }
            }
            if (group != null) {
                groupId = group.getParentGroupId();
            } else {
                groupId = null;
            }
        }
        if (sshExists) {
            return ConnectionType.ssh;
        } else if (telnetExists) {
            return ConnectionType.telnet;
        } else {
            return ConnectionType.none;
        }
    }
}
