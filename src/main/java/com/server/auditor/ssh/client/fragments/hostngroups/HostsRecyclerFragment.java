package com.server.auditor.ssh.client.fragments.hostngroups;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsFragmentAction;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.di.AppComponents;
import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.ContainerItem;
import app.hosts.menu.GroupContainer;
import app.hosts.menu.HostItem;
import app.hosts.menu.ItemCheckListener;
import sorting.SortType;

/**
 * The list of the hosts screen: the groups and hosts inside the group now open (all that match,
 * from every group, while a search is typed), sorted as the screen's sort mode says. It works on
 * the screen's HostsScreenViewModel: it reads the search text and sort mode from it, keeps the
 * shown items in its filteredContainers, opens a group for a breadcrumb the screen picks, and asks
 * the screen to open editors. Subclasses (pickers, the hosts container) change what a tap does.
 */
public class HostsRecyclerFragment extends Fragment implements ContainerClickListener {

    /** How host rows are drawn. */
    public enum ListMode {
        Common
    }

    /** The rows have no check boxes: nothing is reported back. */
    private static final ItemCheckListener NO_CHECKS = (fromCheckBox, containerId) -> { };

    protected HostsScreenViewModel viewModel;
    private final RowsAdapter adapter = new RowsAdapter();
    private final List<ContainerItem> shown = new ArrayList<>();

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
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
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
        FlowLiveDataConversions.asLiveData(model.getComposeActions())
                .observe(getViewLifecycleOwner(), this::onComposeAction);
    }

    private void onComposeAction(HostsScreenViewModel.ComposeAction action) {
        if (action instanceof HostsScreenViewModel.ComposeAction.BreadcrumbSelected) {
            openGroup(((HostsScreenViewModel.ComposeAction.BreadcrumbSelected) action).getId());
        } else if (action instanceof HostsScreenViewModel.ComposeAction.NavigateToGroup) {
            openGroup(((HostsScreenViewModel.ComposeAction.NavigateToGroup) action).getGroupId());
        } else if (action instanceof HostsScreenViewModel.ComposeAction.Refresh
                || action instanceof HostsScreenViewModel.ComposeAction.SortingChanged) {
            reload();
        }
    }

    /** Shows the contents of group groupId (null: the top level). */
    protected void openGroup(Long groupId) {
        getViewModel().setCurrentGroupId(groupId);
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

        List<GroupDBModel> groupRows = new ArrayList<>();
        for (GroupDBModel group : groups.getItemListWhichNotDeleted()) {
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
        for (HostDBModel host : hostRows) {
            items.add(new HostItem(hosts.getConnectionById(host.getIdInDatabase()), 0, false, false));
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

    /** A group opens; a host opens its editor (connecting a host is the connection screens' part). */
    @Override
    public void onContainerClick(int position, ItemCheckListener itemListener) {
        ContainerItem item = getViewModel().getFilteredContainers().get(position);
        if (item instanceof GroupContainer) {
            openGroup(((GroupContainer) item).getGroup().getIdInDatabase());
        } else if (item instanceof HostItem) {
            Host host = ((HostItem) item).getHost();
            getViewModel().sendFragmentAction(new HostsFragmentAction.Navigate(
                    new HostsNavGraphRoute.EditHostRoute(host.getId(), null, null)));
        }
    }

    /** A long press on a group opens its editor. */
    @Override
    public boolean onContainerLongClick(int position, ItemCheckListener itemListener) {
        ContainerItem item = getViewModel().getFilteredContainers().get(position);
        if (item instanceof GroupContainer) {
            GroupDBModel group = ((GroupContainer) item).getGroup();
            getViewModel().sendFragmentAction(new HostsFragmentAction.Navigate(
                    new HostsNavGraphRoute.EditGroupRoute(group.getIdInDatabase(), group.getParentGroupId())));
            return true;
        }
        return false;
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
