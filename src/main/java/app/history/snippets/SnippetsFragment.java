/*
 * Terminal-side variant of the app.snippets2 snippets list, reusing the parent's list,
 * recyclerView and viewModel field. It pads the RecyclerView and sends a tapped snippet to
 * onTerminalSnippetItemClick, while a tapped package opens that package's list. Long clicks and
 * touches are not consumed. A SnippetItemHolder delivered to onSnippetCreated reloads the list for
 * the current package.
 */
package app.history.snippets;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.PackageItem;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel;

import app.hosts.menu.ItemCheckListener;

import app.snippets2.SnippetItemHolder;

import org.greenrobot.eventbus.Subscribe;

public class SnippetsFragment extends app.snippets2.SnippetsFragment {

    private View listContainerView;

    @Override
    protected SnippetsScreenViewModel getViewModel() {
        // Prefers the cached SnippetsScreenViewModel and falls back to a fragment-scoped one; the
        // inherited viewModel field keeps it for later calls.
        if (viewModel == null) {
            SnippetsScreenViewModel cachedViewModel = SnippetsScreenViewModel.Companion.getCached();
            if (cachedViewModel != null) {
                viewModel = cachedViewModel;
            } else {
                viewModel = new ViewModelProvider(this).get(SnippetsScreenViewModel.class);
            }
        }
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listContainerView = super.onCreateView(inflater, container, savedInstanceState);
        // getDimension returns pixels as a float, and the int cast truncates, so 12.75 becomes 12.
        int horizontalPadding = (int) getResources().getDimension(R.dimen.recycler_padding_right_left);
        int verticalPadding = (int) getResources().getDimension(R.dimen.recycler_padding_top);
        // Horizontal padding goes on the left and right, vertical padding on the top and bottom.
        recyclerView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        return listContainerView;
    }

    @Override
    public void onContainerClick(int position, ItemCheckListener listener) {
        // A snippet row takes priority. The position is checked for a package only when it holds
        // no snippet, and a position holding neither is ignored.
        SnippetItem snippetItem = getSnippetItemAt(position);
        if (snippetItem == null) {
            PackageItem packageItem = getPackageItemAt(position);
            if (packageItem != null) {
                updateListForPackage(packageItem.getId());
            }
            return;
        }
        // Uses the field directly, so getViewModel must already have filled it.
        viewModel.onTerminalSnippetItemClick(snippetItem);
    }

    @Override
    public boolean onContainerLongClick(int position, ItemCheckListener listener) {
        // Long clicks here, and touches below, return false, so neither event is consumed.
        return false;
    }

    @Override
    public boolean onContainerTouch(int position, Point eventPoint, ItemCheckListener listener) {
        return false;
    }

    @Subscribe
    public void onSnippetCreated(SnippetItemHolder snippetItemHolder) {
        reloadList(getViewModel().getCurrentPackageId());
    }
}
