/*
 * Builds a flat list of header, group and host items for browsing and hands copies of it to a
 * ListCallback. reload fills the top level from every non-deleted group and host, filtered by
 * vault; openGroup replaces the list with the direct children of one group; onItemClick maps a
 * position back to an item, then opens a host through the callback or descends into a group. All
 * three share the items list, so a click position only makes sense against the list most recently
 * passed to showItems.
 */
package app.portforwarding;

import app.account.HostRepository;
import app.connection.LocationType;
import app.hosts.menu.ContainerItem;
import app.hosts.menu.GroupContainer;
import app.hosts.menu.HeaderListItem;
import app.hosts.menu.HostItem;
import app.lorrerex.VaultRepository;
import app.vault.filter.VaultItemFilter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.Host;
import et.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import tt.Intrinsics;

public final class GroupHostListBuilder {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final ListCallback callback;
    /**
     * Used only by reload, which passes it to both filters as the value checked by
     * isPersonalVaultId and compared with each item's encryptedWith; it is never used as a parent
     * group id.
     */
    private final Long currentGroupId;
    private final HostsDBAdapter hostsAdapter;
    private final GroupDBAdapter groupsAdapter;
    private final HostRepository hostRepository;
    /**
     * Cleared and refilled in place by reload and openGroup; onItemClick indexes into it, so
     * callers must pass positions taken from the last list shown.
     */
    private final ArrayList<ContainerItem> items;

    public interface ListCallback {
        void showItems(List<? extends ContainerItem> containerItems, long j);

        void openHost(long j);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public GroupHostListBuilder(HostsDBAdapter hostsDBAdapter, GroupDBAdapter groupDBAdapter, HostRepository hostDBRepository, Long l, ListCallback callback) {
        Intrinsics.f(hostsDBAdapter, "hostsDBAdapter");
        Intrinsics.f(groupDBAdapter, "groupDBAdapter");
        Intrinsics.f(hostDBRepository, "hostDBRepository");
        Intrinsics.f(callback, "callback");
        this.hostsAdapter = hostsDBAdapter;
        this.groupsAdapter = groupDBAdapter;
        this.hostRepository = hostDBRepository;
        this.currentGroupId = l;
        this.callback = callback;
        this.items = new ArrayList<>();
    }

    /**
     * Reads every non-deleted group, not only those of one vault; the parent and vault filtering
     * happens in addGroupItems.
     */
    private void loadGroups(Long l) {
        List groups = groupsAdapter.getItemListWhichNotDeleted();
        Intrinsics.c(groups);
        addGroupItems(groups, l);
    }

    /**
     * Like loadGroups, reads all non-deleted hosts and leaves the filtering to addHostItems.
     */
    private void loadHosts(Long l) {
        List hosts = hostsAdapter.getItemListWhichNotDeleted();
        Intrinsics.c(hosts);
        addHostItems(hosts, l);
    }

    // Counts the hosts of the group and, recursively, of all its subgroups.
    private int countNestedHosts(long j) {
        // Starts from the group's own host count and adds each subgroup's recursive total. For a
        // group with 2 hosts holding subgroup B with 3 hosts, which holds C with 1, the result is
        // 6. Each level costs one count query and one subgroup query.
        int itemsCountWhichNotDeleted = hostsAdapter.getItemsCountWhichNotDeleted(j);
        List<GroupDBModel> itemsListByGroupId = groupsAdapter.getItemsListByGroupId(j);
        Intrinsics.c(itemsListByGroupId);
        for (GroupDBModel id : itemsListByGroupId) {
            itemsCountWhichNotDeleted += countNestedHosts(id.getIdInDatabase());
        }
        return itemsCountWhichNotDeleted;
    }

    // Adds the top-level groups of the given vault, or those accessible from it.
    private void addGroupItems(List<? extends GroupDBModel> list, Long l) {
        boolean isPersonalVaultId = VaultRepository.Companion.isPersonalVaultId(l);
        ArrayList<GroupDBModel> arrayList = new ArrayList<>();
        for (Object obj : list) {
            GroupDBModel nestedGroup = (GroupDBModel) obj;
            // Only groups without a parent qualify, so nested groups appear only through
            // openGroup. A group's encryptedWith must pass Intrinsics.b against l, or
            // VaultItemFilter must report it accessible for a personal or non-personal vault.
            if (nestedGroup.getParentGroupId() == null && (Intrinsics.b(nestedGroup.getEncryptedWith(), l) || VaultItemFilter.Companion.isAccessible(nestedGroup.getEncryptedWith(), isPersonalVaultId))) {
                arrayList.add(nestedGroup);
            }
        }
        Collection arrayList2 = new ArrayList(CollectionsKt.w(arrayList, 10));
        for (GroupDBModel groupDBModel : arrayList) {
            // The count is stored on the model before wrapping so that the GroupContainer carries
            // the total; this mutates the model objects returned by the adapter.
            int countNestedHosts = countNestedHosts(groupDBModel.getIdInDatabase());
            groupDBModel.setCountAllNestedHosts(countNestedHosts);
            arrayList2.add(new GroupContainer(groupDBModel));
        }
        List<GroupContainer> list2 = (List) arrayList2;
        // The "Groups" header is added only when at least one group passed the filter, so an empty
        // section leaves no header behind.
        if (!list2.isEmpty()) {
            ContainerItem headerListItem;
            headerListItem = new HeaderListItem("Groups");
            items.add(headerListItem);
            items.addAll(list2);
        }
    }

