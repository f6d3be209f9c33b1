/*
 * Shows the terminal sessions that SessionManager reports as active as a grid, backed by an items
 * list that is also handed to the adapter. On resume it rebuilds that list, registers with
 * EventBus and updates the serial menu entries. Connection-update and session-service events
 * rebuild the list again, and pause unregisters. Taps open a connection through the
 * TerminalSessionController built in onCreate. Long presses start a selection mode driven by
 * ActionModeManager, and the onStarted, onAttached and onResumed callbacks pick the bottom or
 * contextual menu and push top bar modes to the view model. Context menu actions act on the first
 * selected item and then leave selection mode.
 */
package com.server.auditor.ssh.client.fragments.terminals;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.navigation.HotkeyHandler;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.navigation.SshNavigationDrawerActivity;
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode;

import app.connection.ConnectionType;

import app.common.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.AppComponents;
import app.di.InsensitiveKeyValueRepository;

import app.hosts.menu.GridSpacingDecoration;
import app.hosts.menu.ItemCheckListener;

import app.ui.connections.ConnectionActionListener;
import app.ui.connections.ViewMode;

import app.ui.layout.LayoutUtils;

import history.ActionModeManager;

import hosts.HostSaver;

import analytics.Analytics;
import analytics.AnalyticsEvents;

import app.events.ConnectionsUpdatedEvent;

import listeners.ConnectionRequestListener;

import java.util.ArrayList;
import java.util.List;

import views.ComposeEmptyViewHolder;
import views.MenuHelper;
import tracking.ViewTracker;

public class TerminalsRecyclerFragment extends Fragment implements ActionModeManager.ActionModeCallback, TerminalsAdapter.ItemActionListener {
    protected RecyclerView recyclerView;
    protected TerminalsAdapter adapter;
    /**
     * Supplied through setActionListener; the hotkey handler calls it without a null check, while
     * openActiveConnection checks for null first.
     */
    private ConnectionRequestListener actionListener;
    private GridSpacingDecoration spacingDecoration;
    private TerminalsRecyclerFragmentViewMode viewModel;
    private final ViewTracker viewTracker = new ViewTracker();
    private InsensitiveKeyValueRepository preferences;
    /**
     * Built in onCreate and replaceable through setConnectionActions; the context menu and delete
     * paths call it without a null check, so it must be set before those run.
     */
    private TerminalSessionController connectionActions;
    /**
     * Compared with GRID_MODE when setting the adapter's grid flag; its ordinal is saved under
     * LastViewMode when the view is destroyed.
     */
    private ViewMode viewMode = ViewMode.GRID_MODE;
    private ComposeEmptyViewHolder emptyState;
    /**
     * The same list object is passed to the adapter in createAdapter and is cleared and refilled
     * in place by refreshConnections; positions from click and menu handlers index into it.
     */
    protected List items = new ArrayList();
    /**
     * Selection mode state; isActive decides whether a tap toggles selection or opens a
     * connection, and which menu getBottomMenuId returns.
     */
    protected ActionModeManager selectionManager = new ActionModeManager();
    /**
     * Given the bottom menu id in onStarted; findItem lookups here may return null, which the
     * serial and close-all updates skip.
     */
    protected MenuHelper menuHelper = new MenuHelper();


    /**
     * Returns the first active connection whose type is serial, or null when none is active;
     * openActiveConnection falls back to the listener's openSerialConnection on null.
     */
    private ActiveConnection findSerialConnection() {
        for (ActiveConnection activeConnection: (List<ActiveConnection>) getActiveConnections()) {
            if (activeConnection.getType().equals(ConnectionType.serial)) {
                return activeConnection;
            }
        }

        return null;
    }

    private int getEmptyLayoutId() {
        return R.layout.terminals_empty_layout;
    }

    /**
     * While selection is active the contextual menu replaces the bottom bar menu; onStarted and
     * onAttached both read this.
     */
    private int getBottomMenuId() {
        if (selectionManager.isActive()) {
            return getContextualMenuId();
        } else{
            return R.menu.active_terminals_bottom_app_bar;
        }
    }

