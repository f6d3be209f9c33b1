/*
 * Shows the known hosts as a grid backed by a shared view model, and turns taps into either
 * opening a host or multi-selection. Adapter positions are used throughout as indices into the
 * view model's filtered containers. Selection, deletion, vault moves and context menus all read
 * the host at a selected position there, and some load its database record by local id. Selection
 * lives in the adapter while ActionModeManager tracks action mode. Moving to a vault takes two
 * steps: the menu opens a vault selector sheet, and its callback reads the still-selected
 * positions to move the hosts and start a full sync.
 */
package app.hosts;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppState;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.models.KnownHost;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode;
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;
import com.server.auditor.ssh.client.widget.EditorVaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.VaultSelectorListener;

import kotlin.Unit;

import common.SelectionHelper;
import app.di.AppComponents;
import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.GridSpacingDecoration;
import app.hosts.menu.ItemCheckListener;
import com.server.auditor.ssh.client.app.TermiusStorage;

import analytics.Analytics;
import analytics.AnalyticsEvents;

import history.ActionModeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.lang3.ArrayUtils;

import ui.TopBarController;
import tracking.ViewTracker;

import lo.EntityIdMapper;

import app.bridge.EmptyViewsComposeXmlBridgeHolder;

import dq.ConflictItem;

import vaults.HostsChange;
import vaults.VaultSelectorFactory;

import graph.EntityGraphHelper;

import vaultmove.VaultMoveHelper;

public class KnownHostsFragment extends Fragment implements ActionModeManager.ActionModeCallback, ContainerClickListener, VaultSelectorListener, VaultMoveHelper.Callback {

    private KnownHostsAdapter adapter;
    private KnownHostsScreenViewModel viewModel;
    private MultiSwipeRefreshLayout refreshLayout;
    /**
     * Created once in onCreate; its view callbacks highlight and navigate to a host, show messages
     * and reload the list.
     */
    private KnownHostsPresenter actionsHandler;
    /**
     * Non-null only while a sheet opened by showVaultSelector is showing; cleared on dismiss or
     * cancel.
     */
    private EditorVaultSelectorBottomSheet vaultSelectorSheet;
    private final Analytics analytics = Analytics.getInstance();

    protected EmptyViewsComposeXmlBridgeHolder emptyViewsHolder = new EmptyViewsComposeXmlBridgeHolder();

    private final ViewTracker viewTracker = new ViewTracker();

    /**
     * Tracks whether action mode is active; getMenuRes and the touch and click handlers branch on
     * it.
     */
    protected ActionModeManager actionModeManager = new ActionModeManager();
    protected TopBarController topBar = new TopBarController();

    private RecyclerView recyclerView;
    /**
     * Prepares the contextual menu in onAttached from the filtered containers and the selected
     * positions.
     */
    private final SelectionHelper selectionHelper = new SelectionHelper();
    /**
     * Id mapper over the app key-value storage, handed to vaultMoveHelper, which carries out vault
     * moves.
     */
    private final EntityIdMapper hostsRepository = new EntityIdMapper(TermiusStorage.getInstance().getKeyValueStorage());
    private final VaultMoveHelper vaultMoveHelper = new VaultMoveHelper(hostsRepository);

    /**
     * Nulling the field after dismissing makes a second call do nothing.
     */
    private void dismissBottomSheet() {
        if (vaultSelectorSheet != null) {
            vaultSelectorSheet.dismiss();
            vaultSelectorSheet = null;
        }
    }

    /**
     * Builds identifiers for the team vault flow. For each selected position, the filtered item
     * gives the local host id, and the database record found by that id supplies the database id
     * and the model class.
     */
    private List<TypedEntityIdentifier> getSelectedHosts() {
        List<TypedEntityIdentifier> result = new ArrayList<>();
        for (Integer adapterPosition : adapter.getSelectedPositions()) {
            long itemId = getViewModel().getFilteredContainers().get(adapterPosition).host.getId();
            KnownHostsDBModel knownHostInDb = AppComponents.getInstance().getKnownHostsDBAdapter().getItemByLocalId(itemId);
            result.add(new TypedEntityIdentifier(
                    knownHostInDb.getIdInDatabase(),
                    knownHostInDb.getClass())
            );
        }
        return result;
    }

