/*
 * Lets the user pick hosts from the hosts list in multi-select mode and hands their ids to
 * HostsScreenViewModel. Tapping a host starts or refreshes selection mode, while tapping a group
 * opens it instead, and long-pressing a group is refused. On resume, if nothing is selected, the
 * view model's default snippet host ids are preselected by their key hash. Confirming the targets
 * collects the ids of the selected host rows, stops selection mode and sends them as a SendHostIds
 * event. Without a paid account, any count other than one opens onboarding instead.
 */
package app.snippets2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.common.ThemeColors;
import app.hosts.menu.ContainerItem;
import app.hosts.menu.GroupContainer;
import app.hosts.menu.HostItem;
import app.hosts.menu.ItemCheckListener;
import app.vault.selector.VaultMenuHelper;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment;
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.GroupSelectViewEvent;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;
import com.server.auditor.ssh.client.onboarding.OnboardingActivity;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

import java.util.ArrayList;

public class HostSelectionFragment extends HostsRecyclerFragment {

    /**
     * Maps each selected adapter position back to the filtered container list, so positions must
     * still match that list. Group rows are skipped, so two selected hosts plus one selected group
     * send two ids.
     */
    private void dispatchSelectedHosts(View v) {
        ArrayList<Long> hostIds = new ArrayList<>();
        for (int pos : selection.selectedPositions()) {
            ContainerItem container = getViewModel().getFilteredContainers().get(pos);
            // Type 0 is a host, type 1 a group.
            if (container.getType() == 0) {
                HostItem host = (HostItem) container;
                hostIds.add(host.getHost().getId());
            }
        }
        if (selectionMode.isActive()) {
            selectionMode.stop(this);
        }
        getViewModel().sendFragmentAction(new GroupSelectViewEvent.SendHostIds(hostIds));
    }

    /**
     * Applies selectAt and reports the row's resulting checked state and the last selected id to
     * the callback. It then ends selection mode when the count drops to zero, and refreshes it
     * otherwise.
     */
    private void selectItemAt(int position, ItemCheckListener callback) {
        selection.selectAt(position);
        callback.onItemChecked(selection.isSelectedAt(position), selection.lastSelectedId());
        if (selection.selectedCount() == 0) {
            selectionMode.stop(HostSelectionFragment.this);
        } else {
            selectionMode.refresh(HostSelectionFragment.this);
        }
    }

    @Override
    protected boolean isMultiSelectEnabled() {
        return true;
    }

    @Override
    public int getMenuResId() {
        return R.menu.grid_menu;
    }

    /**
     * Groups are navigated into rather than selected, so a tap only ever adds host rows to the
     * selection. The first host tap starts selection mode before selecting, so the refresh in
     * selectItemAt works on an active mode.
     */
    @Override
    public void onContainerClick(int position, ItemCheckListener callback) {
        ContainerItem containerItem = getViewModel().getFilteredContainers().get(position);
        if (containerItem.getType() == 1) {
            openGroup(((GroupContainer) containerItem).getGroup().getIdInDatabase());
        } else {
            if (!selectionMode.isActive()) {
                selectionMode.start(HostSelectionFragment.this);
            }
            selectItemAt(position, callback);
        }
    }

    @Override
    public void onSelectionModeFinished() {
        // Turns off the set-target-defaults state before the parent runs its own finish handling;
        // updateSelectionTitle turns it back on.
        viewModel.updateSetTargetDefaultsEnable(false);
        super.onSelectionModeFinished();
    }

    /**
     * Returns null when the argument is absent, so callers can tell no vault from a stored id of
     * 0; getLong alone would give 0 for a missing key.
     */
    @Override
    public Long getCurrentEncryptedWith() {
        Bundle b = getArguments();
        if (b != null && b.containsKey("current_encrypted_with")) {
            return b.getLong("current_encrypted_with");
        } else {
            return null;
        }
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // getDimension returns pixels as a float, and the int cast truncates them.
        int padding = (int) getResources().getDimension(R.dimen.recycler_padding_right_left);
        int paddingTop = (int) getResources().getDimension(R.dimen.recycler_padding_top);
        int paddingBottom = (int) getResources().getDimension(R.dimen.recycler_padding_top);
        recyclerView.setPadding(padding, paddingTop, padding, paddingBottom);
        selection.setMultiSelect(true);
        return v;
    }

