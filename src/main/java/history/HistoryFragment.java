/*
 * Shows past connections as a list grouped under date headers. Data comes from a HistoryLoader.
 * Each result rebuilds the shared items list, which the adapter reads, inserting a header whenever
 * the date text changes. The fragment is on the event bus only between onStart and onStop; a
 * HistoryChangedEvent there triggers a reload. A long press opens a selection action mode with
 * connect, add and delete. Clearing and deleting go through SyncGate first, whose Boolean, with
 * sync on, decides between acting and showing a retry snackbar. Pull-to-refresh starts a full sync
 * and is enabled only while sync is usable.
 */
package history;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.models.UsedHost;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;

import dt.m0_2;
import app.database.ConnectionEntity;
import ge.DialogBuilder;
import app.lorrerex.LastConnectionRepository;
import app.common.DateHelper;
import app.common.EventBus;
import app.common.SnackbarUtils;
import app.common.SyncGate;
import app.common.ThemeColors;
import analytics.Analytics;
import analytics.AnalyticsEvents;
import jh.ComposeEmptyViewHolder;
import tracking.ViewTracker;
import lannovio.LannoVioDialogBuilder;
import app.di.AppComponents;
import history.HistoryAdapter.HistoryItem;
import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.GridSpacingDecoration;
import app.hosts.menu.ItemCheckListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class HistoryFragment extends Fragment
        implements ActionMode.Callback, ContainerClickListener,
                   LoaderManager.LoaderCallbacks {

    /**
     * Posted after a reload is started; stopRefreshing handles it to end the swipe spinner.
     */
    public static class StopRefreshingEvent { }

    private RecyclerView recyclerView;
    private HistoryAdapter adapter;
    /**
     * Shared by reference with the adapter. It is rebuilt in onHistoryLoaded and cleared on loader
     * reset, and indexes into it are adapter positions.
     */
    private final List items   = new ArrayList();
    /**
     * Set through setActionsHandler; row taps, action items and deletion use it without a null
     * check, so it must be set before the list is used.
     */
    private HistoryActionsHandler actionsHandler;
    private final ActionModeController actionModeController = new ActionModeController();
    private MultiSwipeRefreshLayout swipeRefreshLayout;
    private final ViewTracker listHelper = new ViewTracker();
    private ComposeEmptyViewHolder emptyViewHolder;
    /**
     * Non-null only while a selection is running: set on a long press and cleared in
     * onDestroyActionMode, and taps branch on it.
     */
    private ActionMode actionMode;

    private final TermiusStorage app = TermiusStorage.getInstance();
    private final Analytics analytics = Analytics.getInstance();
    private final LastConnectionRepository connectionRepository = LastConnectionRepository.Companion.getInstance();

    /** Clears all past connections after a confirmation (the logs screen's "Clear all"). */
    public void clearHistory() {
        // Defers to the sync gate, which calls confirmClear with its Boolean once ready.
        SyncGate.whenReady(this::confirmClear);
    }

    private  int getEmptyLayoutRes() {
        return R.layout.history_empty_layout;
    }

    /**
     * Rows whose formatted strings are equal fall under the same header, so the text's granularity
     * sets the grouping.
     */
    private String formatHostDate(UsedHost host) {
        return DateHelper.formatTimestamp(DateHelper.parseDate(host.getCreatedAt()).getTime()).toString();
    }

    private SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return this::startSync;
    }

    private void observeSyncState() {
        // Holds the last sync flag between observer calls; it starts null, so the first emission
        // always refreshes.
        final AtomicReference<Boolean> prevEnabled = new AtomicReference<>();
        app.getSyncLiveData().observe(getViewLifecycleOwner(),
                enabled -> handleSyncChange(prevEnabled, enabled));
    }

    private void setupRecyclerView(View view) {
        recyclerView =  view.findViewById(R.id.recycler_view);
        int horizontalSpacing = getResources()
                .getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);
        recyclerView.addItemDecoration(
                new GridSpacingDecoration(
                        horizontalSpacing, verticalSpacing)
        );
        // A one-column grid behaves as a plain list while keeping the grid spacing decoration.
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(requireActivity(), 1));
        adapter = new HistoryAdapter(items, this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }


    private m0_2 confirmClear(@NonNull Boolean enabled) {
        // With sync off the dialog always opens; with sync on, a false gate value shows the retry
        // snackbar instead.
        if (app.isSyncEnabled() && !enabled) {
            showUndoSnackbar();
            return null;
        }
        showClearDialog();
        return null;
    }

    /**
     * Uses the same guard as confirmClear, then hands the ids to the actions handler, which
     * deletes them, posts the change event and starts a sync.
     */
    private m0_2 deleteSelectedHosts(long[] hosts, Boolean enabled) {
        if (app.isSyncEnabled() && !enabled) {
            showUndoSnackbar();
            return null;
        }
        actionsHandler.onIdsSelected(hosts, true);
        List<ConnectionEntity> deletedItems;
        // The stored history count is taken right after the deletions are requested: all
        // connections with sync on, only recent ones with it off.
        if (app.isSyncEnabled()) {
            deletedItems = connectionRepository.getAllConnectionsBlocking();
        } else {
            deletedItems = connectionRepository.getRecentConnectionsBlocking();
        }
        app.setHistoryCount(deletedItems.size());
        return null;
    }

    private void handleSyncChange(AtomicReference<Boolean> prevEnabled, Boolean enabled) {
        // Repeated values are ignored, so the loader reloads only when the flag actually changes.
        if (prevEnabled.get() != null && prevEnabled.get() == enabled) {
            return;
        }
        prevEnabled.set(enabled);
        refreshState();
    }

    private void reloadHistory() {
        // Reloads only while the fragment is visible. Loader id 0 reuses the existing loader, and
        // forceLoad makes it fetch again.
        if (isVisible()) {
            getLoaderManager().initLoader(0, null, this)
                    .forceLoad();

            // Ends any pull-to-refresh spinner once the reload has been started.
            EventBus.getInstance().post(new StopRefreshingEvent());
        }
    }

    private m0_2 clearAllHistory(@NonNull Boolean enabled) {
        // A true gate value clears both the local records and the synced history, then reloads;
        // false only offers the retry snackbar.
        if (enabled) {
            connectionRepository.clearConnectionsBlocking();
            AppComponents.get().getHistoryRepository().deleteAllHistory();
            refreshState();
        } else {
            showUndoSnackbar();
        }
        return null;
    }

    private void onClearConfirmed(DialogInterface dialog, int which) {
        // One listener serves both buttons, so only the positive button clears anything; either
        // button closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Without sync only local records are cleared. With sync the gate decides, and
            // clearAllHistory also removes synced history.
            if (!app.isSyncEnabled()) {
                connectionRepository.clearConnectionsBlocking();
            } else {
                SyncGate.whenReady(this::clearAllHistory);
            }
            // Posted right after a positive answer, even when the synced clear is still waiting on
            // the gate.
            EventBus.getInstance().post(new HistoryChangedEvent());
        }
        dialog.cancel();
        dialog.dismiss();
    }

    private void onUndoClicked(View view) {
        // The snackbar action restarts the whole clear flow, including the gate check and the
        // dialog.
        clearHistory();
    }

    private m0_2 updateSyncEnabled(@NonNull Boolean enabled) {
        // Pull-to-refresh is enabled only when sync is on and the gate reports true; enabling also
        // starts a sync at once.
        if (app.isSyncEnabled() && enabled) {
            swipeRefreshLayout.setEnabled(true);
            startSync();
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
        return null;
    }

    private void requireHostActivity() {
        getActivity();
    }

    private void showClearDialog() {
        DialogInterface.OnClickListener listener
                = this::onClearConfirmed;
        LannoVioDialogBuilder dialogBuilder =
                new LannoVioDialogBuilder(new DialogBuilder(requireContext()));
        // The same listener on both buttons lets onClearConfirmed tell them apart by the which
        // value.
        dialogBuilder.getBuilder().setPositiveButton(R.string.ok, listener)
                .setNegativeButton(R.string.cancel, listener)
                .create()
                .show();
    }

    private void showUndoSnackbar() {
        View view = getView();
        // Skipped when the view is gone, since the snackbar needs a view to attach to.
        if (view != null) {
            SnackbarUtils.factory
                    .createSnackbar(requireContext(), view, R.string.history_snackbar_message, 0)
                    .setAction(R.string.history_snackbar_action, this::onUndoClicked)
                    .show();
        }
    }

    private void startSync() {
        AppComponents.get().getHistoryRepository().startFullSync();
    }

    private void refreshState() {
        // Reloads the list, then lets the sync gate set whether pull-to-refresh is allowed.
        getLoaderManager().initLoader(0, null, this)
                .forceLoad();
        SyncGate.whenReady(this::updateSyncEnabled);
    }

    public void deleteSelected() {
        // Header rows cannot be selected because toggleRow skips them, so every selected position
        // in range is a host row. Example: items [header, host id 7, host id 9] with 1 and 2
        // selected give {7, 9}.
        final List<Integer> selectedPositions = adapter.getSelectedPositions();
        final List<Long> hostIds = new ArrayList<>();
        if (selectedPositions != null) {
            final int hostsCount = items.size();
            for (int position : selectedPositions) {
                // Positions beyond the current list are dropped, in case the list shrank after
                // selection.
                if (position < hostsCount) {
                    // The local id is used here, not the remote id that getItemId prefers.
                    hostIds.add(((HistoryItem) items.get(position)).host.getId());
                }
            }
        }

        // Copied into a primitive array captured by the gate lambda, which may run later.
        long[] hostIdsArray = new long[hostIds.size()];
        for (int i = 0; i < hostIds.size(); i++) {
            hostIdsArray[i] = hostIds.get(i);
        }

        SyncGate.whenReady(enabled -> deleteSelectedHosts(hostIdsArray, enabled));
    }

    @Override
    public void onContainerClick(final int position, ItemCheckListener listener) {
        // While selecting, a tap checks or unchecks the row; otherwise it connects the row's host.
        if (actionMode != null) {
            toggleRow(position);
        } else if (position < items.size() && ((HistoryItem) items.get(position)).host != null) {
            actionsHandler.startSession(((HistoryItem) items.get(position)).host);
        }
    }

    /** Checks or unchecks a host row; the selection mode ends when nothing stays checked. */
    private void toggleRow(int position) {
        // Out-of-range positions and header rows are ignored, so headers can never be selected.
        if (position >= items.size() || ((HistoryItem) items.get(position)).host == null) {
            return;
        }
        adapter.toggleSelection(position);
        adapter.notifyItemChanged(position);
        // Finishing the mode runs onDestroyActionMode, which clears actionMode; otherwise the
        // title shows the selected count.
        if (adapter.getSelectedCount() == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(adapter.getSelectedCount()));
        }
    }

    @Override
    public androidx.loader.content.Loader onCreateLoader(int id, Bundle args) {
        // The loader id and arguments are ignored; every loader gets the same storage, repository,
        // hosts storage and session manager.
        return new HistoryLoader(requireContext(), app,
                                 connectionRepository,
                                 AppComponents.get().getHostsStorage(),
                                 SessionManager.getInstance());
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader loader, Object data) {
        onHistoryLoaded(loader, (List) data);
    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader loader) {
        // Only empties the shared list; the adapter is not notified here.
        items.clear();
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        List<Integer> pos = adapter.getSelectedPositions();
        // With nothing selected the mode stays open, the list scrolls to the top, and the click
        // counts as unhandled.
        if (pos.isEmpty()) {
            recyclerView.scrollToPosition(0);
            return false;
        }

        // Connect and add-to-host use only the first selected row; delete covers every selected
        // row.
        UsedHost host = ((HistoryItem) items.get(pos.get(0))).host;
        switch (item.getItemId()) {
            case R.id.add_to_host:
                analytics.logSource(AnalyticsEvents.Source.HISTORY);
                actionsHandler.addToHost(host);
                break;
            case R.id.connect:
                actionsHandler.startSession(host);
                break;
            case R.id.delete:
                deleteSelected();
                break;
            default:
                return false;
        }
        // Finishing comes after the action so deleteSelected still sees the selection, which
        // onDestroyActionMode then clears.
        mode.finish();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        analytics.logScreen(AnalyticsEvents.Screen.HISTORY);
        // The controller inflates the contextual menu and posts the mode-started event.
        actionModeController.inflateActionMode(mode, menu, R.menu.history_contextual_menu);
        // Recolors the status bar while the selection mode is shown.
        requireActivity().getWindow().setStatusBarColor(
                ThemeColors.getColor(requireContext(),
                        R.attr.termius_background_foreground));
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, Bundle savedInstanceState) {
        View mainLayout = inflater.inflate(R.layout.grid_view_layout, container, false);
        FrameLayout content = mainLayout.findViewById(R.id.content_frame);
        // Passing the content frame as root attaches the swipeable layout inside it.
        ViewGroup fragmentLayout = (ViewGroup) inflater
                .inflate(R.layout.swipable_recycler_fragment, content);

        ViewGroup emptyContainer = fragmentLayout.findViewById(R.id.empty_view_container);
        // The empty view is made only if the layout has a container for it; updateEmptyState later
        // relies on that holder existing.
        if (getEmptyLayoutRes() != 0 && emptyContainer != null) {
            View emptyView = inflater.inflate(getEmptyLayoutRes(), emptyContainer);
            emptyViewHolder = new ComposeEmptyViewHolder(emptyView);
            emptyViewHolder.setHint(R.string.empty_hint_history);
        }

        // The recycler view must exist before the swipe layout and the view tracker are set up,
        // since both use it.
        setupRecyclerView(mainLayout);

        requireHostActivity();

        swipeRefreshLayout =  mainLayout.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshHelper.apply(swipeRefreshLayout);
        // Only the recycler view counts as a swipeable child for starting a refresh.
        swipeRefreshLayout.setSwipeableChildren(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(createRefreshListener());

        listHelper.attach(getActivity(), recyclerView);
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed.
        observeSyncState();
        return mainLayout;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clears the field so taps go back to connecting, and redraws all rows when a selection
        // remains so check marks disappear.
        actionModeController.finishActionMode();
        actionMode = null;
        if (adapter.getSelectedCount() > 0) {
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        listHelper.detach();
        super.onDestroyView();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onHistoryUpdated(HistoryChangedEvent event) {
        // Skipped before the view exists. Posting onto the view's queue runs the reload after the
        // current frame work.
        if (recyclerView != null) {
            recyclerView.post(this::reloadHistory);
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means bus events are handled only while the
        // fragment is started.
        EventBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        // Assumes the view and recycler view still exist when the fragment stops.
        recyclerView.clearOnScrollListeners();
        EventBus.getInstance().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onHistoryLoaded(androidx.loader.content.Loader loader, List list) {
        // A header is added before the first host and whenever a host's date text differs from the
        // one before it. Example: hosts dated D1, D1, D2 become [D1, host, host, D2, host].
        items.clear();
        String lastDate = null;
        for (UsedHost host : (List<UsedHost>) list) {
            if (lastDate == null) {
                lastDate = formatHostDate(host);
                items.add(new HistoryItem(lastDate));
            } else {
                String date = formatHostDate(host);
                if (!lastDate.equals(date)) {
                    lastDate = date;
                    items.add(new HistoryItem(lastDate));
                }
            }
            items.add(new HistoryItem(host));
        }
        adapter.notifyDataSetChanged();
        updateEmptyState();
        // The stored count is the number of hosts loaded, not counting header rows.
        app.setHistoryCount(list.size());
    }

    public void setActionsHandler(HistoryActionsHandler actionsHandler) {
        this.actionsHandler = actionsHandler;
    }

    @Override
    public boolean onContainerTouch(int position, Point point,
                                    ItemCheckListener listener) {
        // Always reports the touch as handled, which also makes long clicks count as consumed.
        return true;
    }

    @org.greenrobot.eventbus.Subscribe
    public void stopRefreshing(StopRefreshingEvent event) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void updateEmptyState() {
        // The empty view appears only when there are no items and no refresh is running.
        emptyViewHolder.setEmptyVisible(
                items.isEmpty() && !swipeRefreshLayout.isRefreshing(),
                null);
    }

    @Override
    public boolean onContainerLongClick(int position, ItemCheckListener listener) {
        // A long press starts the selection (Connect, Add host, Delete) with this row checked.
        if (actionMode == null && position < items.size() && ((HistoryItem) items.get(position)).host != null) {
            // Starts the selection mode with this fragment as callback, then checks the pressed
            // row.
            actionMode = ((androidx.appcompat.app.AppCompatActivity) requireActivity()).startSupportActionMode(this);
            toggleRow(position);
        } else if (actionMode != null) {
            // During selection a long press toggles rows just like a tap; a long press on a header
            // outside selection does nothing.
            toggleRow(position);
        }
        return onContainerTouch(position, null, listener);
    }
}
