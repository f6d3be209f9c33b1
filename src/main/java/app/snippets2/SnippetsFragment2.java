/*
 * Adapts SnippetsFragment into a snippet picker. isSnippetsPicker returns true, and container
 * touches and long clicks are refused. The list is padded from dimension resources, and the vault
 * selector is bound to the id passed under current_encrypted_with. The view model is the shared
 * SnippetsScreenViewModel instance when one exists; otherwise one is created for this fragment.
 */
package app.snippets2;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.hosts.menu.ItemCheckListener;
import app.vault.selector.VaultMenuHelper;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

public final class SnippetsFragment2 extends SnippetsFragment {

    private Long currentEncryptedWith;

    /**
     * Reads the arguments on every call and stores the value in currentEncryptedWith. Returns null
     * when there are no arguments or the key is absent, and the vault selector is then bound with
     * null.
     */
    public final Long getCurrentEncryptedWith() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.containsKey("current_encrypted_with") 
            ? (currentEncryptedWith = arguments.getLong("current_encrypted_with"))
            : null;
    }

    @Override
    protected boolean isSnippetsPicker() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected SnippetsScreenViewModel getViewModel() {
        // Lazy: the companion's shared instance is used first. Only when it is null does
        // ViewModelProvider create one scoped to this fragment, which survives configuration
        // changes.
        if (viewModel == null) {
            viewModel = SnippetsScreenViewModel.Companion.getInstance();
            if (viewModel == null){
                viewModel = new ViewModelProvider(this).get(SnippetsScreenViewModel.class);
            }
        }
        SnippetsScreenViewModel vm = viewModel;
        return vm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Resources resources = getResources();
        // getDimension returns pixels as a float, and the cast truncates, so 12.75 becomes 12.
        // Left and right share one value.
        int horizontalPadding  = (int) resources.getDimension(R.dimen.recycler_padding_right_left);
        int bottomPadding = (int) resources.getDimension(R.dimen.recycler_padding_bottom);
        int topPadding = (int) resources.getDimension(R.dimen.recycler_padding_top);
        // recyclerView is set by super.onCreateView, which must therefore run first.
        recyclerView.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle data) {
        super.onViewCreated(view, data);

        VaultSelectorView vaultSelector = view.findViewById(R.id.vault_selector);
        VaultMenuHelper.Companion companion = VaultMenuHelper.Companion;
        companion.bindVaultSelectorWithoutCallback(vaultSelector, getCurrentEncryptedWith());

        View swipeRefreshView = view.findViewById(R.id.swipeRefreshLayout);
        // Panel setup is skipped when the layout has no swipeRefreshLayout view.
        if (swipeRefreshView != null) {
            ComposeNavigationHelper.configurePanelView(swipeRefreshView, getArguments(), viewModel.isInPanel());
        }
    }

    /**
     * Both handlers return false for every position.
     */
    @Override
    public boolean onContainerTouch(int position, Point point, ItemCheckListener checkedChangeListener) {
        return false;
    }

    @Override
    public boolean onContainerLongClick(int position, ItemCheckListener checkedChangeListener) {
        return false;
    }

}