    /**
     * Resolves the view model lazily: the companion's shared instance is preferred, and only when
     * it is null is a fragment-scoped one obtained from ViewModelProvider. The result is cached in
     * viewModel for later calls.
     */
    private TerminalsRecyclerFragmentViewMode getViewMode() {
        if (viewModel == null) {
            viewModel = TerminalsRecyclerFragmentViewMode.Companion.getInstance();
            if (viewModel == null) {
                viewModel = new ViewModelProvider(this).get(TerminalsRecyclerFragmentViewMode.class);
            }
        }
        return viewModel;
    }

    private void initQuickConnect(View view) {
        ViewGroup quickConnectLayout = view.findViewById(R.id.quick_connect_cli_layout);
        LayoutUtils.applyDefaultLayout(view, quickConnectLayout);
    }

    /**
     * Needs the inflated fragment view for every lookup; the adapter is created here, so handlers
     * that touch adapter depend on onCreateView having run.
     */
    private void setupRecyclerView(View fragmentView) {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        int gridHorizontalSpace = getResources().getDimensionPixelSize(R.dimen.terminal_preview_horizontal_space_grid);
        int listVerticalSpace = getResources().getDimensionPixelSize(R.dimen.terminal_preview_vertical_space_grid);
        if (viewMode == ViewMode.GRID_MODE) {
            listVerticalSpace = getResources().getDimensionPixelSize(R.dimen.terminal_preview_vertical_space_grid);
        }
        spacingDecoration = new GridSpacingDecoration(gridHorizontalSpace, listVerticalSpace);
        recyclerView.addItemDecoration(spacingDecoration);

        initQuickConnect(fragmentView);

        adapter = createAdapter();
        adapter.setGridMode(viewMode == ViewMode.GRID_MODE);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        ComposeView qcLayout = fragmentView.findViewById(R.id.qc_compose);
        // The compose quick-connect UI is set up only when the layout contains qc_compose.
        if (qcLayout != null && getViewMode() != null){
            TerminalsComposeInitializer.initCompose(qcLayout, getViewMode());
        }

        // The result of findViewById is used directly, so the layout must contain
        // quick_connect_layout or this throws NullPointerException.
        fragmentView.findViewById(R.id.quick_connect_layout).setOnClickListener(v -> {
            onQuickConnectClick(v);
        });
    }

