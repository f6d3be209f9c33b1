/*
 * A hosts list fragment that reads its group, parent group and vault context from its arguments,
 * shares a hosts screen view model, and opens a group when a group row is tapped. When its view is
 * created it points the view model at the parent group, hides or binds the vault selector, and
 * inside a panel repaints its background. Touch and long-press callbacks return false.
 */
package app.hosts.menu;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.common.ThemeColors;
import app.vault.selector.VaultMenuHelper;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

import java.util.Objects;

public class HostsContainerFragment extends HostsRecyclerFragment {
    @Override
    public Long getCurrentEncryptedWith() {
        Bundle bundle = getArguments();

        // containsKey separates a missing key from a stored 0, since getLong returns 0 for absent
        // keys; a missing key gives null.
        if (bundle != null && bundle.containsKey("current_encrypted_with")) {
            return bundle.getLong("current_encrypted_with");
        } else {
            return null;
        }
    }

    @Override
    public Long getCurrentGroupId() {
        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey("current_group_id")) {
            return bundle.getLong("current_group_id");
        } else {
            return null;
        }
    }

    @Override
    protected HostsScreenViewModel getViewModel() {
        // Resolved once and cached: a shared instance is preferred, else ViewModelProvider makes
        // one scoped to this fragment.
        if (viewModel == null) {
            viewModel = HostsScreenViewModel.Companion.getSharedInstance();
            if (viewModel == null) {
                ViewModelProvider viewModelProvider = new ViewModelProvider(this);
                viewModel = viewModelProvider.get(HostsScreenViewModel.class);
            }
        }
        return viewModel;
    }

    @Override
    protected boolean isSelectable() {
        return true;
    }

    @Override
    protected boolean isFilterable() {
        return true;
    }

    @Override
    public void onContainerClick(int position, ItemCheckListener itemListener) {
        // The position indexes the view model's filtered container list, so it must refer to that
        // same list.
        ContainerItem containerItem = (ContainerItem) getViewModel().getFilteredContainers().get(position);

        // type 1 is a group container
        if (containerItem.getType() == 1) {
            GroupContainer groupContainer = (GroupContainer) containerItem;

            // Other container types, such as headers (7) or buckets (8), do nothing on tap.
            openGroup(groupContainer.getGroup().getIdInDatabase());
        }
    }

    @Override
    public boolean onContainerTouch(int position, Point touchPosition, ItemCheckListener itemListener) {
        return false;
    }

    @Override
    public boolean onContainerLongClick(int position, ItemCheckListener itemListener) {
        return false;
    }

    public Long getParentGroupId() {
        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey("parent_group_id")) {
            return bundle.getLong("parent_group_id");
        }

        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super has built the view, and passes null when no parent_group_id argument
        // was given.
        getViewModel().setCurrentGroupId(getParentGroupId());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VaultSelectorView vaultSelectorView = view.findViewById(R.id.vault_selector);
        // A Long.MIN_VALUE argument hides the selector; any other value, including null, goes to
        // the binder, and Objects.equals avoids unboxing a null.
        if (Objects.equals(getCurrentEncryptedWith(), Long.valueOf(Long.MIN_VALUE))) {
            vaultSelectorView.setVisibility(View.GONE);
        } else {
            VaultMenuHelper.Companion.bindVaultSelectorWithoutCallback(vaultSelectorView, getCurrentEncryptedWith());
        }

        Bundle args = getArguments();
        View currentFragmentView = getView();

        if (args != null && currentFragmentView != null) {
            View swipeRefreshLayout = currentFragmentView.findViewById(R.id.swipeRefreshLayout);
            boolean isInPanel = args.getBoolean("isInPanel", false);

            // The root and the swipe refresh layout both get the theme background only when
            // isInPanel is true and the layout exists.
            if (isInPanel && swipeRefreshLayout != null) {
                currentFragmentView.setBackgroundColor(ThemeColors.getColorFromAttr(requireContext(), R.attr.termius_background_foreground));
                swipeRefreshLayout.setBackgroundColor(ThemeColors.getColorFromAttr(requireContext(), R.attr.termius_background_foreground));
            }
        }
    }
}
