/*
 * Shows the saved port-forwarding rules in a grid and lets the user connect, edit, delete,
 * disconnect, or move and copy them between vaults. The list rows come from the view model's
 * filtered container list, and the adapter holds that same list, so adapter positions index
 * straight into it. A tap either edits a rule, toggles its selection, or connects it. While
 * selection mode is active, a context menu is built and pushed to the top bar through the view
 * model. A vault move or copy goes through a vault selector sheet, then possibly a
 * credentials-mode sheet or a conflicts screen started for a result, and it reports analytics
 * under a wizard id kept in the view model. Event-bus events are received only between onResume
 * and onPause, and each one refreshes the list.
 */
package talratra;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem;
import com.server.auditor.ssh.client.navigation.HotkeyHandler;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.navigation.SshNavigationDrawerActivity;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingTypeSelector;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;
import com.server.auditor.ssh.client.widget.CredentialsModeBottomSheet;
import com.server.auditor.ssh.client.widget.CredentialsModeListener;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.VaultSelectorListener;

import history.ActionModeManager;

import analytics.Analytics;
import analytics.AnalyticsEvents;

import analyticsevents.VaultWizardCompletedEvent;
import analyticsevents.VaultWizardStartedEvent;

import analyticsmapping.AnalyticsMapper;

import common.BusProvider;
import common.ContextMenuHelper;

import conflictcheck.ConflictChecker;

import events.ConnectionsChangedEvent;

import app.di.AppComponents;

import mo.EmptyViewsComposeXmlBridgeHolder;

import graph.EntityGraphHelper;

import app.hosts.menu.GridSpacingDecoration;
import app.hosts.menu.ItemCheckListener;
import grid.MenuActions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import keys.KeyStorage;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;

import talratra.PortForwardingAdapter.ContainerItem;

import tracking.ViewHelper;
import tracking.ViewTracker;

import vault.MoveResult;
import app.vault.selector.VaultRepositories;

import vaultconflicts.ConflictArgsMapper;
import vaultconflicts.ConflictsInfo;

import vaultcopy.VaultCopier;

import app.vault.filter.VaultItemFilter;

import vaultmove.MoveToVaultController;

import dq.ConflictItem;

