/*
 * Shows the hosts list for choosing the targets of a snippet run, and starts the run. The host
 * screen passes in the snippet, the close-after-run switch, the run and restore buttons and a
 * RunDismissListener through setters. The buttons and the listener must be set before the view is
 * created, because onCreateView and the selection callbacks use them. On first resume, hosts
 * already linked to the snippet are preselected from the snippet-hosts repository, and a
 * ViewSwitcher flips between the restore-previous-selection button and the run button. Running
 * expands selected groups to their hosts, remembers the ids in a static list, clears the back
 * stack and replaces the parent's container with ExecuteSnippetFragment.
 */
package app.snippets2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.di.AppComponents;
import app.hosts.menu.GroupContainer;
import app.hosts.menu.HostItem;
import app.hosts.menu.ContainerItem;
import app.hosts.menu.ItemCheckListener;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment;
import com.server.auditor.ssh.client.fragments.terminals.ExecuteSnippetFragment;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.onboarding.OnboardingActivity;

import java.util.ArrayList;
import java.util.List;

public class SnippetRunFragment extends HostsRecyclerFragment {

    /**
     * Static, so the last run's host ids outlive this fragment and are shared by every instance.
     * runOnSelectedHosts fills it, unselectHost trims it and clearSelection empties it. It drives
     * the restore button text and the dismiss decision in onSelectionModeFinished.
     */
    private static final List<Long> selectedHostIds = new ArrayList<>();

    /**
     * Makes onResume preselect the snippet's hosts only once per instance, so later resumes keep
     * the user's changes.
     */
    private boolean firstResume = true;

    private SnippetItem snippetItem;

    private Button runButton;

    private Button restoreButton;

    private MaterialSwitch closeAfterRunSwitch;

    private ViewSwitcher buttonSwitcher;

    private RunDismissListener dismissListener;

    /**
     * Set once a run is started; from then on onSelectionModeFinished neither dismisses nor moves
     * the button switcher.
     */
    private boolean selectionChanged = false;

    private void showNextButton() {
        // Moves to the run button once at least one row is selected. The getNextView check makes
        // this do nothing when the run button already shows, since showNext would flip back to
        // restore.
        if (selection.selectedCount() > 0 && buttonSwitcher.getNextView() == runButton) {
            buttonSwitcher.showNext();
        }
    }

    private void restorePreviousSelection(View v) {
        // Goes through the ids in saved order and skips any that are missing from the filtered
        // list. Later ids are still selected if they are visible. Only host items are matched.
        for (Long id : selectedHostIds) {
            boolean selected = false;
            for (int j = 0; j < getViewModel().getFilteredContainers().size(); j++) {
                ContainerItem container = getViewModel().getFilteredContainers().get(j);
                // Type 0 is a host, type 1 a group.
                if (container.getType() == 0 && ((HostItem) container).getHost().getId() == id) {
                    // Selects by position, so a host that appears in two filtered rows is selected
                    // in both.
                    selection.selectAt(j);
                    selected = true;
                }
            }
            if (!selected) {
                continue;
            }
        }
        // Selection mode starts only if something matched and it is not already running; listeners
        // are told of the change first.
        if (selection.selectedCount() > 0 && !selectionMode.isActive()) {
            selection.notifySelectionChanged();
            selectionMode.start(SnippetRunFragment.this);
        }
        // The clicked restore button must sit directly in a ViewSwitcher; showNext moves that
        // switcher on from it.
        ViewSwitcher parent = (ViewSwitcher) v.getParent();
        parent.showNext();
    }