    @Override
    protected boolean isSearchEnabled() {
        return true;
    }

    @Override
    protected HostsScreenViewModel getViewModel() {
        // Resolves the view model lazily. It prefers the shared instance from
        // HostsScreenViewModel.Companion, so this fragment works on the same object other code
        // gets from getInstance. When none exists, it falls back to a fragment-scoped
        // ViewModelProvider instance and caches it in the inherited field.
        if (viewModel == null) {
            viewModel = HostsScreenViewModel.Companion.getInstance();
            if (viewModel == null) {
                viewModel = new ViewModelProvider(this)
                        .get(HostsScreenViewModel.class);
            }
        }

        return viewModel;
    }

    @Override
    public boolean onContainerLongClick(int position, ItemCheckListener callback) {
        ContainerItem containerItem = getViewModel().getFilteredContainers().get(position);
        // Returning false leaves a long-press on a group unhandled, so groups cannot start
        // multi-select; host rows keep the parent's behaviour.
        if (containerItem.getType() == 1) {
            return false;
        } else {
            return super.onContainerLongClick(position, callback);
        }
    }

    @Override
    public void updateSelectionTitle() {
        // Instead of setting a title, this turns set-target-defaults on and sends ShowTargets with
        // an empty target list and the count of selected positions. For example, three selected
        // rows give Targets([], 3).
        int selectionCount = selection.selectedPositions().size();
        viewModel.updateSetTargetDefaultsEnable(true);
        getViewModel().sendFragmentAction(new GroupSelectViewEvent.ShowTargets(new SelectionMode.Targets(new ArrayList<>(), selectionCount)));
    }

    @Override
    public void onTargetsConfirmed() {
        // Paid accounts confirm any number of targets. Otherwise exactly one selected position is
        // dispatched, and any other count, zero included, opens onboarding.
        if (AppStorage.getInstance().isPaid()) {
            dispatchSelectedHosts(getView());
        } else {
            if (selection.selectedPositions().size() == 1) {
                dispatchSelectedHosts(getView());
            } else {
                OnboardingActivity.Companion.start(requireActivity(), 119);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preselection runs only while the selection is empty, so returning to the screen keeps
        // what the user picked. Each key is the String hash of "host" followed by the id, e.g. id
        // 42 gives "host42".hashCode().
        if (selection.selectedCount() == 0) {
            for (Long it : getViewModel().getDefaultSnippetHostsListIds()) {
                selection.addSelectedKey(("host" + it).hashCode());
            }
            // With no default ids, selection mode is not started and no change is announced.
            if (!getViewModel().getDefaultSnippetHostsListIds().isEmpty()) {
                if (!selectionMode.isActive()) {
                    selectionMode.start(HostSelectionFragment.this);
                }
                selection.notifySelectionChanged();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VaultSelectorView vaultSelector = view.findViewById(R.id.vault_selector);
        // Binds the vault selector to the vault id from the arguments, which may be null.
        VaultMenuHelper.Companion.bindVaultSelectorWithoutCallback(
                vaultSelector,
                getCurrentEncryptedWith()
        );
        Bundle args = getArguments();
        View fragmentView = getView();
        if (args != null && fragmentView != null) {
            View swipeRefreshLayout = fragmentView.findViewById(R.id.swipeRefreshLayout);
            // Inside a panel, both the root view and the swipe-refresh layout take the theme's
            // foreground background colour; otherwise the layout's own colours stay.
            boolean isInPanel = args.getBoolean("isInPanel", false);
            if (isInPanel && swipeRefreshLayout != null) {
                fragmentView.setBackgroundColor(ThemeColors.resolveColor(requireContext(), R.attr.termius_background_foreground));
                swipeRefreshLayout.setBackgroundColor(ThemeColors.resolveColor(requireContext(), R.attr.termius_background_foreground));
            }
        }
    }

}
