package com.server.auditor.ssh.client.fragments.hostngroups;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.models.Host;
import app.connection.ConnectionType;
import com.server.auditor.ssh.client.navigation.ui.compose.CommonTopBarState;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ChainHostItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsFragmentAction;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;
import com.server.auditor.ssh.client.widget.EditorVaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.VaultSelectorListener;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

import app.common.HostContextMenu;
import app.copy.HostCopier;
import app.copy.SyncContext;
import app.di.AppComponents;
import app.history.ConflictsChecker;
import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.ContainerItem;
import app.hosts.menu.GroupContainer;
import app.hosts.menu.HostItem;
import app.hosts.menu.HostMenuActions;
import app.hosts.menu.ItemCheckListener;
import app.database.VaultDbModel;
import app.vault.filter.VaultItemFilter;
import app.vault.selector.VaultRepositories;
import app.vault.selector.EntityTransferHandler;
import dq.ConflictItem;
import lo.SyncKeysAndIdentitiesRepository;
import rp.ConflictsResult;
import rp.VaultArgsMapper;
import sorting.SortType;

/**
 * The list of the hosts screen: the groups and hosts inside the group now open (all that match,
 * from every group, while a search is typed), sorted as the screen's sort mode says. It works on
 * the screen's HostsScreenViewModel: it reads the search text and sort mode from it, keeps the
 * shown items in its filteredContainers, opens a group for a breadcrumb the screen picks, and asks
 * the screen to open editors. Subclasses (pickers, the hosts container) change what a tap does.
 */
public class HostsRecyclerFragment extends Fragment implements ContainerClickListener, VaultSelectorListener {

    /** Whether several rows can be picked at once (pickers say yes). */
    protected boolean isMultiSelectEnabled() {
        return false;
    }

    /** The menu of the picker's selection mode; 0 for none. */
    public int getMenuResId() {
        return 0;
    }

    protected boolean isSearchEnabled() {
        return isFilterable();
    }

    public void onSelectionModeStarted() {
        updateSelectionTitle();
    }

    /** Selection mode ended: the rows are drawn unpicked again. */
    public void onSelectionModeFinished() {
        selection.notifySelectionChanged();
    }

    /** Shows how many rows are picked (pickers say where). */
    public void updateSelectionTitle() {
    }

    /** The screen's "set target" button was tapped (pickers hand on what is picked). */
    public void onTargetsConfirmed() {
    }

    private static int keyOf(ContainerItem item) {
        if (item instanceof HostItem) {
            return ("host" + ((HostItem) item).getHost().getId()).hashCode();
        } else if (item instanceof GroupContainer) {
            return ("group" + ((GroupContainer) item).getGroup().getIdInDatabase()).hashCode();
        }
        return item.hashCode();
    }

    /**
     * The picked rows, kept by item key (the hash of "host" or "group" and the id) so that a pick
     * outlives a reload or a search; positions are those of the list now shown.
     */
    public final class Selection {
        private final java.util.LinkedHashSet<Integer> keys = new java.util.LinkedHashSet<>();
        private boolean multiSelect;
        private long lastSelectedId = -1;

        public void setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
        }

        /** Picks the row at position, or unpicks it if picked; false when there is no such row. */
        public boolean selectAt(int position) {
            List<ContainerItem> items = getViewModel().getFilteredContainers();
            if (position < 0 || position >= items.size()) {
                return false;
            }
            int key = keyOf(items.get(position));
            if (!keys.remove(key)) {
                if (!multiSelect) {
                    keys.clear();
                }
                keys.add(key);
            }
            lastSelectedId = key;
            adapter.notifyItemChanged(position);
            return true;
        }

        public boolean isSelectedAt(int position) {
            List<ContainerItem> items = getViewModel().getFilteredContainers();
            return position >= 0 && position < items.size() && keys.contains(keyOf(items.get(position)));
        }

        public long lastSelectedId() {
            return lastSelectedId;
        }

        public void addSelectedKey(int key) {
            keys.add(key);
        }

        public int selectedCount() {
            return keys.size();
        }

        public List<Integer> selectedPositions() {
            List<Integer> positions = new ArrayList<>();
            List<ContainerItem> items = getViewModel().getFilteredContainers();
            for (int i = 0; i < items.size(); i++) {
                if (keys.contains(keyOf(items.get(i)))) {
                    positions.add(i);
                }
            }
            return positions;
        }

        public void notifySelectionChanged() {
            adapter.notifyDataSetChanged();
        }