    /**
     * Shows the two items as alternatives: with the USB host feature, serial_connect appears when
     * the serial console is enabled and serial_connect_promo when it is not; without the feature
     * both are hidden. For example, enabled false and USB true gives connect hidden and promo
     * visible.
     */
    private void updateSerialMenuItems() {
        boolean serialConsoleEnabled = AppStorage.getInstance().isSerialConsoleEnabled();
        boolean isUSBHostFeatureAvailable = requireActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST);
        MenuItem serialConnectionItem = menuHelper.findItem(R.id.serial_connect);
        if (serialConnectionItem != null) {
            serialConnectionItem.setVisible(serialConsoleEnabled && isUSBHostFeatureAvailable);
        }
        MenuItem buyItem = menuHelper.findItem(R.id.serial_connect_promo);
        if (buyItem != null) {
            buyItem.setVisible(!serialConsoleEnabled && isUSBHostFeatureAvailable);
        }
    }

    /**
     * A quick connect tap first leaves selection mode, then asks the view model to show quick
     * connect.
     */
    private void onQuickConnectClick(View view) {
        if (selectionManager.isActive()) {
            selectionManager.resume(this);
        }
        getViewMode().updateShowQuickConnect(true);
    }

    /**
     * Close-all is enabled only while at least one terminal session id exists; with zero ids it is
     * disabled.
     */
    private void updateCloseAllItem() {
        MenuItem closeAllItem = menuHelper.findItem(R.id.close_all_connections);
        if (closeAllItem != null) {
            closeAllItem.setEnabled(SessionManager.getInstance().getTerminalSessionIds().size() > 0);
        }
    }

    @Override
    public void onAttached() {
        // Rebuilds the menu on each call: the current bottom or contextual menu is inflated into a
        // detached MenuBuilder, visibility is adjusted for the selection, and the result is turned
        // into top bar items sent with the selection count.
        Menu adapterMenu = new MenuBuilder(requireContext());
        requireActivity().getMenuInflater().inflate(getBottomMenuId(), adapterMenu);

        List selection = adapter.getSelectedPositions();
        // Per-connection actions need exactly one selected item; with zero or several selected,
        // the individual group is hidden.
        if (selection.size() == 1) {
            BaseConnection connection = ((TerminalsAdapter.ConnectionItem) items.get((Integer) selection.get(0))).connection;
            if (connection != null) {
                adapterMenu.setGroupVisible(R.id.menu_group_individual, true);
                // close_connection starts hidden and is shown in the loop below only if this
                // connection's id matches a live terminal session id.
                adapterMenu.findItem(R.id.close_connection).setVisible(false);
                adapterMenu.findItem(R.id.duplicate).setVisible(connection.getType() != ConnectionType.serial);
                // Add to host is offered only for connections that are neither serial nor local
                // and have no host id yet.
                adapterMenu
                        .findItem(R.id.add_to_host)
                        .setVisible(connection.getType() != ConnectionType.serial &&
                            connection.getType() != ConnectionType.local &&
                            connection.getHostId() == null);
                adapterMenu.findItem(R.id.connect).setVisible(connection.getType() != ConnectionType.serial);
                for (Integer connectionId: SessionManager.getInstance().getTerminalSessionIds()) {
                    if (connectionId.intValue() == connection.getId()) {
                        adapterMenu.findItem(R.id.close_connection).setVisible(true);
                    }
                }
            }
        } else {
            adapterMenu.setGroupVisible(R.id.menu_group_individual, false);
        }

        List topMenuBarItems = TerminalMenuItems.createMenuItems(requireContext(), adapterMenu);
        getViewMode().sendFragmentAction(new TerminalsRecyclerFragmentViewMode.ViewEvent.OnTopBarModeChange(
                new SelectionMode.ActionMode(
                        new ArrayList<>(topMenuBarItems),
                        selection.size()
                )
        ));
    }

    @Override
    public void onDisconnectItem(int position) {
        // Positions past the end of items are ignored; selection mode is left before the session
        // is disconnected, with the long id narrowed to int.
        if (items.size() > position) {
            TerminalsAdapter.ConnectionItem item = (TerminalsAdapter.ConnectionItem) items.get(position);
            if (selectionManager.isActive()) {
                selectionManager.resume(this);
            }
            SessionManager.getInstance().disconnectTerminalSession((int) item.connection.getId());
        }
    }

    public void deleteSelectedConnections() {
        // Positions are captured before clearSelection runs. Entries without a connection are
        // skipped, so ids can be shorter than the selection: positions [0, 2] with item 2 lacking
        // a connection give an array of length 1.
        List<Integer> selectedItemsList = adapter.getSelectedPositions();
        adapter.clearSelection();

        List<Long> selectedIds = new ArrayList<>();
        for (Integer entry : selectedItemsList) {
            BaseConnection connection = ((TerminalsAdapter.ConnectionItem) items.get(entry.intValue())).connection;
            if (connection != null) {
                selectedIds.add(connection.getId());
            }
        }

        long[] ids = new long[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++) {
            ids[i] = selectedIds.get(i);
        }
        connectionActions.deleteConnections(ids, true);
    }

    public void exitSelectionMode() {
        // Leaves selection mode and reloads items so the grid matches the current sessions.
        selectionManager.resume(this);
        refreshConnections();
    }

    /**
     * Overridable source of items; loadConnections and findSerialConnection both cast its elements
     * to ActiveConnection.
     */
    protected List getActiveConnections() {
        return SessionManager.getInstance().getActiveTerminalConnection();
    }

    public int getContextualMenuId() {
        return R.menu.connections_contextual_menu;
    }

    protected TerminalsAdapter createAdapter() {
        return new TerminalsAdapter(items, this);
    }

    @Override
    public void onItemClicked(int position, ItemCheckListener listener) {
        // In selection mode a tap toggles the item. If the toggle succeeds and the selection
        // becomes empty, selection mode ends; otherwise selectionManager.attach is called. A
        // failed toggle does nothing more.
        if (selectionManager.isActive()) {
            adapter.setAnimationDuration(300L);
            if (adapter.toggleSelection(position)) {
                listener.onItemChecked(adapter.isSelected(position), adapter.shouldAnimateSelection());
                if (adapter.getSelectedItemCount() == 0) {
                    selectionManager.resume(this);
                    return;
                } else {
                    selectionManager.attach(this);
                    return;
                }
            }
            return;
        }
        // Outside selection mode the tap opens the item's connection; out-of-range positions and a
        // missing controller are skipped.
        if (items.size() > position) {
            TerminalsAdapter.ConnectionItem item = (TerminalsAdapter.ConnectionItem) items.get(position);
            TerminalSessionController terminalSessionController = connectionActions;
            if (terminalSessionController != null) {
                BaseConnection baseConnection = item.connection;
                terminalSessionController.openConnection(baseConnection, baseConnection.getId());
            }

        }
    }


    @Override
    public boolean onItemLongPressSimple(int position, ItemCheckListener listener) {
        // A long press without a touch point is passed on with a null Point.
        return onItemLongPress(position, null, listener);
    }

    public boolean onContextMenuItemSelected(int item) {
        // Only the first selected position is used, even when several are selected; delete and
        // close-all reach beyond that item. A non-null connection with an unknown id returns false
        // and stays in selection mode. Every other path returns true, including an empty
        // selection, which skips resume.
        List<Integer> selections = adapter.getSelectedPositions();
        if (selections.size() > 0) {
            int id = ((Integer) selections.get(0)).intValue();
            BaseConnection connection = ((TerminalsAdapter.ConnectionItem) items.get(id)).connection;
            if (connection != null) {
                switch (item) {
                    case R.id.connect: {
                        connectionActions.connect(connection);
                        break;
                    }
                    case R.id.duplicate: {
                        connectionActions.duplicate(connection);
                        break;
                    }
                    case R.id.add_to_host: {
                        connectionActions.addToHost(connection);
                        break;
                    }
                    case R.id.close_connection: {
                        // Closes only the first selected connection's session, narrowing its long
                        // id to int.
                        SessionManager.getInstance().disconnectTerminalSession((int) connection.getId());
                        break;
                    }
                    case R.id.delete:{
                        deleteSelectedConnections();
                        break;
                    }
                    case R.id.close_all_connections: {
                        // Closes every terminal session, whichever item is selected.
                        SessionManager.getInstance().terminalSessionHelper.disconnectAllTerminalSessions();
                        break;
                    }
                    default: {
                        return false;
                    }
                }
            }
            // Reached after any handled action, or when the first selected item has no connection.
            selectionManager.resume(this);
        }

        return true;
    }

    public void openActiveConnection() {
        // Prefers an already active serial connection; otherwise it calls openSerialConnection,
        // and does nothing if no listener is set.
        BaseConnection serialConnection = findSerialConnection();
        if (serialConnection != null) {
            connectionActions.openConnection(serialConnection, serialConnection.getId());
        } else {
            ConnectionRequestListener listener = actionListener;
            if (listener != null) {
                listener.openSerialConnection();
            }
        }
    }

    @Override
    public void onResumed() {
        // Restores the base top bar and drops any leftover selection, redrawing every item only
        // when something was selected.
        selectionManager.resume(this);

        getViewMode().sendFragmentAction(new TerminalsRecyclerFragmentViewMode.ViewEvent.OnTopBarModeChange(
                SelectionMode.BaseMode.INSTANCE
        ));

        if (adapter.getSelectedItemCount() > 0) {
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
        }
    }

    public void setConnectionActions(TerminalSessionController connectionActions) {
        this.connectionActions = connectionActions;
    }

    public void setActionListener(ConnectionRequestListener actionListener) {
        this.actionListener = actionListener;
    }

    protected void loadConnections() {
        // Appends without clearing; refreshConnections clears items first, so calling this alone
        // would duplicate entries.
        for (ActiveConnection activeConnection: (List<ActiveConnection>) getActiveConnections()) {
            items.add(new TerminalsAdapter.ConnectionItem(activeConnection));
        }
    }

    public void refreshConnections() {
        // Rebuilds items, then redraws the adapter once the view exists. emptyState is used
        // without a check, so the view must have been created with an empty_view_container; the
        // empty view shows when items is empty.
        items.clear();
        loadConnections();

        if (adapter != null) {
            adapter.setGridMode(viewMode == ViewMode.GRID_MODE);
            adapter.notifyDataSetChanged();
        }

        //updating empty view visibility
        emptyState.updateVisibility(items.isEmpty(), null);

        //setting close all connections menu item statement
        updateCloseAllItem();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeActionsCollector.collect(this, getViewMode().getComposeActions());
        preferences = AppStorage.getInstance().getInsensitiveKeyValueRepository();

        ConnectionActionListener actionListener = new ConnectionActionListener() {

            private void openHostEditor(long hostId){
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.setAction("VIEW_HOST_EDITOR");
                intent.putExtra("host_id", hostId);
                // CLEAR_TOP brings an existing MainActivity in the task forward by closing the
                // activities above it; the action and host_id extra name what to show.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onConnect(Connection connection) {
            }

            @Override
            public void onAddToHost(Connection connection) {
                // Only connections that are neither serial nor local are saved as hosts.
                if (connection.getType() != ConnectionType.serial && connection.getType() != ConnectionType.local) {
                    // The new host copies the connection's host with an empty alias, then takes
                    // SSH or Telnet properties by type; other types get neither.
                    Host host = new Host(connection.getHost());
                    host.setAlias("");
                    if (connection.getType() == ConnectionType.ssh) {
                        host.setSshProperties(connection.getSafeSshProperties());
                    } else if (connection.getType() == ConnectionType.telnet) {
                        host.setTelnetProperties(connection.getSafeTelnetProperties());
                    }
                    // On success the saved host id opens the host editor; on failure the error
                    // text is shown in a short toast.
                    HostSaver.save(
                            AppComponents.getInstance().getHostRepository(AppComponents.getInstance().getDatabase()), host,
                            new ChainingHost(), new ArrayList<>(),
                            (hostId) -> openHostEditor(hostId),
                            (error) -> Toast.makeText(requireContext(), String.valueOf(error), Toast.LENGTH_SHORT).show());
                }
            }
        };
        connectionActions = new TerminalSessionController(requireActivity(), actionListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View fragmentView = inflater.inflate(R.layout.grid_view_layout, container, false);

        FrameLayout parent = fragmentView.findViewById(R.id.content_frame);
        // Passing parent attaches the inflated layout and returns parent itself, so later lookups
        // search within content_frame.
        View connectionsLayout = inflater.inflate(R.layout.terminals_recycler_layout, parent);

        ViewGroup containerEmptyView = (ViewGroup) connectionsLayout.findViewById(R.id.empty_view_container);

        // The empty state is built only when the inflated layout has an empty_view_container.
        if (getEmptyLayoutId() != 0 && containerEmptyView != null) {
            emptyState = new ComposeEmptyViewHolder(
                    inflater.inflate(getEmptyLayoutId(), containerEmptyView)
            );
            emptyState.setHintText(R.string.empty_terminals_hint_text);
        }

        setupRecyclerView(fragmentView);

        // The tracker is attached after setupRecyclerView, which assigns recyclerView.
        viewTracker.attach(getActivity(), recyclerView);

        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        viewTracker.detach();
        super.onDestroyView();
        // Persists the view mode's ordinal under LastViewMode.
        preferences.edit().putInt("LastViewMode", viewMode.ordinal()).apply();
    }

    @Subscribe
    public void onNewItemEvent(HotkeyHandler.NavigationHotkeyEvent event) {
        actionListener.openQuickConnect(null);
        EventBus.getDefault().post(
                new SshNavigationDrawerActivity.LabelHolder(getString(R.string.hotkey_quickconnect_toast)));
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with registration in onResume, so subscribers run only while
        // the fragment is resumed.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refreshed before registering, so it is current before any event arrives.
        refreshConnections();
        EventBus.getDefault().register(this);

        updateSerialMenuItems();
    }

    @Subscribe
    public void onSessionStorageServiceConnected(SessionManager.OnSessionStorageServiceConnectedEvent event) {
        refreshConnections();
    }

    @Override
    public boolean onItemLongPress(int position, Point point, ItemCheckListener listener) {
        adapter.setAnimationDuration(300L);
        if (!selectionManager.isActive()) {
            if (adapter.toggleSelection(position)) {
                listener.onItemChecked(adapter.isSelected(position), adapter.shouldAnimateSelection());
                selectionManager.start(this);
            }
        } else {
            onItemClicked(position, listener);
        }
        return true;
    }

    @Override
    public void onStarted() {
        // Records the terminals screen and switches menuHelper to the bottom menu for the current
        // selection state.
        Analytics.getInstance().trackScreenOpened(AnalyticsEvents.Screen.TERMINALS);
        menuHelper.setMenu(getBottomMenuId());
    }

    /**
     * Delivered on the main thread because the refresh touches the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCurrentConnections(ConnectionsUpdatedEvent event) {
        refreshConnections();
    }
}