    /**
     * Builds int host ids. A host row adds its own id, and a group row adds the database id of
     * every host in that group from the hosts repository. For example, one host plus a group of
     * three hosts gives four ids, and a host picked both directly and through its group appears
     * twice.
     */
    private void runOnSelectedHosts(@NonNull View v) {
        boolean closeAfterRun = false;
        // The switch is optional; without one, closeAfterRun stays false.
        if (closeAfterRunSwitch != null) {
            closeAfterRun = closeAfterRunSwitch.isChecked();
        }
        ArrayList<Integer> hostIds = new ArrayList<>();
        for (int pos : selection.selectedPositions()) {
            ContainerItem container = getViewModel().getFilteredContainers().get(pos);
            if (container.getType() == 0) {
                HostItem host = (HostItem) container;
                hostIds.add((int) host.getHost().getId());
            } else {
                List<HostDBModel> groupHosts = AppComponents.getInstance().
                        getHostsRepository()
                        .getItemsListByGroupId(((GroupContainer) container).getGroup().getIdInDatabase());
                for (HostDBModel h : groupHosts) {
                    hostIds.add((int) h.getIdInDatabase());
                }
            }
        }
        // An empty result keeps the previously remembered ids rather than clearing them.
        if (hostIds.size() > 0) {
            selectedHostIds.clear();
            for (int id : hostIds) {
                selectedHostIds.add((long) id);
            }
        }
        // Flagged before selection mode is stopped, so any onSelectionModeFinished from here on
        // skips its dismiss and button handling.
        selectionChanged = true;
        if (selectionMode.isActive()) {
            selectionMode.stop(SnippetRunFragment.this);
        }
        // The run on the picked hosts takes the place of the target choice and of earlier runs: popped
        // with it, an earlier run would come back (its view made again sends its snippet again).
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // requireParentFragment throws unless this fragment is nested, and the run screen takes
        // over the parent's container.
        int container = requireParentFragment().getId();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(container, ExecuteSnippetFragment.newRunningHostsInstance(snippetItem, closeAfterRun, hostIds))
                .addToBackStack(null)
                .commit();
    }

    private void notifySelectionReset() {
        dismissListener.onSelectionReset();
    }

    private void notifyDismissed() {
        dismissListener.onDismiss();
    }

    @Override
    public void updateSelectionTitle() {
        // Puts the selected row count on the run button: 1 uses the run_snippet_on_target string,
        // while 0 or 3 use run_snippet_on_targets. A group counts as one row, whatever the number
        // of its hosts.
        int selectionCount = selection.selectedPositions().size();
        String title;
        if (selectionCount == 1) {
            title = String.format(getString(R.string.run_snippet_on_target), selectionCount);
        } else {
            title = String.format(getString(R.string.run_snippet_on_targets), selectionCount);
        }
        runButton.setText(title);
    }

    public void setSelectionListener(TerminalsHostsFragment.ActionsListener listener) {

    }

    private void onRunButtonClick(View v) {
        // Paid accounts run on any selection. Otherwise exactly one selected row runs and any
        // other count opens onboarding. A single selected group passes this check even when it
        // holds several hosts.
        if (AppStorage.getInstance().isPaid()) {
            runOnSelectedHosts(v);
        } else {
            if (selection.selectedPositions().size() == 1) {
                runOnSelectedHosts(v);
            } else {
                OnboardingActivity.Companion.start(requireActivity(), 119);
            }
        }
    }

    public static void unselectHost(long hostId) {
        // The long argument boxes to Long, so List.remove(Object) runs and drops the matching id
        // by value, not by index. Being static, this works without an instance.
        if (selectedHostIds.contains(hostId)) {
            selectedHostIds.remove(hostId);
        }
    }

    private void selectSnippetHosts() {
        // Builds the where-clause as snippet_id=<id> and status!=2, e.g. snippet 7 gives
        // "snippet_id=7 and status!=2". It then selects each filtered host row whose id matches a
        // returned link. snippetItem must be set before this runs.
        List<SnippetHostDBModel> hosts = AppComponents.getInstance()
                .getSnippetHostsRepository()
                .getItemList(String.format("%s=%s and %s!=%s", "snippet_id", snippetItem.getId(), "status", 2));

        for (SnippetHostDBModel host : hosts) {
            for (int j = 0; j < getViewModel().getFilteredContainers().size(); j++) {
                ContainerItem container = getViewModel().getFilteredContainers().get(j);
                if (container.getType() == 0 && ((HostItem) container).getHost().getId() == host.getHostId()) {
                    selection.selectAt(j);
                }
            }
        }
        // Keyed on the number of links, not on matches, so selection mode starts and the run
        // button shows even when none of the linked hosts is in the filtered list.
        if (hosts.size() > 0) {
            if (!selectionMode.isActive()) {
                selectionMode.start(SnippetRunFragment.this);
            }
            selection.notifySelectionChanged();
            if (buttonSwitcher.getNextView() == runButton) {
                buttonSwitcher.showNext();
            }
        }
    }

    private void selectItemAt(int position, ItemCheckListener callback) {
        // The button, the callback and selection mode are updated only when selectAt returns true;
        // otherwise the tap changes nothing.
        if (selection.selectAt(position)) {
            showNextButton();

            callback.onItemChecked(selection.isSelectedAt(position), selection.lastSelectedId());
            if (selection.selectedCount() == 0) {
                selectionMode.stop(SnippetRunFragment.this);
            } else {
                selectionMode.refresh(SnippetRunFragment.this);
            }
        }
    }