        void clear() {
            keys.clear();
        }
    }

    /** Selection mode: started by the first pick, stopped when nothing is picked or the pick is handed on. */
    public final class SelectionModeController {
        private boolean active;

        public boolean isActive() {
            return active;
        }

        public void start(HostsRecyclerFragment fragment) {
            active = true;
            fragment.onSelectionModeStarted();
        }

        public void refresh(HostsRecyclerFragment fragment) {
            fragment.updateSelectionTitle();
        }

        public void stop(HostsRecyclerFragment fragment) {
            active = false;
            selection.clear();
            fragment.onSelectionModeFinished();
        }
    }

    /** How host rows are drawn. */
    public enum ListMode {
        Common
    }

    /** The rows have no check boxes: nothing is reported back. */
    private static final ItemCheckListener NO_CHECKS = (fromCheckBox, containerId) -> { };

    protected HostsScreenViewModel viewModel;
    private final RowsAdapter adapter = new RowsAdapter();
    private final List<ContainerItem> shown = new ArrayList<>();
    /** The list view, for subclasses that pad it or post to it. */
    protected RecyclerView recyclerView;
    /** The rows picked in selection mode (pickers such as HostSelectionFragment). */
    protected final Selection selection = new Selection();
    protected final SelectionModeController selectionMode = new SelectionModeController();
    /** Sets which actions of the long-press menu the picked rows allow. */
    private final HostContextMenu contextMenu = new HostContextMenu();
    /** The picked hosts and groups that "Move/Copy to vault" hands on once a vault is picked in the sheet. */
    private final List<SyncableModel> toTransfer = new ArrayList<>();
    private EditorVaultSelectorBottomSheet vaultSheet;
    /** The local ids of the picked hosts that "Move to" puts into the group saved in the group picker. */
    private final List<Long> toMove = new ArrayList<>();

    protected HostsScreenViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = HostsScreenViewModel.Companion.getSharedInstance();
            if (viewModel == null) {
                viewModel = new ViewModelProvider(this).get(HostsScreenViewModel.class);
            }
        }
        return viewModel;
    }

    /** The vault the list is limited to; null shows every vault. */
    public Long getCurrentEncryptedWith() {
        return null;
    }

    /** The group whose contents are shown; null for the top level. */
    public Long getCurrentGroupId() {
        return getViewModel().getCurrentGroupId();
    }

    protected boolean isSelectable() {
        return false;
    }

    protected boolean isFilterable() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.host_selection, container, false);
        // The vault selector is shown by the subclasses that bind it.
        view.findViewById(R.id.vault_selector).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostsScreenViewModel model = getViewModel();
        FlowLiveDataConversions.asLiveData(model.getSearchQueryFieldValue())
                .observe(getViewLifecycleOwner(), query -> reload());
        FlowLiveDataConversions.asLiveData(model.getHostsSortingMode())
                .observe(getViewLifecycleOwner(), sortType -> reload());
        // composeActions has one reader: stop reading as soon as the view goes (the default keeps on for 5 s).
        FlowLiveDataConversions.asLiveData(model.getComposeActions(), EmptyCoroutineContext.INSTANCE, 0L)
                .observe(getViewLifecycleOwner(), this::onComposeAction);
        FlowLiveDataConversions.asLiveData(model.getActionMode()).observe(getViewLifecycleOwner(), mode -> {
            if (mode instanceof CommonTopBarState.BaseMode && selectionMode.isActive()) {
                selectionMode.stop(this);
            }
        });
    }

    private void onComposeAction(HostsScreenViewModel.ComposeAction action) {
        if (action instanceof HostsScreenViewModel.ComposeAction.BreadcrumbSelected) {
            Long id = ((HostsScreenViewModel.ComposeAction.BreadcrumbSelected) action).getId();
            // The action-mode bar sends its items' ids in the same action (sendIndexAction).
            if (selectionMode.isActive() && id != null) {
                onMenuItemSelected(id.intValue());
            } else {
                openGroup(id);
            }
        } else if (action instanceof HostsScreenViewModel.ComposeAction.Connect) {
            onMenuItemSelected(R.id.connect);
        } else if (action instanceof HostsScreenViewModel.ComposeAction.NavigateToGroup) {
            openGroup(((HostsScreenViewModel.ComposeAction.NavigateToGroup) action).getGroupId());
        } else if (action instanceof HostsScreenViewModel.ComposeAction.Refresh
                || action instanceof HostsScreenViewModel.ComposeAction.Default
                || action instanceof HostsScreenViewModel.ComposeAction.SortingChanged
                || action instanceof HostsScreenViewModel.ComposeAction.VaultsModeUpdated) {
            // Default: an editor of the detail pane changed the stored data; VaultsModeUpdated: a vault was picked.
            reload();
        } else if (action instanceof HostsScreenViewModel.ComposeAction.SetTargetClicked) {
            onTargetsConfirmed();
        } else if (action instanceof HostsScreenViewModel.ComposeAction.GroupSelected && !toMove.isEmpty()) {
            moveToGroup(((HostsScreenViewModel.ComposeAction.GroupSelected) action).getId());
        } else if (action instanceof HostsScreenViewModel.ComposeAction.DetailPaneClosed) {
            // A picker left without saving: a group picked later (in a host's editor) moves nothing.
            toMove.clear();
        }
    }

    /** The group saved in the picker that "Move to" opened: the picked hosts are put into it. */
    private void moveToGroup(Long groupId) {
        HostsDBAdapter hosts = AppComponents.getInstance().getHostsDBAdapter();
        for (Long hostId : toMove) {
            HostDBModel host = hosts.getItemByLocalId(hostId);
            if (host != null) {
                host.setGroupId(groupId);
                hosts.putItem(host);
            }
        }
        toMove.clear();
        reload();
    }

    /** Shows the contents of group groupId (null: the top level). */
    protected void openGroup(Long groupId) {
        getViewModel().setCurrentGroupId(groupId);
        // The screen's breadcrumbs (its title, Back, the "+" sheet's group): the group opened, then its parents.
        List<ChainHostItem> items = new ArrayList<>();
        GroupDBAdapter groups = AppComponents.getInstance().getGroupDBAdapter();
        for (GroupDBModel group = groupId != null ? groups.getItemByLocalId(groupId) : null; group != null && items.size() < 100;
                group = group.getParentGroupId() != null ? groups.getItemByLocalId(group.getParentGroupId()) : null) {
            items.add(new ChainHostItem(group.getTitle(), group.getIdInDatabase()));
        }
        getViewModel().updateGroupItems(new ArrayList<>(items), groupId);
        reload();
    }

    /** Builds the list again from the stored groups and hosts. */
    public void reload() {
        if (getView() == null) {
            return;
        }
        HostsScreenViewModel model = getViewModel();
        String query = isFilterable() ? model.getSearchQueryFieldValue().getValue().getText().trim().toLowerCase(Locale.ROOT) : "";
        Long groupId = getCurrentGroupId();
        Long encryptedWith = getCurrentEncryptedWith();
        AppComponents components = AppComponents.getInstance();
        GroupDBAdapter groups = components.getGroupDBAdapter();
        HostsDBAdapter hosts = components.getHostsDBAdapter();
        // The vaults not picked in the vault selector, whose items are hidden (as the hosts data source filters them).
        List<VaultDbModel> vaults = new ArrayList<>(VaultRepositories.Companion.listContainers());
        vaults.removeIf(VaultDbModel::isChecked);
        VaultItemFilter vaultFilter = VaultItemFilter.Companion.getInstance();

        List<GroupDBModel> groupRows = new ArrayList<>();
        for (GroupDBModel group : vaultFilter.filterGroups(vaults, groups.getItemListWhichNotDeleted())) {
            boolean inPlace = query.isEmpty() ? Objects.equals(group.getParentGroupId(), groupId) : matches(query, group.getTitle());
            if (inPlace && inVault(encryptedWith, group.getEncryptedWith())) {
                groupRows.add(group);
            }
        }
        List<HostDBModel> hostRows = new ArrayList<>();
        for (HostDBModel host : hosts.getItemListWhichNotDeleted()) {
            boolean inPlace = query.isEmpty() ? Objects.equals(host.getGroupId(), groupId)
                    : matches(query, host.getTitle()) || matches(query, host.getAddress());
            if (inPlace && inVault(encryptedWith, host.getEncryptedWith())) {
                hostRows.add(host);
            }
        }
        SortType sortType = model.getHostsSortingMode().getValue();
        groupRows.sort(order(sortType, GroupDBModel::getTitle, GroupDBModel::getUpdatedAtTime));
        hostRows.sort(order(sortType, HostsRecyclerFragment::displayName, HostDBModel::getUpdatedAtTime));

        List<ContainerItem> items = new ArrayList<>();
        for (GroupDBModel group : groupRows) {
            items.add(new GroupContainer(group));
        }
        List<Host> connections = new ArrayList<>();
        for (HostDBModel host : hostRows) {
            connections.add(hosts.getConnectionById(host.getIdInDatabase()));
        }
        for (Host host : vaultFilter.filterHostItems(vaults, connections)) {
            items.add(new HostItem(host, 0, false, false));
        }
        shown.clear();
        shown.addAll(items);
        model.getFilteredContainers().clear();
        model.getFilteredContainers().addAll(items);
        adapter.notifyDataSetChanged();
    }

    private static boolean inVault(Long encryptedWith, Long itemEncryptedWith) {
        return encryptedWith == null || encryptedWith.equals(itemEncryptedWith);
    }

    private static boolean matches(String query, String text) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }

    private static String displayName(HostDBModel host) {
        return host.getTitle() == null || host.getTitle().isEmpty() ? host.getAddress() : host.getTitle();
    }

    private static <T> Comparator<T> order(SortType sortType, java.util.function.Function<T, String> name,
                                           java.util.function.Function<T, String> date) {
        Comparator<T> byName = Comparator.comparing(item -> Objects.toString(name.apply(item), ""), String.CASE_INSENSITIVE_ORDER);
        Comparator<T> byDate = Comparator.comparing(item -> Objects.toString(date.apply(item), ""));
        switch (sortType) {
            case ByNameDescending:
                return byName.reversed();
            case ByDateAscending:
                return byDate;
            case ByDateDescending:
                return byDate.reversed();
            default:
                return byName;
        }
    }

    /** A group opens; a host connects (or its open session shows), as HostConnectionController.toggleConnection does. */
    @Override
    public void onContainerClick(int position, ItemCheckListener itemListener) {
        ContainerItem item = getViewModel().getFilteredContainers().get(position);
        if (item instanceof GroupContainer) {
            openGroup(((GroupContainer) item).getGroup().getIdInDatabase());
        } else if (item instanceof HostItem) {
            TerminalConnectionManager.openLastActiveTerminalSession(requireContext(), ((HostItem) item).getHost());
        }
    }

    /** A long press picks the row and shows the menu of what can be done with the picked rows. */
    @Override
    public boolean onContainerLongClick(int position, ItemCheckListener itemListener) {
        if (!selection.isSelectedAt(position) && !selection.selectAt(position)) {
            return false;
        }
        if (!selectionMode.isActive()) {
            selectionMode.start(this);
        }
        Menu menu = new MenuBuilder(requireContext());
        requireActivity().getMenuInflater().inflate(R.menu.hosts_contextual_menu, menu);
        contextMenu.setContainers(getViewModel().getFilteredContainers());
        contextMenu.bindContextMenu(getViewLifecycleOwner(), menu, selection.selectedPositions(), () ->
                getViewModel().sendFragmentAction(new HostsFragmentAction.UpdateActionMode(new CommonTopBarState.ActionMode(
                        String.valueOf(selection.selectedCount()), HostMenuActions.buildHostMenuItems(requireContext(), menu)))));
        return true;
    }

    /** Runs a menu action on the picked rows, then leaves selection mode. */
    public boolean onMenuItemSelected(int itemId) {
        List<ContainerItem> picked = new ArrayList<>();
        for (int position : selection.selectedPositions()) {
            picked.add(getViewModel().getFilteredContainers().get(position));
        }
        AppComponents components = AppComponents.getInstance();
        toMove.clear();
        for (ContainerItem item : picked) {
            Host host = item instanceof HostItem ? ((HostItem) item).getHost() : null;
            GroupDBModel group = item instanceof GroupContainer ? ((GroupContainer) item).getGroup() : null;
            if (itemId == R.id.connect && host != null) {
                TerminalConnectionManager.openLastActiveTerminalSession(requireContext(), host);
            } else if (itemId == R.id.close_host && host != null) {
                SessionManager.getInstance().disconnectTerminalSession(host);
            } else if (itemId == R.id.edit && picked.size() == 1) {
                // A local host opens the local host editor, any other host the host editor.
                getViewModel().sendFragmentAction(new HostsFragmentAction.Navigate(host != null
                        ? (host.getType() == ConnectionType.local ? new HostsNavGraphRoute.EditLocalHostRoute(host.getId(), null)
                        : new HostsNavGraphRoute.EditHostRoute(host.getId(), null, null))
                        : new HostsNavGraphRoute.EditGroupRoute(group.getIdInDatabase(), group.getParentGroupId())));
            } else if (itemId == R.id.duplicate && host != null) {
                SyncContext.Companion.begin();
                new HostCopier(null, null, 3, null).copy(components.getHostsDBAdapter().getItemByLocalId(host.getId()), null);
                SyncContext.Companion.end();
            } else if (itemId == R.id.delete) {
                if (host != null) {
                    components.getHostsDBAdapter().deleteItem(components.getHostsDBAdapter().getItemByLocalId(host.getId()));
                } else if (group != null) {
                    components.getGroupDBAdapter().deleteItem(group);
                }
            } else if (itemId == R.id.move_to_vault || itemId == R.id.copy_to_vault) {
                toTransfer.add(host != null ? components.getHostsDBAdapter().getItemByLocalId(host.getId()) : group);
            } else if (itemId == R.id.change_group && host != null) {
                toMove.add(host.getId());
            }
        }
        if (!toMove.isEmpty()) {
            // The group picker opens at the first host's group; the group saved there comes back as GroupSelected.
            HostDBModel first = components.getHostsDBAdapter().getItemByLocalId(toMove.get(0));
            getViewModel().sendFragmentAction(new HostsFragmentAction.Navigate(new HostsNavGraphRoute.GroupSelectRoute(
                    first.getGroupId(), toMove.size() == 1 ? toMove.get(0) : null, first.getEncryptedWith())));
        }
        if (!toTransfer.isEmpty()) {
            // The vault the picked rows are in (-1: several), which the sheet leaves out.
            Long current = toTransfer.stream().map(SyncableModel::getEncryptedWith).distinct().count() == 1 ? toTransfer.get(0).getEncryptedWith() : Long.valueOf(-1L);
            vaultSheet = new EditorVaultSelectorBottomSheet(VaultArgsMapper.Companion.toSelectorArgs(current, itemId == R.id.move_to_vault ? "Move" : "Copy"), false, this);
            vaultSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
        }
        getViewModel().sendFragmentAction(new HostsFragmentAction.UpdateActionMode(CommonTopBarState.BaseMode.INSTANCE));
        selectionMode.stop(this);
        reload();
        return true;
    }

    /** A vault picked in the sheet: the picked rows are moved or copied into it. */
    @Override
    public void onVaultSelected(ConflictItem conflictItem) {
        vaultSheet.dismiss();
        // A same-named item in the target vault: the conflicts screens decide the move (as the keychain's do).
        ConflictsResult conflicts = new ConflictsChecker().findConflicts(toTransfer, conflictItem.getTargetEncryptedWith());
        if ("Move".equals(conflictItem.getAction()) && !conflicts.isEmpty()) {
            Long target = conflictItem.getTargetEncryptedWith();
            startActivity(new Intent(requireActivity(), NavigationRouterActivity.class).setAction("showOrdinaryConflictsScreen")
                    .putExtra("sourceData", VaultArgsMapper.Companion.toSourceArgs(toTransfer))
                    .putExtra("conflictsData", VaultArgsMapper.Companion.toConflictsArgs(conflicts))
                    .putExtra("targetEncryptedWith", target == null ? -1L : target)
                    .putExtra("credentialsMode", conflictItem.getAction())
                    .putExtra("wayToMove", "context_menu"));
            toTransfer.clear();
            return;
        }
        EntityTransferHandler transfer = new EntityTransferHandler(new SyncKeysAndIdentitiesRepository(TermiusStorage.getInstance().getKeyValueStorage()));
        for (SyncableModel entity : toTransfer) {
            transfer.handleAction(entity, conflictItem.getAction(), conflictItem.getTargetEncryptedWith(), conflictItem.getCredentialsMode(), false);
        }
        toTransfer.clear();
        reload();
    }

    @Override
    public void onVaultSelectorCanceled() {
        toTransfer.clear();
    }

    /** "Set up team vault" in the sheet (there is no team vault yet): the set-up starts with the picked rows to share. */
    @Override
    public void onSetupTeamVaultClick() {
        List<TypedEntityIdentifier> identifiers = new ArrayList<>();
        for (SyncableModel entity : toTransfer) {
            identifiers.add(new TypedEntityIdentifier(entity.getIdInDatabase(), entity.getClass()));
        }
        toTransfer.clear();
        NavigationPopUpWhenLargeActivity.Companion.start(requireActivity(),
                new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                        new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(identifiers,
                                java.util.UUID.randomUUID().toString())));
    }

    @Override
    public boolean onContainerTouch(int position, Point location, ItemCheckListener itemListener) {
        return false;
    }

    /** One text row per item: a group's name, or a host's name over its address. */
    private final class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return shown.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ContainerItem item = shown.get(position);
            TextView row = (TextView) holder.itemView;
            row.setActivated(selection.isSelectedAt(position));
            if (item instanceof GroupContainer) {
                row.setText(((GroupContainer) item).getGroup().getTitle());
            } else if (item instanceof HostItem) {
                Host host = ((HostItem) item).getHost();
                row.setText(host.getAlias() + "\n" + host.getHost());
            }
            row.setOnClickListener(v -> onContainerClick(holder.getBindingAdapterPosition(), NO_CHECKS));
            row.setOnLongClickListener(v -> onContainerLongClick(holder.getBindingAdapterPosition(), NO_CHECKS));
        }
    }
}