    /**
     * Like getSelectedHosts but returns the database records themselves, skipping any position
     * whose local id has no record, so the result can be shorter than the input.
     */
    private List<KnownHostsDBModel> getHostsFor(List<Integer> adapterPositions) {
        ArrayList<KnownHostsDBModel> result = new ArrayList<>();
        for (Integer adapterPosition : adapterPositions) {
            long itemId = getViewModel().getFilteredContainers().get(adapterPosition).host.getId();
            KnownHostsDBModel currentHost = AppComponents.getInstance().getKnownHostsDBAdapter().getItemByLocalId(itemId);
            if (currentHost != null) {
                result.add(currentHost);
            }
        }
        return result;
    }

    private Long getEncryptedWithOf(KnownHostsAdapter.KnownHostItem item) {
        return item.host.getEncryptedWith();
    }

    /**
     * Contextual menu while action mode is active, otherwise the bottom app bar menu; both
     * onAttached and setupTopBar inflate from this.
     */
    private int getMenuRes() {
        if (actionModeManager.isActive()) {
            return getContextualMenuRes();
        } else {
            return R.menu.known_hosts_bottom_app_bar;
        }
    }

    /**
     * True only if the list is non-empty and every listed host's vault id equals vaultId, where
     * null matches only null. For example, vault 5 against hosts in 5 and 5 gives true, 5 against
     * 5 and null gives false, and an empty list gives false.
     */
    private boolean allEncryptedWith(List<Integer> adapterPositions, Long vaultId) {
        if (adapterPositions.size() > 0) {
            boolean allAreEqual = true;
            for (int i = 0; i < adapterPositions.size(); i++) {
                KnownHostsAdapter.KnownHostItem item = getViewModel().getFilteredContainers().get(adapterPositions.get(i));
                if (vaultId == null) {
                    if (item.host.getEncryptedWith() != null) {
                        allAreEqual = false;
                    }
                } else if (!vaultId.equals(item.host.getEncryptedWith())) {
                    allAreEqual = false;
                }
            }
            return allAreEqual;
        } else {
            return false;
        }
    }

    private boolean isSingleSelection() {
        return adapter.getSelectedPositions().size() == 1;
    }

    /**
     * Objects.equals treats two nulls as equal, so a host with no vault id matches a null target.
     */
    private boolean equalsIds(Long first, Long second) {
        return Objects.equals(first, second);
    }


    /**
     * Returns Unit so it can serve as the empty views' back-to-personal-vault callback.
     */
    private Unit onBackToPersonalVault() {
        viewModel.onBackToPersonalVaultClick();
        return Unit.INSTANCE;
    }

    @Override
    public void onSelectionCleared() {

    }

    @Override
    public void onAttached() {
        // The menu is built off screen with MenuBuilder and never shown; it only supplies the
        // items for the action-mode state sent to the view model.
        Menu contextMenu = new MenuBuilder(requireContext());
        requireActivity().getMenuInflater().inflate(getMenuRes(), contextMenu);

        List<Integer> selectedPositions = adapter.getSelectedPositions();
        // With nothing selected there is nothing to describe, so no action-mode state is sent.
        if (selectedPositions.isEmpty()) {
            return;
        }

        // Items are captured now so the deferred callback reports the selection count as it stood
        // when the menu was prepared.
        ArrayList<KnownHostsAdapter.KnownHostItem> selectedItems = new ArrayList<>();
        for (Integer position : selectedPositions) {
            selectedItems.add(getViewModel().getFilteredContainers().get(position));
        }

        selectionHelper.setItems(getViewModel().getFilteredContainers());

        selectionHelper.prepareMenu(getViewLifecycleOwner(), contextMenu, selectedPositions,
                () -> showContextMenu(contextMenu, selectedItems));

    }