    @Override
    protected boolean isMultiSelectEnabled() {
        return true;
    }

    @Override
    public void onContainerClick(int position, ItemCheckListener callback) {
        ContainerItem containerItem;

        try {
            containerItem = getViewModel().getFilteredContainers().get(position);

            // Outside selection mode, tapping a group opens it. Inside selection mode, groups are
            // selected like hosts and are later expanded by runOnSelectedHosts.
            if (containerItem.getType() == 1) {
                if (!selectionMode.isActive()) {
                    openGroup(((GroupContainer) containerItem).getGroup().getIdInDatabase());
                } else {
                    selectItemAt(position, callback);
                }
            } else {
                if (!selectionMode.isActive()) {
                    selectionMode.start(SnippetRunFragment.this);
                }
                selectItemAt(position, callback);
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    public void onSelectionModeFinished() {
        super.onSelectionModeFinished();
        // Skipped after a run starts. With no remembered ids, the listener's onDismiss is posted
        // 200 ms later. With remembered ids, the switcher moves back to the restore button if that
        // is next. With a null view and no remembered ids, the else branch does nothing.
        if (!selectionChanged) {
            final View v = getView();
            if (v != null && selectedHostIds.size() == 0) {
                v.postDelayed(() -> notifyDismissed(), 200);
            } else {
                if (selectedHostIds.size() > 0 && buttonSwitcher.getNextView() == restoreButton) {
                    buttonSwitcher.showNext();
                }
            }
        }

    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        int padding = (int) getResources().getDimension(R.dimen.recycler_padding_right_left);
        int paddingTop = (int) getResources().getDimension(R.dimen.recycler_padding_top);
        int paddingBottom = (int) getResources().getDimension(R.dimen.recycler_padding_top);
        recyclerView.setPadding(padding, paddingTop, padding, paddingBottom);
        selection.setMultiSelect(true);
        if (snippetItem != null) {
            closeAfterRunSwitch.setChecked(snippetItem.isCloseAfterRun());
        }

        // The switcher is taken from the restore button's parent, so setButtons must run first and
        // both buttons must share one ViewSwitcher.
        buttonSwitcher = (ViewSwitcher) restoreButton.getParent();

        // With remembered ids, the listener is told to reset after layout, and the restore button
        // shows the count with a suffix: 3 ids give 3 and "s", 1 id gives an empty suffix. Without
        // remembered ids, the switcher moves to the run button if that is next.
        if (selectedHostIds.size() > 0) {
            recyclerView.post(() -> notifySelectionReset());
            String multiple = "";
            if (selectedHostIds.size() > 1) {
                multiple = "s";
            }
            restoreButton.setText(getString(R.string.restore_previous_selection_count_host, selectedHostIds.size(), multiple));
        } else {
            if (buttonSwitcher.getNextView() == runButton) {
                buttonSwitcher.showNext();
            }
        }
        return v;
    }

    @Override
    public int getMenuResId() {
        return R.menu.grid_menu;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            // Posted to the RecyclerView, so the preselection runs on a later main-thread pass
            // rather than inside onResume.
            recyclerView.post(() -> selectSnippetHosts());
            firstResume = false;
        }
    }

    public void clearSelection() {
        // Because the list is static, this forgets the remembered ids for every instance.
        selectedHostIds.clear();
        selectionMode.stop(this);
    }

    @Override
    public void onSelectionModeStarted() {
        // Each start of selection mode tells the listener to reset before the parent handles the
        // start.
        dismissListener.onSelectionReset();
        super.onSelectionModeStarted();
    }

    @Override
    public boolean onContainerLongClick(int position, ItemCheckListener callback) {
        // A long-press acts as a tap, groups included, and always reports the press as handled.
        onContainerClick(position, callback);
        return true;
    }

    public void setCloseAfterRunSwitch(MaterialSwitch closeAfterRunSwitch) {
        this.closeAfterRunSwitch = closeAfterRunSwitch;
    }

    public void setDismissListener(RunDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setSnippetItem(SnippetItem snippetItem) {
        this.snippetItem = snippetItem;
    }

    /**
     * Both buttons get their click handlers here, and restoreButton is also the source of
     * buttonSwitcher in onCreateView.
     */
    public void setButtons(Button runButton, Button restorePreviousSelectionButton) {
        this.runButton = runButton;
        this.restoreButton = restorePreviousSelectionButton;
        this.runButton.setOnClickListener((v) -> {
            onRunButtonClick(v);
        });
        this.restoreButton.setOnClickListener((v) -> restorePreviousSelection(v));
    }
}
