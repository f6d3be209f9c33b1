/*
 * Lets the user pick open terminal sessions as snippet targets, then starts the run on them. Taps
 * toggle rows through the shared selection manager, onAttached writes the selected count on the
 * run button, and the run button replaces this screen with an ExecuteSnippetFragment that receives
 * the picked session ids. Before the screen is used, setRunButton, setSnippet and
 * setDialogCallback must be called, because runSnippetOnTargets, onAttached, onResumed and
 * onStarted use those fields without checking for null.
 */
package com.server.auditor.ssh.client.fragments.terminals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewSwitcher;

import androidx.fragment.app.FragmentManager;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.SnippetItem;

import app.common.AppEventBus;
import app.hosts.menu.ItemCheckListener;
import app.snippets2.RunDismissListener;

import java.util.ArrayList;
import java.util.List;

import events.ToolbarVisibilityEvent;

import app.snippets2.TerminalsHostsFragment;

public class SnippetTargetsFragment extends TerminalsRecyclerFragment {

    private Button runButton;
    private SnippetItem snippet;
    private RunDismissListener dialogCallback;
    private ViewSwitcher buttonSwitcher;

    private void dismissDialog() {
        dialogCallback.onDismiss();
    }

    private void onRunClicked(View view) {
        runSnippetOnTargets();
    }

    private void runSnippetOnTargets() {
        // With execute set, ExecuteSnippetFragment appends a carriage return, so each session runs
        // the script instead of only typing it; this changes the object that was passed to
        // setSnippet.
        snippet.setExecute(true);
        ArrayList<Integer> targets = new ArrayList<>();
        // The selected ids are row positions used as indexes into items; rows without a connection
        // are skipped.
        for (int position : (List<Integer>) adapter.getSelectedIds()) {
            BaseConnection sshConnection = ((TerminalsAdapter.ConnectionItem) items.get(position)).connection;
            if (sshConnection != null) {
                targets.add((int) sshConnection.getId());
            }
        }
        // The run in the picked sessions takes the place of the target choice and of earlier runs: popped
        // with it, an earlier run would come back (its view made again sends its snippet again).
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // The run takes over the parent fragment's container.
        int container = requireParentFragment().getId();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(container, ExecuteSnippetFragment.newActiveInstance(snippet, targets))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onAttached() {
        // For example, one selected row picks the singular string, and three picks the plural
        // string with 3 filled in.
        int selectedCount = adapter.getSelectedIds().size();
        int format = selectedCount == 1 ?
                R.string.run_snippet_on_target : R.string.run_snippet_on_targets;
        String text = String.format(getString(format), selectedCount);
        runButton.setText(text);
    }

    @Override
    public int getContextualMenuId() {
        return 0;
    }

    public void onSelectionEvent(TerminalsHostsFragment.ActionsListener listener) {
    }

    @Override
    public void onItemClicked(int itemId, ItemCheckListener listener) {
        // The first tap turns selection mode on; later taps only toggle rows.
        if (!selectionManager.isActive()) {
            selectionManager.activate(this);
        }

        // The 300 ms delay goes to the row listener together with the new checked state.
        adapter.setDelayMillis(300);
        adapter.select(itemId);
        listener.onItemChecked(adapter.isSelected(itemId), adapter.getDelayMillis());
        // Clearing the last selection ends selection mode; otherwise the mode is refreshed to show
        // the new count.
        if (adapter.getSelectedCount() == 0) {
            selectionManager.deactivate(this);
        } else {
            selectionManager.refresh(this);
        }
    }

    @Override
    public boolean onContextMenuItemSelected(int menuItemId) {
        // Ends selection and pops a single back stack entry, which leaves the target picker.
        selectionManager.deactivate(this);
        getActivity().getSupportFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void onResumed() {
        // The dialog is dismissed 200 ms after resume; getView must not be null at that point.
        getView().postDelayed(this::dismissDialog, 200);
    }

    public void detachFromSelection() {
        selectionManager.deactivate(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.close_all_connections);
        item.setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        AppEventBus.getInstance().post(new ToolbarVisibilityEvent(false));
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.quick_connect_cli_layout).setVisibility(View.GONE);

        int paddingLeftRight =
                (int) getResources().getDimension(R.dimen.recycler_padding_right_left);
        int paddingBottom =
                (int) getResources().getDimension(R.dimen.recycler_padding_bottom);
        int paddingTop =
                (int) getResources().getDimension(R.dimen.recycler_padding_top);

        recyclerView.setPadding(paddingLeftRight, paddingTop, paddingLeftRight, paddingBottom);
        // Rows do not react to taps on their own, so selection goes only through onItemClicked.
        adapter.setClickable(false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Shows the toolbar again, which onCreateView hid.
        AppEventBus.getInstance().post(new ToolbarVisibilityEvent(true));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem mobileAgentMenuItem = menu.findItem(R.id.serial_connect);
        if (mobileAgentMenuItem != null) {
            mobileAgentMenuItem.setVisible(false);
        }
        MenuItem mobileAgentPromoAction = menu.findItem(R.id.serial_connect_promo);
        if (mobileAgentPromoAction != null) {
            mobileAgentPromoAction.setVisible(false);
        }
    }

    public void setRunButton(Button button) {
        runButton = button;
        // The button's parent must be a ViewSwitcher, or this cast throws.
        buttonSwitcher = (ViewSwitcher) runButton.getParent();
        runButton.setOnClickListener(v -> onRunClicked(v));
    }


    @Override
    public void onStarted() {
        // Switches only when the run button is the next view, so repeated calls do not flip back
        // to the other view.
        if (buttonSwitcher != null && buttonSwitcher.getNextView() == runButton) {
            buttonSwitcher.showNext();
        }
        dialogCallback.onStart();
    }

    public void setDialogCallback(RunDismissListener callback) {
        dialogCallback = callback;
    }

    public void setSnippet(SnippetItem snippet) {
        this.snippet = snippet;
    }
}
