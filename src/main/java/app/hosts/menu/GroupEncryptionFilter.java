/*
 * Returns a new list holding only those groups for which a freshly built VaultSyncChecker's
 * needsVaultSyncBlocking returns true for the group's getEncryptedWith value. Input order is kept,
 * the input list is not changed, and an empty input gives an empty list.
 */
package app.hosts.menu;

import com.server.auditor.ssh.client.database.models.GroupDBModel;

import java.util.ArrayList;
import java.util.List;

import app.lorrerex.VaultRepository;
import app.vault.selector.VaultSyncChecker;
import tt.t_2;

public final class GroupEncryptionFilter {
    public final List<GroupDBModel> filter(List<GroupDBModel> preFilterList) {
        t_2.f(preFilterList, "preFilterList");
        VaultSyncChecker vaultSyncChecker = new VaultSyncChecker(VaultRepository.Companion.getInstance(), app.di.ServiceModule.getDefaultExecutor(), com.server.auditor.ssh.client.app.TermiusStorage.getInstance());
        ArrayList filteredGroups = new ArrayList();
        for (Object group : preFilterList) {
            if (vaultSyncChecker.needsVaultSyncBlocking(((GroupDBModel) group).getEncryptedWith())) {
                filteredGroups.add(group);
            }
        }
        return filteredGroups;
    }
}