    /**
     * A null or false value means sync is not running and clears the spinner; a true value leaves
     * the spinner untouched, so this never turns it on.
     */
    private void setRefreshingState(Boolean isSyncing) {
        if (isSyncing == null || !isSyncing) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void showContextMenu(Menu contextMenu, ArrayList<KnownHostsAdapter.KnownHostItem> selectedItems) {
        // Converts the menu entries into the item list for SelectionMode.ActionMode, paired with
        // the number of selected items.
        List items = HostMenuItems.createMenuItems(requireContext(), contextMenu);
        getViewModel().sendFragmentAction(new KnownHostsScreenViewModel.FragmentAction.UpdateSelectionMode(
                new SelectionMode.ActionMode((new ArrayList<>(items)), (selectedItems.size()))
        ));
    }

    private Boolean isMenuEmpty(Boolean toggled) {
        Menu menu = topBar.getMenu();
        return menu == null || !menu.hasVisibleItems();
    }

    @Override
    public void onHostsChanged(List list, HostsChange identityChange, Long currentOpenedIdentityId, String flowId) {

    }

    /**
     * Positions are read before resetSelection, each is mapped to its host's local id, and the ids
     * go to the presenter as a primitive long array. The list is redrawn afterwards whether or not
     * anything was selected.
     */
    public void deleteSelectedHosts() {
        List<Long> ids = new ArrayList<>();
        List<Integer> selectedPositions = adapter.getSelectedPositions();
        adapter.resetSelection();
        if (selectedPositions != null) {
            for (int selectedPosition : selectedPositions) {
                ids.add(getViewModel().getFilteredContainers().get(selectedPosition).host.getId());
            }
            Long[] idArray = new Long[ids.size()];
            ids.toArray(idArray);
            actionsHandler.deleteHosts(ArrayUtils.toPrimitive(idArray));
        }
        adapter.notifyDataSetChanged();
    }

    private void startVaultFlow(List<TypedEntityIdentifier> items,
                                AnalyticsEvents.VaultFlowSource source) {
        // A fresh random transaction id ties the analytics start event to the navigation into the
        // team vault setup flow.
        String transactionId = UUID.randomUUID()
                .toString();
        analytics.reportVaultFlowStarted(source, transactionId);
        NavigationPopUpWhenLargeActivity.b.b(requireActivity(),
                new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                        new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                                items, transactionId)
                )
        );
    }

    @Override
    public void onSetupTeamVaultClick() {
        // The source depends on the selection. With none it stays VAULT_PICKER and no context-menu
        // event is sent. One host reports the single known-host context menu, and two or more
        // report the multi-select variant.
        AnalyticsEvents.VaultFlowSource source = AnalyticsEvents.VaultFlowSource.VAULT_PICKER;
        List<TypedEntityIdentifier> items = getSelectedHosts();

        if (!items.isEmpty()) {
            source = AnalyticsEvents.VaultFlowSource.CONTEXT_MULTISELECT_KNOWN_HOSTS;
            AnalyticsEvents.ContextMenuAction actionEvent = AnalyticsEvents.ContextMenuAction.KNOWN_HOSTS_MULTIMINUSSELECT_CONTEXT_MENU;
            AnalyticsEvents.ContextMenuTarget label = AnalyticsEvents.ContextMenuTarget.KNOWN_HOSTS_MULTIMINUSSELECT;

            if (items.size() == 1) {
                source = AnalyticsEvents.VaultFlowSource.CONTEXT_KNOWN_HOSTS;
                actionEvent = AnalyticsEvents.ContextMenuAction.KNOWN_HOSTS_CONTEXT_MENU;
                label = AnalyticsEvents.ContextMenuTarget.KNOWN_HOSTS;

            }

            analytics.reportContextMenuAction(actionEvent, label);
        }

        // The hosts were collected above, before exitSelection, so the flow receives the selection
        // as it stood.
        exitSelection();
        startVaultFlow(items, source);
    }

    private void showVaultSelector(Long encryptedWithId, String titleFlow) {
        // The sheet reports back to this fragment through onVaultSelected or
        // onVaultSelectorCanceled.
        vaultSelectorSheet = new EditorVaultSelectorBottomSheet(VaultSelectorFactory.INSTANCE.create(encryptedWithId, titleFlow), false, this);
        vaultSelectorSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    private void moveToVault(List<Integer> adapterPositions, String titleFlow) {

        // With no selected position nothing is shown.
        boolean isAnyEntitySelected = adapterPositions.size() > 0;

        if (isAnyEntitySelected) {

            // The first selected host's vault id is the starting value passed to the selector.
            Long mergedEncryptedWithId = getEncryptedWithOf(
                    getViewModel().getFilteredContainers().get(adapterPositions.get(0)));

            // A single host passes its own vault id, and so does a selection that shares one
            // vault; a selection spanning different vaults passes -1 instead of any one id.
            if (isSingleSelection()) {
                showVaultSelector(mergedEncryptedWithId, titleFlow);
            } else if (!allEncryptedWith(adapterPositions, mergedEncryptedWithId)) {
                // mixed vaults among the selected hosts
                mergedEncryptedWithId = (long) -1;
                showVaultSelector(mergedEncryptedWithId, titleFlow);
            } else {
                showVaultSelector(mergedEncryptedWithId, titleFlow);
            }

        }

    }

    private void moveHostsToVault(ConflictItem conflictItem) {
        // Positions are read before exitSelection so they match the selection the sheet was opened
        // for.
        List<Integer> adapterPositions = adapter.getSelectedPositions();
        exitSelection();

        List<KnownHostsDBModel> hostsToMove = getHostsFor(adapterPositions);

        // The selected records are widened with their dependencies for the target vault, so the
        // list that is moved can be longer than the selection.
        List<KnownHostsDBModel> hostsToUpdate = EntityGraphHelper.Companion.collectWithDependencies(hostsToMove, conflictItem.getTargetEncryptedWith());
        Long vaultId = conflictItem.getTargetEncryptedWith();
        vaultMoveHelper.moveToVault(hostsToUpdate, vaultId, conflictItem.getCredentialsMode(), "context_menu", this);
        // After the move, the list is reloaded locally and then a full sync is started.
        refreshList();
        AppComponents.getInstance().getSyncServiceHelper().startFullSync();
    }


    private void observeMenuState() {
        // The top bar hides its menu when the current menu is missing or has no visible items; the
        // toggled argument is not consulted.
        topBar.setMenuHiddenProvider((toggled) -> isMenuEmpty(toggled));
    }

    @Override
    public boolean onContainerTouch(int position, Point clickPoint, ItemCheckListener listener) {
        // The delay is reset to 300 before any toggle, so the check listener always receives the
        // same value.
        this.adapter.setSelectionDelay(300);
        // There are three outcomes. With selection disabled the host opens; outside action mode
        // the item is selected and action mode starts; inside action mode the touch is handled as
        // a click. The touch is always reported as handled.
        if (adapter.isSelectionDisabled()) {
            KnownHostsAdapter.KnownHostItem item =
                    getViewModel().getFilteredContainers().get(position);
            if (actionsHandler != null) {

                actionsHandler.openHost(item.host);
            }
        } else if (!actionModeManager.isActive()) {
            // Action mode starts only when toggleSelection reports a change.
            if (adapter.toggleSelection(position)) {
                listener.onItemChecked(adapter.isSelected(position), this.adapter.getSelectionDelay());
                this.actionModeManager.start(this);
            }
        } else {
            onContainerClick(position, listener);
        }
        return true;
    }

    @Override
    public boolean onContainerLongClick(int position, ItemCheckListener listener) {
        // A long click takes the touch path with no click point, so a long press outside action
        // mode starts selection.
        return onContainerTouch(position, null, listener);
    }

    @Override
    public void onContainerClick(int position, ItemCheckListener listener) {
        if (adapter.isSelectionDisabled()) {
            KnownHostsAdapter.KnownHostItem item = getViewModel().getFilteredContainers().get(position);
            if (actionsHandler != null) {
                actionsHandler.openHost(item.host);
            }
        } else if (actionModeManager.isActive()) {
            this.adapter.setSelectionDelay(300);
            if (adapter.toggleSelection(position)) {
                listener.onItemChecked(adapter.isSelected(position), this.adapter.getSelectionDelay());
                // Deselecting the last item leaves action mode; otherwise the manager is attached
                // again for the changed selection.
                if (adapter.getSelectedCount() == 0) {
                    exitSelection();
                } else {
                    this.actionModeManager.attach(KnownHostsFragment.this);
                }
            }
        } else {
            // Outside action mode with selection enabled, a click opens the host the same way as
            // the disabled case.
            KnownHostsAdapter.KnownHostItem item = getViewModel().getFilteredContainers().get(position);
            if (actionsHandler != null) {
                actionsHandler.openHost(item.host);
            }
        }
    }

    public int getContextualMenuRes() {
        return R.menu.known_hosts_contextual_menu;
    }


    public boolean onMenuItemSelected(int menuId) {
        List<Integer> selectedItemPositions = adapter.getSelectedPositions();
        if (menuId == R.id.add_to_host) {
            // Only the first selected host is used, and its host string is shown as a message.
            int position = adapter.getSelectedPositions().get(0);
            KnownHost host = getViewModel().getFilteredContainers().get(position).host;
            actionsHandler.showMessage(host.getHost());
        } else if (menuId == R.id.delete) {
            deleteSelectedHosts();
        } else if (menuId == R.id.move_to_vault) {
            // Returns before exitSelection so the selection stays in the adapter, because
            // onVaultSelected later reads those positions.
            moveToVault(selectedItemPositions, "Move");
            return true;
        } else {
            // Unrecognised ids are left unhandled and the selection is kept.
            return false;
        }
        exitSelection();
        return true;
    }

    /**
     * Reloads at once so the filtered list reflects the new search state.
     */
    public void setSearchActive(boolean isActive) {
        getViewModel().setSearchActive(isActive);
        refreshList();
    }

    public void refreshList() {
        getViewModel().updateList();
    }

    @Override
    public void onStarted() {
        Analytics.getInstance().reportScreenOpened(AnalyticsEvents.Screen.KNOWN_HOSTS);
    }

    /**
     * Called after delete and add-to-host actions, on resume and before vault flows; it resumes
     * the action mode manager and then reloads the list.
     */
    public void exitSelection() {
        actionModeManager.resume(this);
        refreshList();
    }

    public void clearSelection() {
        // Clears only the highlight set when a host is opened, not the multi-selection.
        adapter.setHighlightedItemId(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVaultSelected(ConflictItem item) {
        // Depends on the selection still being in place from the move menu item.
        List<Integer> adapterPositions = adapter.getSelectedPositions();
        Long currentMergedEncryptedWith = getEncryptedWithOf(getViewModel().getFilteredContainers().get(adapterPositions.get(0)));
        Long selectedVaultId = item.getTargetEncryptedWith();
        // Nothing needs moving when every selected host is already in the chosen vault. With both
        // hosts in vault 7, choosing 7 just closes the sheet. Choosing 9, or making any choice
        // while the hosts are in different vaults, runs the move.
        if (allEncryptedWith(adapterPositions, currentMergedEncryptedWith) && equalsIds(currentMergedEncryptedWith, selectedVaultId)) {
            dismissBottomSheet();
        } else {
            moveHostsToVault(item);
        }
    }

    @Override
    public void onVaultSelectorCanceled() {
        // Only the reference is dropped; the sheet is not dismissed here.
        if (vaultSelectorSheet != null) {
            vaultSelectorSheet = null;
        }
    }

    @Override
    public void onResumed() {
        // Leaves selection first, then returns the view model to base selection mode.
        exitSelection();
        getViewModel().sendFragmentAction(new KnownHostsScreenViewModel.FragmentAction.UpdateSelectionMode(SelectionMode.BaseMode.INSTANCE));

        // Any selection still held by the adapter is cleared and redrawn; with none, nothing is
        // redrawn.
        if (adapter.getSelectedCount() > 0) {
            adapter.resetSelection();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void setupTopBar() {
        topBar.attach(requireActivity());
        // The top bar is always enabled, and it asks isResumed whether the fragment is in the
        // foreground.
        topBar.setEnabledProvider(() -> {
            return true;
        });
        topBar.setMenuRes(getMenuRes());
        topBar.setResumedProvider(this::isResumed);
        observeMenuState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Compose actions are observed on every onCreate, before the presenter guard below.
        KnownHostsFragmentExtensionsKt.observeEvents(this, getViewModel().getComposeActions());
        // The presenter is created only once per fragment instance.
        if (this.actionsHandler != null) {
            return;
        }
        this.actionsHandler = new KnownHostsPresenter(new KnownHostsPresenter.View2() {

            @Override
            public void openHost(KnownHost host) {
                // The highlight marks the opened host until clearSelection removes it; navigation
                // goes through the view model as a ViewKnownHostRoute for that id.
                adapter.setHighlightedItemId(host.getId());
                adapter.notifyDataSetChanged();
                getViewModel().sendFragmentAction(new KnownHostsScreenViewModel.FragmentAction.Navigate(
                        new KnownHostsNavGraphRoute.ViewKnownHostRoute(host.getId())
                ));
            }

            @Override
            public void showMessage(String message) {
                getViewModel().sendFragmentAction(new KnownHostsScreenViewModel.FragmentAction.ShowMessage(message));
            }

            @Override
            public void onDataChanged() {
                refreshList();
            }
        });
    }

    /**
     * Adds grid spacing and padding from dimension resources, then creates the adapter over the
     * view model's filtered containers. This must happen before onViewCreated passes the adapter
     * to item observation.
     */
    protected void setRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        int horizontalSpace = getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int verticalSpace = getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);
        recyclerView.addItemDecoration(new GridSpacingDecoration(horizontalSpace,
                verticalSpace));

        // Padding dimensions are truncated to whole pixels, while spacing uses
        // getDimensionPixelSize.
        int padding = (int) getResources().getDimension(R.dimen.recycler_padding_right_left);
        int paddingBottom = (int) getResources().getDimension(R.dimen.recycler_padding_bottom);
        int paddingTop = (int) getResources().getDimension(R.dimen.recycler_padding_top);

        recyclerView.setPadding(padding, paddingTop, padding, paddingBottom);

        adapter = new KnownHostsAdapter(getViewModel().getFilteredContainers(), this);
        // The provider reads the session helper's current tablet-layout value each time it is
        // asked.
        adapter.setTabletLayoutProvider(() -> SessionManager.getInstance().terminalSessionHelper.isTabletLayout().getValue());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.grid_view_layout, container, false);
        // The swipeable recycler layout is inflated into content_frame. Because a root is given,
        // that frame is the view handed to the empty views setup.
        KnownHostsFragmentExtensionsKt.initEmptyViews(
                inflater,
                (ViewGroup) inflater.inflate(
                        R.layout.swipable_recycler_fragment,
                        view.findViewById(R.id.content_frame)
                ),
                emptyViewsHolder,
                () -> onBackToPersonalVault()
        );
        // The recycler and adapter are created before the top bar and before onViewCreated, which
        // needs the adapter.
        setRecyclerView(view);
        setupTopBar();
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshHelper.setup(refreshLayout);
        refreshLayout.setSwipeableChildren(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(createRefreshListener());
        viewTracker.attach(getActivity(), recyclerView);

        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        AppState.getInstance().getSyncInProgress().observe(getViewLifecycleOwner(), isSyncing -> setRefreshingState(isSyncing));
        return view;
    }

    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        // A pull to refresh starts a full sync; the spinner is cleared by the sync-progress
        // observer.
        return () -> AppComponents.getInstance().getSyncServiceHelper().startFullSync();
    }

    protected KnownHostsScreenViewModel getViewModel() {
        // Resolves once and caches the result. The companion's shared instance is preferred, and
        // only when there is none is a view model obtained scoped to this fragment.
        if (viewModel == null) {
            viewModel = KnownHostsScreenViewModel.Companion.getSharedInstance();
            if (viewModel == null) {
                viewModel = (KnownHostsScreenViewModel) new ViewModelProvider(this).get(KnownHostsScreenViewModel.class);
            }
        }
        return viewModel;
    }

    @Override
    public void onDestroyView() {
        // The tracker is detached before the view is torn down.
        viewTracker.detach();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The item observer receives the adapter created in onCreateView; the empty-state observer
        // updates the empty views holder.
        KnownHostsFragmentExtensionsKt.observeItems(this, getViewModel().getFilteredItems(), getViewModel(), adapter);
        KnownHostsFragmentExtensionsKt.observeEmptyState(this, getViewModel().getEmptyScreenStateFlow(), emptyViewsHolder);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pull-to-refresh is enabled only while sync is enabled, and this is checked on each
        // resume.
        if (!AppState.getInstance().isSyncEnabled()) {
            refreshLayout.setEnabled(false);
        } else {
            refreshLayout.setEnabled(true);
        }

        refreshList();
        // The menu-hidden provider is registered again on each resume.
        observeMenuState();
    }
}