    // Adds the remote hosts of the given vault, or those accessible from it.
    private void addHostItems(List<? extends HostDBModel> list, Long l) {
        boolean isPersonalVaultId = VaultRepository.Companion.isPersonalVaultId(l);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.w((Iterable) list, 10));
        for (HostDBModel hostDBModel : list) {
            // Each database row is resolved to a Host through the repository; ids it cannot
            // resolve give null and are dropped in the next loop.
            arrayList2.add(hostRepository.getHostById(hostDBModel.getIdInDatabase()));
        }
        Collection arrayList3 = new ArrayList();
        Iterator it = ((List) arrayList2).iterator();
        while (it.hasNext()) {
            ContainerItem hostItem;
            Host host = (Host) it.next();
            if (host != null) {
                hostItem = new HostItem(host, 0, false, false, 14, null);
            } else {
                hostItem = null;
            }
            if (hostItem != null) {
                arrayList3.add(hostItem);
            }
        }
        Collection arrayList4 = new ArrayList();
        for (Object next : (List) arrayList3) {
            HostItem hostItem2 = (HostItem) next;
            // Keeps only remote hosts that pass the same vault test as groups. No group filter
            // applies here, so hosts that belong to a group are listed at this level too.
            if (hostItem2.getHost().getHostType() == LocationType.remote && (Intrinsics.b(hostItem2.getHost().getEncryptedWith(), l) || VaultItemFilter.Companion.isAccessible(hostItem2.getHost().getEncryptedWith(), isPersonalVaultId))) {
                arrayList4.add(next);
            }
        }
        List<HostItem> list2 = (List) arrayList4;
        if (!list2.isEmpty()) {
            ContainerItem headerListItem;
            headerListItem = new HeaderListItem("Hosts");
            items.add(headerListItem);
            items.addAll(list2);
        }
    }

    public final void openGroup(Long l) {
        // A null id does nothing: items keeps its contents and no callback fires.
        if (l != null) {
            List<GroupDBModel> itemListWhichNotDeleted = groupsAdapter.getItemListWhichNotDeleted();
            List<HostDBModel> itemListWhichNotDeleted2 = hostsAdapter.getItemListWhichNotDeleted();
            Intrinsics.c(itemListWhichNotDeleted);
            Collection arrayList = new ArrayList();
            for (Object next : itemListWhichNotDeleted) {
                // Unlike reload, this takes only the direct children of the group and applies no
                // vault or host-type filter.
                if (Intrinsics.b(((GroupDBModel) next).getParentGroupId(), l)) {
                    arrayList.add(next);
                }
            }
            List<GroupDBModel> list = (List) arrayList;
            Intrinsics.c(itemListWhichNotDeleted2);
            Collection arrayList2 = new ArrayList();
            for (Object next2 : itemListWhichNotDeleted2) {
                if (Intrinsics.b(((HostDBModel) next2).getGroupId(), l)) {
                    arrayList2.add(next2);
                }
            }
            List<HostDBModel> list2 = (List) arrayList2;
            // Cleared only after both filtered lists are built, then refilled with a header placed
            // before each non-empty section.
            items.clear();
            if (!list.isEmpty()) {
                ContainerItem headerListItem = new HeaderListItem("Groups");
                items.add(headerListItem);
            }
            for (GroupDBModel dbModel : list) {
                Intrinsics.c(dbModel);
                GroupContainer groupContainer = new GroupContainer(dbModel);
                items.add(groupContainer);
            }
            if (!list2.isEmpty()) {
                ContainerItem headerListItem2 = new HeaderListItem("Hosts");
                items.add(headerListItem2);
            }
            for (HostDBModel id : list2) {
                Host host = this.hostRepository.getHostById(id.getIdInDatabase());
                // Rows the repository cannot resolve are skipped, but the Hosts header depends on
                // list2's size and not on how many hosts resolve.
                if (host != null) {
                    ContainerItem hostItem = new HostItem(host, 0, false, false, 14, null);
                    items.add(hostItem);
                }
            }
            // The callback gets a fresh copy, so later clears of items do not change the list it
            // holds; the opened group's id goes along as the second argument.
            List arrayList3 = new ArrayList();
            arrayList3.addAll(items);
            this.callback.showItems(arrayList3, l.longValue());
        }
    }

    public final void reload() {
        items.clear();
        // Groups are loaded before hosts, which fixes the section order in the list.
        loadGroups(currentGroupId);
        loadHosts(currentGroupId);
        List arrayList = new ArrayList();
        arrayList.addAll(items);
        // -1 stands for the top level, outside any group
        callback.showItems(arrayList, -1L);
    }

    public final void onItemClick(int i) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside the current items.
        Object obj = items.get(i);
        Intrinsics.e(obj, "get(...)");
        ContainerItem containerItem = (ContainerItem) obj;
        // Header items match neither branch, so clicking one does nothing.
        if (containerItem instanceof HostItem) {
            ListCallback listCallback = callback;
            Long hostId = ((HostItem) containerItem).getHost().getHostId();
            Intrinsics.e(hostId, "getHostId(...)");
            // Hosts are opened by getHostId, whereas groups below are opened by their database id.
            listCallback.openHost(hostId.longValue());
        } else if (containerItem instanceof GroupContainer) {
            openGroup((((GroupContainer) containerItem).getGroup()).getIdInDatabase());
        }
    }
}