public class PortForwardingFragment extends Fragment implements ActionModeManager.ActionModeCallback,
        PortForwardingAdapter.ItemListener,
        VaultSelectorListener,
        MoveToVaultController.Callback,
        CredentialsModeListener {

    /**
     * Tracks whether multi-select is active. start, attach and resume each get this fragment as
     * the callback, and resume(this) is what the code calls whenever selection should end, for
     * example after an action or when the selected count drops to zero.
     */
    protected ActionModeManager selectionMode = new ActionModeManager();
    private final Analytics eventTracker = Analytics.getInstance();
    private final ViewTracker viewTracker = new ViewTracker();
    /**
     * Stays null until setupRecyclerView runs in onCreateView, so any method that touches the
     * adapter needs the view to exist.
     */
    protected PortForwardingAdapter adapter;
    protected EmptyViewsComposeXmlBridgeHolder emptyStateHandler = new EmptyViewsComposeXmlBridgeHolder();
    /**
     * Resolved lazily by getViewModel; read it through that method rather than directly.
     */
    private PortForwardingScreenViewModel viewModel;
    private RecyclerView recyclerView;
    /**
     * Can be injected with setActionHandler before onCreate; onCreate only builds a default
     * handler when none was set.
     */
    private PFRuleActions actionHandler;
    private final ViewHelper flowHelper = new ViewHelper();
    private final VaultItemFilter provider = VaultItemFilter.Companion.getInstance();
    private VaultSelectorBottomSheet vaultSheet;
    private MultiSwipeRefreshLayout swipeRefreshLayout;
    private final TermiusStorage appSettings = TermiusStorage.getInstance();
    /**
     * Looks up full rule records by local id for vault moves, analytics and identifier building.
     */
    private final PFRulesDBAdapter talraTraDb = AppComponents.getInstance().getTalraTraDBAdapter();
    private final ContextMenuHelper actionModeHelper = new ContextMenuHelper();
    private final ConflictChecker conflictChecker = new ConflictChecker();
    private final KeyStorage keyStore = new KeyStorage(appSettings.getPreferences());
    /**
     * Performs the actual move between vaults; it is given the key storage built from the app
     * preferences.
     */
    private final MoveToVaultController moveController = new MoveToVaultController(keyStore);
    /**
     * Credentials-mode sheet, shown only when the chosen target vault needs a credentials choice.
     */
    private CredentialsModeBottomSheet contextVaultSheet;
    /**
     * Registered in onCreate and shared by both conflicts screens; a result code of 1001 triggers
     * a list refresh.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Builds a throwaway menu from the selection context menu or the plain grid menu, depending on
     * whether selection mode is active. If nothing is checked, it returns without touching the top
     * bar.
     */
    @Override
    public void onAttached() {
        Menu menu = new MenuBuilder(requireContext());
        requireActivity().getMenuInflater().inflate(getContextMenuId(), menu);

        List<Integer> checkedPositions = adapter.getCheckedPositions();
        if (checkedPositions.isEmpty())
            return;

        // Snapshots the checked rows; the size of this list becomes the selected count shown in
        // the action-mode top bar.
        ArrayList<ContainerItem> talraTra = new ArrayList<>();
        for (Integer position : checkedPositions) {
            talraTra.add(getViewModel().getFilteredContainers().get(position));
        }

        // The helper gets the full container list together with the checked positions. The lambda
        // is the step that turns the prepared menu into top-bar actions.
        actionModeHelper.setContainers(getViewModel().getFilteredContainers());
        actionModeHelper.prepareMenu(getViewLifecycleOwner(), menu, checkedPositions, () -> {
            sendContextMenuActions(menu, talraTra);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onEmptyAction() {

    }

    public void setActionHandler(PFRuleActions handler) {
        actionHandler = handler;
    }

    /**
     * Only asks the view model to rebuild its list; the adapter sees the change through the
     * binding made in onViewCreated.
     */
    public void refreshList() {
        getViewModel().updateList();
    }

    /**
     * Changes the search flag and then rebuilds the list, so filtering follows the new mode right
     * away.
     */
    public void setSearchMode(boolean isSearchModeActive) {
        getViewModel().setSearchActive(isSearchModeActive);
        refreshList();
    }

    /**
     * Disconnects only when the position is in range, the row holds an active rule, and that
     * rule's id is among the open port-forwarding sessions.
     */
    @Override
    public void disconnectSession(int position) {
        List<Integer> connectedPortForwardingIdList = SessionManager.getInstance().getPFSessionsIds();
        if (getViewModel().getFilteredContainers().size() > position){
            ContainerItem container = getViewModel().getFilteredContainers().get(position);
            // The id is cast to int because the session list holds Integers, and contains() with a
            // boxed Long would never match an Integer.
            if (container.item != null && container.item.isActive() &&
                    connectedPortForwardingIdList.contains((int) container.item.getId())) {
                SessionManager.getInstance().getPFSessionById(container.item.getId());

                SessionManager.getInstance().disconnectPFSession(container.item.getId());

                // After a disconnect, any selection is cleared and selection mode is left with
                // animation turned off, so the reset shows immediately.
                if (selectionMode != null && selectionMode.isActive()) {
                    adapter.setAnimationDuration(0);
                    adapter.clearSelection();
                    selectionMode.resume(this);
                }
            }
        }
    }

    /**
     * Builds an id array parallel to the checked positions. Rows whose state is not 1 keep -1:
     * checked positions [0, 2], where row 2 is not a rule row, give {id of row 0, -1}. Does
     * nothing when nothing is checked.
     */
    public void deleteSelected() {
        List<Integer> checkedItems = adapter.getCheckedPositions();

        if (checkedItems.size() == 0)
            return;

        adapter.setAnimationDuration(0);
        long[] ids = new long[checkedItems.size()];
        for (int i = 0; i < checkedItems.size(); i++) {
            ids[i] = -1;
            Integer pos = checkedItems.get(i);
            if (getViewModel().getFilteredContainers().get(pos).getState() == 1) {
                ids[i] = getViewModel().getFilteredContainers().get(pos).item.getId();
            }
        }
        // The whole array, including any -1 entries, goes to the handler, and the list is rebuilt
        // afterwards.
        actionHandler.delete(ids, true);
        refreshList();
    }

    /**
     * Dismisses both sheets but keeps the references; dismissVaultSheet also clears its reference,
     * and hideVaultSheets uses closeSheet instead.
     */
    public void dismissSheets(){
        if (vaultSheet != null) {
            vaultSheet.dismiss();
        }
        if (contextVaultSheet != null) {
            contextVaultSheet.dismiss();
        }
    }

    /**
     * Called once a target folder and its conflict information are known. The sheets close first,
     * then the matching conflicts screen starts.
     */
    @Override
    public void onVaultChosen(List<Integer> selectedIds, ConflictsInfo targetFolderInfo, Long targetFolderEncryptedWith, String targetFolderCredentialsMode) {
        dismissSheets();
        startConflictsScreen(selectedIds, targetFolderInfo, targetFolderEncryptedWith, targetFolderCredentialsMode);
    }

    /**
     * Acts only when exactly one rule is checked; a null list or several checked rows do nothing.
     */
    public void editSelectedRule() {
        List<Integer> checked = adapter.getCheckedPositions();
        if (checked != null && checked.size() == 1) {
            editRule(checked.get(0));
        }
    }

    /**
     * Only rows in state 1 carry a rule. For those, the edit route gets wizard data loaded from
     * the database by the rule's id.
     */
    public void editRule(int position){

        ContainerItem container = getViewModel().getFilteredContainers().get(position);
        if (container.getState() == 1) {
            long id = container.item.getId();
            getViewModel().sendFragmentAction(new PortForwardingScreenViewModel.FragmentAction.Navigate(new PortForwardingNavGraphRoute.EditRuleRoute(buildWizardDataForRule(id))));
        }
    }

    /**
     * Leaves selection mode and rebuilds the list so that row check states are redrawn.
     */
    public void exitSelectionMode() {
        selectionMode.resume(this);
        refreshList();
    }

    public int getPfContextMenuId() {
        return R.menu.talratra_contextual_menu;
    }

    /**
     * A pull-to-refresh starts a full sync. The spinner is stopped later by stopRefreshing, once
     * the syncing state reports false.
     */
    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return () -> {
            AppComponents.getInstance().getSyncServiceHelper().startFullSync();
        };
    }

    /**
     * Action-mode callback. It sends the top bar back to base mode, then clears any selection the
     * adapter still holds and redraws every row.
     */
    @Override
    public void onResumed() {
        exitSelectionMode();
        getViewModel().sendFragmentAction(new PortForwardingScreenViewModel.FragmentAction.UpdateTopBar(SelectionMode.BaseMode.INSTANCE));
        if (adapter.getSelectedCount() > 0) {
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The entry point defaults to VAULT_PICKER when nothing is selected. One selected rule gives
     * CONTEXT_PORT_FORWARDING, and two or more give CONTEXT_MULTISELECT_PORT_FORWARDING. For
     * example, 3 selected rules report the multiselect screen and section. The promo event fires
     * only for a non-empty selection.
     */
    @Override
    public void onMoveToVaultClicked() {
        AnalyticsEvents.TeamVaultEntryPoint way = AnalyticsEvents.TeamVaultEntryPoint.VAULT_PICKER;

        List<TypedEntityIdentifier> entityIds = collectSelectedIdentifiers();
        if (!entityIds.isEmpty()) {
            AnalyticsEvents.PromoScreen screen = AnalyticsEvents.PromoScreen.PORT_FORWARDING_MULTIMINUSSELECT_CONTEXT_MENU;
            AnalyticsEvents.PromoSection tab = AnalyticsEvents.PromoSection.PORT_FORWARDING_MULTIMINUSSELECT;

            way = AnalyticsEvents.TeamVaultEntryPoint.CONTEXT_MULTISELECT_PORT_FORWARDING;

            if (entityIds.size() == 1) {
                way = AnalyticsEvents.TeamVaultEntryPoint.CONTEXT_PORT_FORWARDING;
                screen = AnalyticsEvents.PromoScreen.PORT_FORWARDING_CONTEXT_MENU;
                tab = AnalyticsEvents.PromoSection.PORT_FORWARDING;
            }
            eventTracker.reportTeamVaultPromo(screen, tab);
        }
        // Leaves selection mode before launching setup, and passes the identifiers collected while
        // the selection still existed.
        selectionMode.resume(this);
        startTeamVaultSetup(entityIds, way);
    }

    /**
     * Prefers the shared instance from the companion and otherwise falls back to one scoped to
     * this fragment. The first result is cached, so a shared instance that appears later is not
     * picked up.
     */
    protected PortForwardingScreenViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = PortForwardingScreenViewModel.Companion.getSharedInstance();
            if (viewModel == null) {
                viewModel = new ViewModelProvider(this).get(PortForwardingScreenViewModel.class);
            }
        }
        return viewModel;
    }

    /**
     * Expects at least one checked position, because the first one's vault is the reference. If
     * every selected rule is already in the chosen vault, for example all encrypted with 5 and
     * target 5, the sheet just closes.
     */
    @Override
    public void onVaultSelected(ConflictItem item) {
        List<Integer> checkedItems = adapter.getCheckedPositions();
        List<ContainerItem> items = getViewModel().getFilteredContainers();
        @Nullable Long encryptedWith = getContainerEncryptedWith(items.get(checkedItems.get(0)));
        @Nullable Long selectedVault = item.getTargetEncryptedWith();

        if (allSameEncryption(checkedItems, encryptedWith) && encryptedWithEquals(encryptedWith, selectedVault)) {
            dismissVaultSheet();
            return;
        }
        // Starts wizard analytics with a fresh wizard id before acting; inRoot is true when the
        // target has no encryption id.
        startMoveWizard(item.getAction(), item.getTargetEncryptedWith() == null);

        // A target with no encryption id skips the credentials question and acts at once. Any
        // other target asks VaultRepositories whether the selected rows need a credentials choice.
        if (selectedVault == null) {
            performVaultAction(item);
            return;
        }
        Boolean requiresCredentials = VaultRepositories.Companion.requiresCredentialsChoice(getViewModel().getFilteredContainers(), checkedItems);
        handleVaultChoice(item, requiresCredentials);
    }

    /**
     * Starts collecting compose actions and registers the result launcher. The launcher has to be
     * registered here, while the fragment is being created, because registering after it is
     * started throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PortForwardingFragmentExtensionsKt.collectEvents(this, getViewModel().getComposeActions());
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onMoveResult(result));

        if (actionHandler != null)
            return;
        // Default handler: list changes rebuild the list, and messages appear as short toasts.
        actionHandler = new PFRuleActions(requireContext(),
                new PFRuleActions.Listener() {
                    @Override
                    public void onListChanged() {
                        refreshList();
                    }

                    @Override
                    public void showMessage(String message) {
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }, AppComponents.getInstance().getTalraTraDBAdapter()) {};
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View layout = inflater.inflate(R.layout.grid_view_layout, container, false);
        FrameLayout frameLayout = layout.findViewById(R.id.content_frame);
        inflater.inflate(R.layout.swipable_recycler_fragment, frameLayout);

        PortForwardingFragmentExtensionsKt.initEmptyViews(inflater, frameLayout, emptyStateHandler, () -> {
            return onBackToPersonalVault();
        });
        setupRecyclerView(layout);
        swipeRefreshLayout = layout.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshHelper.setup(swipeRefreshLayout);
        // Pull-to-refresh is only started from the recycler, and the syncing state is observed for
        // the lifetime of the view.
        swipeRefreshLayout.setSwipeableChildren(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(createRefreshListener());
        viewTracker.attach(getActivity(), recyclerView);
        // Each syncing value from the observer is passed to stopRefreshing.
        TermiusStorage.getInstance().getSyncingState().j(getViewLifecycleOwner(), (isSyncing) -> {
            stopRefreshing((Boolean) isSyncing);
        });
        return layout;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the attach in onCreateView, so the tracker does not hold the destroyed
        // recycler.
        viewTracker.detach();
        super.onDestroyView();
    }

    /**
     * Returns Unit because the empty-view callback is a Kotlin function type.
     */
    private Unit onBackToPersonalVault() {
        getViewModel().onBackToPersonalVaultClick();
        return Unit.INSTANCE;
    }

    /**
     * A null value counts as false. The spinner is stopped only when syncing is false, and a true
     * value leaves it as it is.
     */
    private void stopRefreshing(@Nullable Boolean isSynced) {
        boolean result = isSynced == null ? false: isSynced;
        if (!result) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A hotkey opens the rule type selection screen, then posts a label message on the bus for the
     * hotkey toast.
     */
    @Subscribe
    public void onNewItemEvent(HotkeyHandler.NavigationHotkeyEvent talraTraHotkeyEvent) {
        openNewRuleScreen();
        SshNavigationDrawerActivity.LabelHolder message = new SshNavigationDrawerActivity.LabelHolder(getString(R.string.hotkey_new_rule_toast));
        BusProvider.getBus().post(message);
    }

    @Override
    public void onPause() {
        // Bus delivery is limited to the time the fragment is resumed, so events posted while
        // paused are missed; onResume refreshes the list to catch up.
        BusProvider.getBus().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getBus().register(this);
        refreshList();
    }

    @Subscribe
    public void onSessionStorageServiceConnected(SessionManager.OnSessionStorageServiceConnectedEvent event) {
        refreshList();
    }

    /**
     * Pull-to-refresh is enabled only when sync is on. The null check covers a fragment whose view
     * has not been created.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(appSettings.isSyncEnabled());
        }
    }

    /**
     * Binds the filtered items and the empty state to this view; this depends on onCreateView
     * having created the adapter.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PortForwardingFragmentExtensionsKt.bindItems(this, getViewModel().getFilteredItems(), getViewModel(), adapter);
        PortForwardingFragmentExtensionsKt.collectEmptyState(this, getViewModel().getEmptyScreenStateFlow(), emptyStateHandler);
    }

    /**
     * In edit mode a tap edits the rule. Outside selection, a successful toggle checks the row and
     * starts selection mode. During selection, it behaves like a click. It always returns true, so
     * the event is consumed.
     */
    @Override
    public boolean onItemTapped(int pos, @Nullable Point point, ItemCheckListener callback) {
        adapter.setAnimationDuration(300);
        if (adapter.isEditMode()) {
            editRule(pos);
        } else if (!selectionMode.isActive()) {
            if (adapter.toggleSelection(pos)) {
                callback.onItemChecked(adapter.isChecked(pos), adapter.hasSelection());
                selectionMode.start(this);
            }
        } else {
            onItemClick(pos, callback);
        }
        return true;
    }

    /**
     * In edit mode a click edits the rule. During selection it toggles the row; a count of zero
     * leaves selection mode, otherwise attach refreshes the action mode. Outside selection it
     * connects the rule.
     */
    @Override
    public void onItemClick(int position, ItemCheckListener callback) {
        if (adapter.isEditMode()) {
            editRule(position);
        } else {
            if (selectionMode.isActive()) {
                adapter.setAnimationDuration(300);
                if (adapter.toggleSelection(position)) {
                    callback.onItemChecked(adapter.isChecked(position), adapter.hasSelection());
                    if (adapter.getSelectedCount() == 0) {
                        selectionMode.resume(this);
                    } else {
                        selectionMode.attach(this);
                    }
                }

            } else {
                connectRule(position);
            }
        }
    }

    /**
     * Reports that the vault picker opened from the port-forwarding section.
     */
    @Override
    public void onStarted() {
        Analytics.getInstance().reportVaultPickerOpened(AnalyticsEvents.Section.PORT_FORWARDING);
    }

    /**
     * A long click follows the same path as a tap, with no touch point.
     */
    @Override
    public boolean onItemLongClick(int pos, ItemCheckListener callback) {
        return onItemTapped(pos, null, callback);
    }

    /**
     * Closes both sheets and reports the move wizard as completed under the current wizard id.
     */
    @Override
    public void onMoveToVaultConfirmed(MoveResult selectedItem) {
        hideVaultSheets();
        startWizard("Move");
    }

    @Subscribe
    public void updateCurrentConnections(ConnectionsChangedEvent event) {
        refreshList();
    }

    /**
     * The multikey mode shows the promotion instead while the preference flag is true, and the
     * flag counts as true when unset. Any other mode is recorded as the chosen credentials mode,
     * and then the vault action runs.
     */
    @Override
    public void onVaultTapped(ConflictItem item) {
        boolean multikeyPromptShown = appSettings.getPreferences().getBoolean("authorized_feature_show_multikey_promotion", true);
        if (item.getCredentialsMode().equals("multikey") && multikeyPromptShown) {
            showMultikeyPromotion();
            return;
        }
        startCredentialsWizard(item.getCredentialsMode());
        performVaultAction(item);
    }

    /**
     * Connect uses only the first checked rule, while close disconnects every checked rule. Move
     * and copy return before exitSelectionMode, because the later vault steps read the checked
     * positions from the adapter. Unknown ids return false.
     */
    public boolean onContextMenuItem(int menuItem) {
        List<Integer> checked = adapter.getCheckedPositions();
        switch (menuItem) {
            case R.id.connect:
                if (checked.size() > 0) {
                    PFRuleViewItem rule = getViewModel().getFilteredContainers().get(checked.get(0)).item;
                    actionHandler.connect(rule, rule.getId());
                }
                break;

            case R.id.edit:
                editSelectedRule();
                break;

            case R.id.delete:
                deleteSelected();
                break;

            case R.id.close:
                for (long pos : checked) {
                    PFRuleViewItem rule = getViewModel().getFilteredContainers().get((int) pos).item;
                    SessionManager.getInstance().disconnectPFSession(rule.getId());
                }
                break;

            case R.id.move_to_vault:
                moveOrCopyToVault(checked, "Move");
                return true;

            case R.id.copy_to_vault:
                moveOrCopyToVault(checked, "Copy");
                return true;

            default:
                return false;
        }
        exitSelectionMode();
        return true;
    }

    /**
     * One checked rule connects and then leaves selection. Any other count, zero included, opens
     * the new-rule type selection.
     */
    public void onSelectionAction() {
        if (adapter.getCheckedPositions().size() == 1) {
            connectRule(adapter.getCheckedPositions().get(0));
            selectionMode.resume(this);
        } else {
            showTypeSelectionScreen();
        }
    }

    private void performVaultAction(ConflictItem item) {
        // Reads the checked positions and loads their rules before leaving selection mode, so the
        // later steps work from this captured list.
        List<Integer> checkedItems = adapter.getCheckedPositions();
        selectionMode.resume(this);
        List<RuleDBModel> sourceItems = getSelectedRules(checkedItems);

        List sources = EntityGraphHelper.Companion.toSourceEntities(sourceItems, item.getTargetEncryptedWith());
        Long encryptedWith = item.getTargetEncryptedWith();
        // A null action throws here, before the switch.
        Objects.requireNonNull(item.getAction());
        switch (item.getAction()) {
            // A copy finishes right away, so the sheets close and completion is reported here. A
            // move completion is reported by the controller through onMoveToVaultConfirmed.
            case "Copy": {
                VaultCopier.Companion.copy(sources, encryptedWith, item.getCredentialsMode());
                hideVaultSheets();
                startWizard("Copy");
                break;
            }
            case "Move":
                moveController.moveToVault(sources, encryptedWith, item.getCredentialsMode(), "context_menu", this);
                break;
        }

        // Runs for every action string, including ones matched by no case, and asks for a full
        // sync so the change reaches the server.
        refreshList();
        AppComponents.getInstance().getSyncServiceHelper().startFullSync();
    }

    private void startTeamVaultSetup(List<TypedEntityIdentifier> entityIds, AnalyticsEvents.TeamVaultEntryPoint way) {
        // A fresh wizard id ties the started event to the onboarding flow that receives the same
        // id.
        String wizardId = UUID.randomUUID().toString();
        eventTracker.reportTeamVaultSetupStarted(way, wizardId);
        NavigationPopUpWhenLargeActivity.Companion.start(requireActivity(), new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(entityIds, wizardId)));
    }

    private void setupRecyclerView(View layout) {
        recyclerView = layout.findViewById(R.id.recycler_view);
        int spaceLeftRight = getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int spaceTopBottom = getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);
        int recyclerPaddingTop = (int) getResources().getDimension(R.dimen.recycler_padding_top);
        int recyclerPaddingRightLeft = (int) getResources().getDimension(R.dimen.recycler_padding_right_left);
        int recyclerPaddingBottom = (int) getResources().getDimension(R.dimen.recycler_padding_bottom);
        recyclerView.setPadding(recyclerPaddingRightLeft, recyclerPaddingTop, recyclerPaddingRightLeft, recyclerPaddingBottom);
        recyclerView.addItemDecoration(new GridSpacingDecoration(spaceLeftRight, spaceTopBottom));
        // The adapter holds the view model's container list itself, which is why positions from
        // the adapter can index getFilteredContainers directly.
        adapter = new PortForwardingAdapter(getViewModel().getFilteredContainers(), this);
        // The tablet flag is read from the session helper's current value each time the adapter
        // asks.
        adapter.setTabletLayoutProvider(() -> {
            return  (Boolean) SessionManager.getInstance().terminalSessionHelper.isTabletLayout().getValue();
        });
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Closes the vault selector and reports that the credentials sheet is shown, then shows the
     * credentials sheet for the chosen item.
     */
    private void showEditorVaultSheet(ConflictItem item) {
        dismissVaultSheet();
        cancelVaultWizard();
        contextVaultSheet = new CredentialsModeBottomSheet(this, item, true);
        contextVaultSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    /**
     * Turns the prepared menu into top-bar actions along with the selected count.
     */
    private void sendContextMenuActions(Menu menu, ArrayList<ContainerItem> talraTra) {
        List actions = MenuActions.fromMenu(requireContext(), menu);
        PortForwardingScreenViewModel vm = getViewModel();
        vm.sendFragmentAction(new PortForwardingScreenViewModel.FragmentAction.UpdateTopBar(new SelectionMode.ActionMode(new ArrayList<>(actions), talraTra.size())));
    }

    private void cancelVaultWizard() {
        eventTracker.reportCredentialsSheetShown(getViewModel().getVaultWizardId());
    }

    private void startCredentialsWizard(String credentialsMode) {
        AnalyticsEvents.CredentialsMode mode = AnalyticsMapper.Companion.toCredentialsMode(credentialsMode);
        eventTracker.reportCredentialsModeSelected(mode, getViewModel().getVaultWizardId());
    }

    /**
     * The argument is an action name such as "Move" or "Copy"; a name the mapper cannot map yields
     * null, and then no event is sent.
     */
    private void startWizard(String credentialsMode) {
        AnalyticsEvents.VaultAction presetKey = AnalyticsMapper.Companion.toVaultAction(credentialsMode);
        if (presetKey == null) {
            return;
        }
        List<RuleDBModel> selectedRules = getSelectedRules(adapter.getCheckedPositions());
        AnalyticsEvents.EntityType entityType = AnalyticsMapper.Companion.toEntityType(selectedRules);
        VaultWizardCompletedEvent data = new VaultWizardCompletedEvent(presetKey, getViewModel().getVaultWizardId(), entityType, AnalyticsEvents.Source.CONTEXT_MENU);
        eventTracker.reportVaultWizardCompleted(data);
    }

    /**
     * A null target group becomes -1. The port-forwarding conflicts screen is used when the
     * checker finds port-forwarding conflicts, and the ordinary conflicts screen otherwise.
     */
    private void startConflictsScreen(List<Integer> positions, ConflictsInfo targetFolderInfo, Long targetGroupId, String targetFolderCredentialsMode) {
        ConflictsArgData[] formattedTarget = ConflictArgsMapper.Companion.toConflictsArgs(targetFolderInfo);
        boolean conflictMode = conflictChecker.hasPFConflicts(formattedTarget);
        long targetId = targetGroupId == null ? -1L : targetGroupId;
        SourceEntitiesArgData[] entries = ConflictArgsMapper.Companion.toSourceArgs(positions);
        if (conflictMode) {
            startPFConflictsScreen(targetId, targetFolderCredentialsMode, formattedTarget, entries);
        } else {
            startOrdinaryConflictsScreen(targetId, targetFolderCredentialsMode, formattedTarget, entries);
        }
    }

    private void handleVaultChoice(ConflictItem item, Boolean requiresCredentials) {
        if (requiresCredentials) {
            showEditorVaultSheet(item);
        } else {
            performVaultAction(item);
        }
    }

    /**
     * An empty list returns false. The comparison handles null on both sides, and the loop checks
     * every position without stopping early. Example: target 7 with items [7, 7, null] gives
     * false.
     */
    private boolean allSameEncryption(List<Integer> positions, Long encryptedWith) {
        if (positions.size() > 0) {
            boolean allSame = true;
            for (int i = 0; i < positions.size(); i++) {
                ContainerItem container = getViewModel().getFilteredContainers().get(positions.get(i));
                if (encryptedWith == null ? container.item.getEncryptedWith() != null : !encryptedWith.equals(container.item.getEncryptedWith())) {
                    allSame = false;
                }
            }
            return allSame;
        }
        return false;
    }

    private void showMultikeyPromotion() {
        NavigationPopUpWhenLargeActivity.Companion.start(requireActivity(), NavigationPopUpWhenLargeActivity.NavigationDestination.MultikeyPromotionFlow.INSTANCE);
    }

    private boolean isSingleSelection() {
        return adapter.getCheckedPositions().size() == 1;
    }

    private boolean encryptedWithEquals(Long encryptedWith, Long selectedVault) {
        return Objects.equals(encryptedWith, selectedVault);
    }

    /**
     * Starts the router activity for a result through the shared launcher. The extras carry the
     * source rows, the conflict data, the target vault id, the credentials mode and the wizard id;
     * the drag-and-drop target is fixed at -1.
     */
    private void startOrdinaryConflictsScreen(long targetId, String targetFolderCredentialsMode, ConflictsArgData[] formattedTarget, SourceEntitiesArgData[] entries) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showOrdinaryConflictsScreen");
        intent.putExtra("sourceData", entries);
        intent.putExtra("conflictsData", formattedTarget);
        intent.putExtra("targetEncryptedWith", targetId);
        intent.putExtra("credentialsMode", targetFolderCredentialsMode);
        intent.putExtra("targetDragAndDropIdArg", -1L);
        intent.putExtra("wizardId", getViewModel().getVaultWizardId());
        intent.putExtra("wayToMove", "context_menu");
        launcher.launch(intent);
    }

    /**
     * Same extras as the ordinary screen, plus an ordinary-conflict resolution method that is
     * fixed as already settled.
     */
    private void startPFConflictsScreen(long targetId, String targetFolderCredentialsMode, ConflictsArgData[] formattedTarget, SourceEntitiesArgData[] entries) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showPFConflictsScreen");
        intent.putExtra("ordinaryConflictsResolveMethod", "No conflicts");
        intent.putExtra("sourceData", entries);
        intent.putExtra("conflictsData", formattedTarget);
        intent.putExtra("targetEncryptedWith", targetId);
        intent.putExtra("credentialsMode", targetFolderCredentialsMode);
        intent.putExtra("targetDragAndDropIdArg", -1L);
        intent.putExtra("wizardId", getViewModel().getVaultWizardId());
        intent.putExtra("wayToMove", "context_menu");
        launcher.launch(intent);
    }

    private Long getContainerEncryptedWith(ContainerItem container) {
        return container.item.getEncryptedWith();
    }

    /**
     * With nothing selected it does nothing. A single rule opens the selector with that rule's own
     * vault; several rules use the first rule's vault only when all of them share it.
     */
    private void moveOrCopyToVault(List<Integer> selectedItems, String popupTitle) {
        if (selectedItems.size() > 0) {
            ContainerItem container = getViewModel().getFilteredContainers().get(selectedItems.get(0));
            @Nullable Long encryptedWith = getContainerEncryptedWith(container);
            if (isSingleSelection()) {
                showVaultSelector(encryptedWith, popupTitle);
                return;
            }
            // -1 marks a selection whose items lie in different vaults
            if (!allSameEncryption(selectedItems, encryptedWith)) {
                encryptedWith = -1L;
            }
            showVaultSelector(encryptedWith, popupTitle);
        }

    }

    /**
     * Also clears the reference, so a later hideVaultSheets or dismissSheets skips this sheet.
     */
    private void dismissVaultSheet() {
        if (vaultSheet != null) {
            vaultSheet.dismiss();
            vaultSheet = null;
        }
    }

    /**
     * Uses closeSheet and keeps both references, unlike dismissVaultSheet.
     */
    private void hideVaultSheets() {
        if (vaultSheet != null) {
            vaultSheet.closeSheet();
        }
        if (contextVaultSheet != null) {
            contextVaultSheet.closeSheet();
        }
    }

    /**
     * Replaces any previous selector reference with a new sheet built for the given vault id and
     * title.
     */
    private void showVaultSelector(Long encryptedWith, String popupTitle) {
        vaultSheet = new VaultSelectorBottomSheet(ConflictArgsMapper.Companion.toVaultSelectorArgs(encryptedWith, popupTitle), false, this);
        vaultSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    /**
     * Connects only when a handler exists and the row is a rule row (state 1).
     */
    private void connectRule(int position) {
        ContainerItem container = getViewModel().getFilteredContainers().get(position);

        if (actionHandler != null && container.getState() == 1) {
            actionHandler.connect(container.item, container.item.getId());
        }
    }

    /**
     * Assigns the new wizard id before the empty check, so the id changes even when no selected
     * rule is found and no event is sent.
     */
    private void startMoveWizard(String source, boolean inRoot) {
        AnalyticsEvents.VaultAction presetKey = AnalyticsMapper.Companion.toVaultAction(source);
        if (presetKey == null) {
            return;
        }
        getViewModel().setVaultWizardId(UUID.randomUUID().toString());
        List<RuleDBModel> selectedRules = getSelectedRules(adapter.getCheckedPositions());
        if (selectedRules.isEmpty()) {
            return;
        }
        RuleDBModel pfRule = selectedRules.get(0);
        AnalyticsEvents.RootSelection rootSelect = AnalyticsMapper.Companion.toRootSelection(inRoot);
        // The source vault is taken from the first selected rule only.
        AnalyticsEvents.SourceVault oldEntityReplacement = AnalyticsMapper.Companion.toSourceVault(pfRule.getEncryptedWith());
        AnalyticsEvents.EntityType entityType = AnalyticsMapper.Companion.toEntityType(selectedRules);
        VaultWizardStartedEvent data = new VaultWizardStartedEvent(presetKey, AnalyticsEvents.Source.CONTEXT_MENU, entityType, getViewModel().getVaultWizardId(), rootSelect, oldEntityReplacement);
        eventTracker.reportVaultWizardStarted(data);

    }

    private void openNewRuleScreen() {
        showTypeSelectionScreen();
    }

    private void showTypeSelectionScreen() {
        getViewModel().sendFragmentAction(new PortForwardingScreenViewModel.FragmentAction.Navigate(PortForwardingNavGraphRoute.TypeSelectionScreenRoute.INSTANCE));
        eventTracker.reportNewRuleOpened();
    }

    /**
     * Only result code 1001 rebuilds the list; any other result leaves it as it is.
     */
    private void onMoveResult(ActivityResult result) {
        if (result.getResultCode() == 1001) {
            refreshList();
        }
    }

    /**
     * Each selected id is looked up in the database and cast to RuleDBModel. Ids missing from the
     * database are skipped.
     */
    private List<TypedEntityIdentifier> collectSelectedIdentifiers() {
        List<TypedEntityIdentifier> ids = new ArrayList<>();
        for (int position : adapter.getCheckedPositions()) {
            ContainerItem container = getViewModel().getFilteredContainers().get(position);
            long pfRuleId = container.item.getId();
            RuleDBModel pfRule = (RuleDBModel) talraTraDb.getItemByLocalId(pfRuleId);
            if (pfRule == null) {
                continue;
            }
            // Uses the rule's database id, not the local id that was used to look it up.
            ids.add(new TypedEntityIdentifier(pfRule.getIdInDatabase(), pfRule.getClass()));
        }
        return ids;
    }

    /**
     * Keeps the order of the positions and skips ids that have no database record.
     */
    private List<RuleDBModel> getSelectedRules(List<Integer> selectedItems) {
        List<RuleDBModel> selectedRules = new ArrayList<>();
        for (int pos : selectedItems) {
            ContainerItem container = getViewModel().getFilteredContainers().get(pos);
            long pfRuleId = container.item.getId();
            RuleDBModel pfRule = talraTraDb.getItemByLocalId(pfRuleId);
            if (pfRule != null) {
                selectedRules.add(pfRule);
            }
        }
        return selectedRules;
    }

    /**
     * Uses the selection context menu while selection mode is active and the grid menu otherwise.
     */
    private int getContextMenuId() {
        if (selectionMode.isActive()) return getPfContextMenuId();
        return R.menu.grid_menu;
    }

    /**
     * Assumes the rule exists, which holds when it is reached from editRule on a state-1 row. The
     * initial and target encryption are both set to the rule's current value.
     */
    private PortForwardingWizardData buildWizardDataForRule(long id) {
        final PFRulesDBAdapter dbAdapter = AppComponents.getInstance().getTalraTraDBAdapter();
        final RuleDBModel pfRule = dbAdapter.getItemByLocalId(id);
        int portForwardingType = PortForwardingTypeSelector.Companion.fromRuleType(pfRule.getType());

        final PortForwardingWizardData wizardData = new PortForwardingWizardData();
        wizardData.setIdOfExistRule(id);
        wizardData.setPortForwardingType(portForwardingType);
        wizardData.setRuleLabel(pfRule.getLabel());
        wizardData.setLocalPortNumber(pfRule.getLocalPort());
        wizardData.setBindAddress(pfRule.getBoundAddress());
        wizardData.setIntermediateHostId(pfRule.getHostId());
        wizardData.setDestinationAddress(pfRule.getHost());
        wizardData.setDestinationPortNumber(pfRule.getRemotePort());
        wizardData.setOpenToEditExistRule(true);
        wizardData.setInitialEncryptedWith(pfRule.getEncryptedWith());
        wizardData.setTargetEncryptedWith(pfRule.getEncryptedWith());
        return wizardData;
    }
}
