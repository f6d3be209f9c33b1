/*
 * Shows snippets and snippet packages in a grid and lets the user run, edit, delete, duplicate and
 * drag snippets into packages, and copy or move selected items between vaults. Selection lives in
 * the grid adapter as positions into the view model's filtered container list, so most handlers
 * map those positions back to AdapterItems and then to database rows through the snippet and
 * package DB adapters. Changes are written through the API adapters, after which the list is
 * reloaded through the view model and usually a full sync is started. Navigation goes out as
 * actions to the shared view model, while vault conflicts open a separate activity through a
 * launcher registered in onCreate. onCreate must run before onCreateView, and the adapter built in
 * onCreateView must exist before onViewCreated binds the data flows to it.
 */
package app.snippets2;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor;
import com.server.auditor.ssh.client.models.PackageItem;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.navigation.HotkeyHandler;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.navigation.SshNavigationDrawerActivity;
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute.EditPackageRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute.EditSnippetRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute.SelectRunSnippetHostsRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute.SetupSnippetVariablesRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel.Action;
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;
import com.server.auditor.ssh.client.widget.EditorVaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.SearchStateListener;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;
import com.server.auditor.ssh.client.widget.VaultSelectorListener;

import history.ActionModeManager;

import ge.DialogBuilder;

import analytics.Analytics;
import analytics.AnalyticsEvents;

import analyticsargs.SelectArgs;
import analyticsargs.WizardArgs;

import analyticsmapping.VaultResolver;

import rp.VaultArgsMapper;
import rp.ConflictsResult;

import app.copy.VaultEntityCopier;

import app.di.AppComponents;
import app.di.ServiceModule;

import dialogs.ConfirmDialogBuilder;

import dragging.ClipDragShadow;

import dt.m0_2;

import app.history.ConflictsChecker;
import editing.SnippetDuplicator;

import mo.EmptyViewsComposeXmlBridgeHolder;

import graph.EntityGraphHelper;

import app.vault.filter.VaultItemFilter;

import lo.EntityIdMapper;

import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.GridSpacingDecoration;
import app.hosts.menu.ItemCheckListener;

import helpers.HostInteractor;
import tracking.ViewTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import logging.ErrorLogger;

import vp.ChainHostsCopier;

import app.sync.db.EntitySaver;

import app.common.EventBusProvider;
import utils.EventSubscriber;
import app.common.SnackbarUtils;
import app.common.VaultMenuController;

import app.vault.selector.VaultMoveResult;
import vaultaccess.CredentialsSharingChecker;
import app.vault.selector.SharingMode;
import app.vault.selector.VaultSyncChecker;

import app.lorrerex.VaultRepository;

import dq.ConflictItem;

import app.snippets.holders.SnippetViewHolder;

/**
 * The fragment is itself the callback target for action mode, item clicks, duplication, the vault
 * selector sheets and context-menu vault moves, so results from all these helpers come back into
 * this one instance and its shared selection state.
 */
public class SnippetsFragment
        extends Fragment
        implements
        ActionModeManager.ActionModeCallback,
        ContainerClickListener,
        SnippetDuplicator.Callback,
        VaultSelectorListener, ChainHostsCopier.Callback,
        SearchStateListener {

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public SnippetsFragment() {
    }

    /**
     * Menu inflated while action mode is active; getBottomMenuId picks it in place of the bottom
     * bar menu.
     */
    public int getContextualMenuId() {
        return R.menu.snippets_contextual_menu;
    }

    /**
     * All three vault selector sheets created in this class are shown under this same
     * fragment-manager tag.
     */
    private static final String EDITOR_VAULT_SELECTOR_BOTTOM_SHEET_DIALOG_TAG_DEF =
            "EditorVaultSelectorBottomSheetDialogTag";
    /**
     * Reports whether multi-select action mode is active; click, long-click and menu handlers
     * branch on it and start, refresh or finish it.
     */
    protected ActionModeManager selectionTracker = new ActionModeManager();
    private final ViewTracker fastScroller = new ViewTracker();
    /**
     * Starts as null and is forwarded unchanged as the second argument of EditSnippetRoute when a
     * new snippet is created.
     */
    protected Long targetId = null;
    /**
     * Filled lazily by getViewModel(); read it through that method, because a direct read before
     * the first call sees null.
     */
    protected SnippetsScreenViewModel viewModel;
    protected SnippetsAdapter gridAdapter;
    protected EmptyViewsComposeXmlBridgeHolder emptyStateHelper = new EmptyViewsComposeXmlBridgeHolder();
    protected RecyclerView recyclerView;
    protected CoordinatorLayout snackbarZone;
    private boolean needsRefresh = false;
    private MultiSwipeRefreshLayout swipeRefresh;
    private final EventSubscriber eventSubscriber = new EventSubscriber();
    private final Analytics analytics = Analytics.getInstance();
    private final SnippetPackageDBAdapter packageAdapter = AppComponents.getInstance().getSnippetPackageDBAdapter();
    private final SnippetDBAdapter snippetAdapter = AppComponents.getInstance().getSnippetDBAdapter();
    private final SnippetVariablesInteractor snippetInteractor = new SnippetVariablesInteractor(AppStorage.getInstance());
    /**
     * Receives snippet edit requests through onSyncResult and the delete notice through
     * onItemsDeleted. onCreate installs a default that navigates to the snippet editor, but only
     * if setOptionsListener has not set one already.
     */
    private FullSyncHandler optionsListener;
    /**
     * Sheet opened from the context menu for Copy or Move; set to null whenever it is dismissed
     * through the close helpers.
     */
    private EditorVaultSelectorBottomSheet vaultPickerSheet;
    /**
     * Second sheet, shown after a vault is picked when credentials handling has to be chosen for
     * items linked to hosts.
     */
    private EditorVaultSelectorBottomSheet editorVaultSheet;
    private SnippetDuplicator snippetDuplicator;
    /**
     * Registered in onCreate with onSnippetResult as its result callback.
     */
    private ActivityResultLauncher<Intent> snippetLauncher;
    private final ConflictsChecker conflictChecker = new ConflictsChecker();
    private final HostInteractor hostInteractor = new HostInteractor();

    /**
     * Starts the conflict screens; its results go to onPackageEditResult, which reloads the list.
     */
    private ActivityResultLauncher<Intent> conflictsLauncher;
    /**
     * One listener instance shared by the empty-state layout and the adapter's items, so every
     * drag event on this screen ends up in handleDrag.
     */
    private final View.OnDragListener dragListener = this::handleDrag;
    private EditorVaultSelectorBottomSheet moveVaultSheet;
    private boolean searchActive;
    private final VaultItemFilter featureFlags = VaultItemFilter.Companion.getInstance();
    private final AppStorage appContext = AppStorage.getInstance();
    private final EntityIdMapper listFilter = new EntityIdMapper(appContext.getKeyValueStorage());
    /**
     * Carries out vault moves; its outcome comes back through a ChainHostsCopier.Callback, either
     * this fragment for context-menu moves or an anonymous callback for drag and drop.
     */
    private final ChainHostsCopier moveDelegate = new ChainHostsCopier(listFilter);

    /**
     * Builds the contextual menu in onAttached from the current filtered list and the selected
     * positions.
     */
    private final VaultMenuController contextMenuHelper = new VaultMenuController();

    /**
     * Its needsVaultSyncBlocking check decides in canMoveToPackage whether snippets and the target
     * package may be edited by a drop.
     */
    private final VaultSyncChecker vaultAccessChecker = new VaultSyncChecker(
            VaultRepository.Companion.getInstance(),
            ServiceModule.INSTANCE.getVaultKeyProvider(),
            AppStorage.getInstance()
    );

    /**
     * Returns the vault id of a snippet, or failing that of a package; the snippet is checked
     * first. A null result can mean the personal vault or an item with neither part, and callers
     * such as allInSameVault treat both as null.
     */
    private Long encryptedWithOf(SnippetsAdapter.AdapterItem containerItemBase) {
        if (containerItemBase.snippetItem != null) {
            return containerItemBase.snippetItem.getEncryptedWith();
        } else if (containerItemBase.packageItem != null) {
            return containerItemBase.packageItem.getEncryptedWith();
        }
        return null;
    }

    /**
     * Handles results from the conflict screens. Only result code 1001 reloads the current
     * package; any other result leaves the list as it is.
     */
    private void onPackageEditResult(ActivityResult result) {
        if (result.getResultCode() == 1001) {
            reloadList(getViewModel().getCurrentPackageId());
        }
    }

    /**
     * The contextual menu while action mode is on, otherwise the bottom app bar menu.
     */
    private int getBottomMenuId() {
        if (selectionTracker.isActionModeActive()) {
            return getContextualMenuId();
        }
        return R.menu.snippets_bottom_app_bar;
    }

    /**
     * Begins a vault wizard for analytics. The first argument goes to getVaultTarget;
     * onVaultSelected passes the chosen action string. A fresh wizard id is stored in the view
     * model before anything else is checked, and the later analytics calls and conflict intents
     * reuse that id, so this must run before them. Nothing is tracked when the target is unknown
     * or no selected item resolves to a database row.
     */
    private void startContextMenuWizard(String vaultId, boolean secure) {
        VaultResolver.Helper resolver = VaultResolver.Companion;

        AnalyticsEvents.VaultTarget target = resolver.getVaultTarget(vaultId);
        if (target == null) {
            return;
        }

        getViewModel().setVaultWizardId(UUID.randomUUID().toString());

        List<Integer> selected = gridAdapter.getSelectedPositions();
        List<SyncableModel> models = resolveDbModels(selected);

        if (models.isEmpty()) {
            return;
        }

        // Encryption is reported from the first resolved model only, even when the selection spans
        // several vaults.
        SyncableModel baseModel = models.get(0);

        AnalyticsEvents.VaultSource source = resolver.getVaultSource(secure);
        AnalyticsEvents.Encryption encryption = resolver.getEncryption(baseModel.getEncryptedWith());
        AnalyticsEvents.Hosts hosts = resolver.getHosts(models);

        WizardArgs args = new WizardArgs(
                target,
                AnalyticsEvents.WizardSource.CONTEXT_MENU,
                hosts,
                getViewModel().getVaultWizardId(),
                source,
                encryption
        );

        Analytics.getInstance().trackVaultWizardStarted(args);
    }

    /**
     * Logs a completed copy or move under the wizard id created by startContextMenuWizard, with
     * the host summary worked out from the current selection.
     */
    private void startVaultAction(String action) {
        VaultResolver.Helper resolver = VaultResolver.Companion;

        AnalyticsEvents.VaultTarget target = resolver.getVaultTarget(action);
        if (target == null) {
            return;
        }

        List<Integer> selected = gridAdapter.getSelectedPositions();
        List<SyncableModel> models = resolveDbModels(selected);

        AnalyticsEvents.Hosts hosts = resolver.getHosts(models);

        SelectArgs args = new SelectArgs(
                target,
                getViewModel().getVaultWizardId(),
                hosts,
                AnalyticsEvents.WizardSource.CONTEXT_MENU
        );
        Analytics.getInstance().trackVaultActionCompleted(args);
    }

    /**
     * Logs which credentials option was picked, under the current wizard id.
     */
    private void setVaultSelection(String action) {
        AnalyticsEvents.VaultSelection selection =
                VaultResolver.Companion.getVaultSelection(action);
        Analytics.getInstance().trackVaultSelection(selection, getViewModel().getVaultWizardId());
    }

    /**
     * Logs that the credentials prompt was shown; showEditorVaultSelector calls it just before
     * opening that sheet.
     */
    private void endVaultWizard() {
        Analytics.getInstance().trackCredentialsPromptShown(getViewModel().getVaultWizardId());
    }

    /**
     * Looks up each local id and skips ids with no row, so the result can be shorter than the
     * input; for example ids 4, 9 and 12 with row 9 missing yield two models.
     */
    private List<SnippetDBModel> loadSnippetModels(List<Long> ids) {
        List<SnippetDBModel> models = new ArrayList<>();
        for (Long id : ids) {
            SnippetDBModel model = snippetAdapter.getItemByLocalId(id);
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Gathers every snippet stored in the given packages, looked up by each package's database id,
     * into one flat list.
     */
    private List<SnippetDBModel> getSnippetsInPackages(List<SnippetPackageDBModel> packages) {
        List<SnippetDBModel> all = new ArrayList<>();

        for (SnippetPackageDBModel pkg : packages) {
            all.addAll(
                    AppComponents.getInstance()
                            .getSnippetDBAdapter()
                            .getSnippetModelsByPackageId(
                                    pkg.getIdInDatabase()
                            )
            );
        }

        return all;
    }

    /**
     * Deletes a snippet together with what points at it: SSH configs that use it as the startup
     * snippet get that field cleared and saved, its host links are deleted, and only then is the
     * snippet deleted, so nothing remains that refers to the removed id. Both full lists are
     * loaded on each call, so deleting N snippets scans all configs and links N times.
     */
    private void deleteSnippetCascade(SnippetDBModel snippet) {
        List<SnippetHostDBModel> hostLinks =
                AppComponents.getInstance().getSnippetHostDBAdapter().getItemListWhichNotDeleted();

        List<SshRemoteConfigDBModel> terminalSettings =
                AppComponents.getInstance().getSshConfigDBAdapter().getItemListWhichNotDeleted();

        long snippetId = snippet.getIdInDatabase();

        for (SshRemoteConfigDBModel config : terminalSettings) {
            if (config.getStartupSnippetId() != null &&
                    config.getStartupSnippetId().equals(snippetId)) {

                config.setStartupSnippetId(null);
                AppComponents.getInstance().getSshConfigApiAdapter().putItem(config);
            }
        }

        for (SnippetHostDBModel link : hostLinks) {
            if (link.getSnippetId() == snippetId) {
                AppComponents.getInstance().getSnippetHostApiAdapter().deleteItem(link);
            }
        }

        AppComponents.getInstance().getSnippetApiAdapter().deleteItem(snippet);
    }

    /**
     * Returns the selected snippet only when exactly one item is selected and it has type 0; no
     * selection, several items or a single package give null.
     */
    private SnippetItem getSingleSelectedSnippet() {
        List<Integer> selected = gridAdapter.getSelectedPositions();

        if (selected.size() != 1) {
            return null;
        }

        SnippetsAdapter.AdapterItem item =
                getViewModel().getFilteredContainers()
                        .get(selected.get(0));

        if (item.getType() != 0) {
            return null;
        }

        return item.snippetItem;
    }

    /**
     * Scrolls the grid while a drag nears an edge. With a layout height of 1000 px, a y below 150
     * scrolls up by 100 px, a y above 850 scrolls down by 100 px, and anything in between does
     * nothing. It runs on every drag location event, so holding near an edge keeps scrolling.
     */
    private void autoScrollOnDrag(float y) {
        if (recyclerView.getLayoutManager() == null) {
            return;
        }

        float height = recyclerView.getLayoutManager().getHeight();

        if (y < height * 0.15f) {
            recyclerView.smoothScrollBy(0, -100);
        } else if (y > height * 0.85f) {
            recyclerView.smoothScrollBy(0, 100);
        }
    }

    /**
     * Selects every selectable item. The selected positions are read once before the loop, and
     * already selected positions are skipped so toggleSelection cannot clear them; type -1 items
     * are never toggled. The loop runs to the adapter's item count and indexes the filtered list,
     * so both must have the same length.
     */
    private void selectAllItems() {
        List<Integer> selected = gridAdapter.getSelectedPositions();

        for (int i = 0; i < gridAdapter.getItemCount(); i++) {
            SnippetsAdapter.AdapterItem item =
                    getViewModel()
                            .getFilteredContainers()
                            .get(i);

            if (selected.contains(i)) {
                continue;
            }

            if (item.getType() != -1) {
                gridAdapter.toggleSelection(i);
            }
        }

        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Observer of the syncing state. A null value counts as not loading; once loading ends the
     * refresh spinner stops and the current package is reloaded so synced changes show up.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading != null && isLoading) {
            return;
        }

        swipeRefresh.setRefreshing(false);
        reloadList(getViewModel().getCurrentPackageId());
    }

    /**
     * Opens the vault picker with the first selected item's vault as the current vault. One item
     * can get the read-only-copy flag; several items pass the shared vault id only if all share
     * it, otherwise -1. For example snippets in vaults 5 and 5 give 5, while 5 and 7 give -1. The
     * selection must not be empty, since the first position is read directly.
     */
    private void openVaultPicker(List<Integer> selected, String action) {
        SnippetsAdapter.AdapterItem firstItem =
                getViewModel().getFilteredContainers()
                        .get(selected.get(0));

        Long vaultId = encryptedWithOf(firstItem);

        if (isSingleSelection()) {
            boolean secure = isCopyOfReadOnlyItem(
                    SharingMode.Companion.currentMode(),
                    firstItem,
                    vaultId,
                    action
            );
            showVaultSheet(vaultId, action, secure);
            return;
        }

        Long validVault =
                allInSameVault(selected, vaultId)
                        ? vaultId
                        : Long.valueOf(-1L);

        showVaultSheet(validVault, action, false);
    }

    /**
     * True only when all four hold: the sharing mode is "ReadOnly", the item is a snippet, it
     * belongs to a vault (non-null id), and the action is "Copy".
     */
    private boolean isCopyOfReadOnlyItem(
            String mode,
            SnippetsAdapter.AdapterItem item,
            Long vaultId,
            String action
    ) {
        return "ReadOnly".equals(mode)
                && item.snippetItem != null
                && vaultId != null
                && action.equals("Copy");
    }

    /**
     * Subtracts the first selected position from the list size; with 10 items and position 3 the
     * count is 7, so the check passes whenever that position lies inside the list. The selection
     * must not be empty.
     */
    private boolean canDuplicate(List<Integer> selected) {
        int count =
                getViewModel()
                        .getFilteredContainers()
                        .size() - selected.get(0);

        return count >= 1;
    }

    private boolean isSingleSelection() {
        List<Integer> selected = gridAdapter.getSelectedPositions();
        return selected.size() == 1;
    }

    /**
     * Uses Objects.equals, so two null ids (both personal) count as the same vault.
     */
    private boolean isSameVault(Long sourceVaultId, Long targetVaultId) {
        return Objects.equals(sourceVaultId, targetVaultId);
    }

    /**
     * Does nothing if the activity is gone or finishing, or if nothing is selected. A single item
     * gets a dialog that names it; several items get a generic confirmation.
     */
    private void confirmDelete(List<Integer> selected) {
        Activity activity = getActivity();

        if (activity == null || activity.isFinishing() || selected.isEmpty()) {
            return;
        }

        if (selected.size() == 1) {
            showSingleDeleteDialog(selected);
        } else {
            showDeleteConfirmDialog(selected);
        }
    }

    /**
     * Moves dropped snippets into a package that may be in another vault. readyToMove holds every
     * non-null snippet with its package id set in memory; finalReadyToMove holds only those
     * already in the target package's vault. For example, with three snippets, two in vault 5 and
     * one personal, and a target in vault 5, three are handed to the move, two are saved with the
     * new package on completion, and the snackbar reports three.
     */
    private void moveSnippets(
            List<SnippetDBModel> snippets,
            SnippetPackageDBModel targetPackage,
            String credentialsMode
    ) {
        Long targetVaultId = targetPackage.getEncryptedWith();

        List<SnippetDBModel> readyToMove =
                reassignAndCollect(snippets, targetPackage);

        List<SnippetDBModel> finalReadyToMove =
                collectSameEncrypted(snippets, targetPackage);

        // The "drag_and_drop" key and the target package id are passed on to the conflicts screen,
        // so a conflict resolution can still finish the drop into that package.
        moveDelegate.move(
                readyToMove,
                targetVaultId,
                credentialsMode,
                "drag_and_drop",
                new ChainHostsCopier.Callback() {

                    // Closes any open vault sheets before the conflicts activity starts, so no
                    // sheet stays on top of it.
                    @Override
                    public void onConflictsFound(
                            List destinationModels,
                            ConflictsResult data,
                            Long targetEncryptedWith,
                            String credentialsMode
                    ) {
                        dismissVaultPickerDialog();
                        dismissEditorVaultDialog();
                        startConflictResolution(
                                destinationModels,
                                data,
                                targetEncryptedWith,
                                credentialsMode,
                                "drag_and_drop",
                                targetPackage.getIdInDatabase()
                        );
                    }

                    // Persists the package change for snippets already in the target vault, then
                    // tells the user, reloads the current view and starts a sync.
                    @Override
                    public void onMoveCompleted(VaultMoveResult result) {
                        reassignPackage(
                                finalReadyToMove,
                                targetPackage.getIdInDatabase()
                        );
                        showDragSnackbar(
                                readyToMove.size(),
                                targetVaultId
                        );
                        reloadList(getViewModel().getCurrentPackageId());
                        requestFullSync();
                    }
                }
        );
    }

    /**
     * The adapter is refreshed before navigating so the grid redraws from its current state; the
     * route then opens the existing package by id.
     */
    private void openPackageEditor(long packageId) {
        gridAdapter.notifyDataSetChanged();

        getViewModel().sendFragmentAction(
                new Action.Navigate(
                        new EditPackageRoute(
                                packageId,
                                null,
                                isSnippetsPicker()
                        )
                )
        );
    }

    /**
     * Sets the new package on each model and saves it through the API adapter, one put per
     * snippet.
     */
    private void reassignPackage(List<SnippetDBModel> models, long packageId) {
        for (SnippetDBModel model : models) {
            model.setPackageId(packageId);
            AppComponents.getInstance().getSnippetApiAdapter().putItem(model);
        }
    }

    /**
     * Entry point for the Delete menu item; an empty selection is ignored before any dialog is
     * built.
     */
    private void deleteSelected() {
        List<Integer> selected = gridAdapter.getSelectedPositions();
        if (selected.isEmpty()) {
            return;
        }
        confirmDelete(selected);
    }

    /**
     * Reports the number of snippets still present after deletion alongside the number removed.
     * Any exception is reported to the error logger and swallowed, so analytics cannot break a
     * delete that already happened.
     */
    private void logDeletedSnippets(int deletedCount) {
        try {
            List<SnippetDBModel> snippetModels = snippetAdapter.getItemListWhichNotDeleted();
            Analytics.getInstance().trackSnippetsDeleted(snippetModels.size(), deletedCount);
        } catch (Exception exception) {
            ErrorLogger.INSTANCE.report(exception);
        }
    }

    /**
     * Turns the selection into typed identifiers for the team vault flow: type 0 becomes the
     * snippet's database id with its runtime class, type 1 the package's database id with the
     * package class, and other types are skipped. Both lookups expect the row to exist.
     */
    private List<TypedEntityIdentifier> getSelectedIdentifiers() {
        List<TypedEntityIdentifier> identifiers = new ArrayList<>();

        for (int position : gridAdapter.getSelectedPositions()) {
            SnippetsAdapter.AdapterItem item =
                    getViewModel().getFilteredContainers().get(position);

            if (item.getType() == 0) {
                long id = item.snippetItem.getId();
                SnippetDBModel model = snippetAdapter.getItemByLocalId(id);

                identifiers.add(
                        new TypedEntityIdentifier(
                                model.getIdInDatabase(),
                                model.getClass()
                        )
                );

            } else if (item.getType() == 1) {
                long id = item.packageItem.getId();
                SnippetPackageDBModel model =
                        packageAdapter.getItemByLocalId(id);

                identifiers.add(
                        new TypedEntityIdentifier(
                                model.getIdInDatabase(),
                                SnippetPackageDBModel.class
                        )
                );
            }
        }

        return identifiers;
    }

    /**
     * Deletes the selected items. The positions are resolved against the filtered list before the
     * reload at the end, since the reload changes what each position refers to. A package deletes
     * each of its snippets with the cascade and then the package itself; the counter covers
     * snippets only. Selecting one snippet and a package with 4 snippets reports 5 deleted.
     */
    private void deleteSelectedItems(List<Integer> selected) {
        gridAdapter.setSelectedId(0L);

        int deletedSnippetsCount = 0;

        for (int i = 0; i < selected.size(); i++) {
            int position = selected.get(i);
            SnippetsAdapter.AdapterItem item =
                    getViewModel().getFilteredContainers().get(position);
            if (item.getType() == 0) {
                SnippetDBModel persistedModel = snippetAdapter.getItemByLocalId(item.snippetItem.getId());
                deleteSnippetCascade(persistedModel);
                deletedSnippetsCount++;
            } else if (item.getType() == 1) {
                long id = item.packageItem.getId();
                List<SnippetDBModel> snippets =
                        snippetAdapter.getSnippetModelsByPackageId(id);

                for (SnippetDBModel snippet : snippets) {
                    deleteSnippetCascade(snippet);
                    deletedSnippetsCount++;
                }

                SnippetPackageDBModel exactPackage =
                        packageAdapter.getItemByLocalId(id);
                AppComponents.getInstance().getSnippetPackageApiAdapter().deleteItem(exactPackage);

                Analytics.getInstance().trackPackageDeleted(exactPackage);
            }
        }

        // The analytics count, the listener notice and the reload run once after the loop, not
        // once per item.
        logDeletedSnippets(deletedSnippetsCount);
        optionsListener.onItemsDeleted();
        reloadList(getViewModel().getCurrentPackageId());
    }

    /**
     * Clears the adapter's selection and then finishes action mode, which also reloads the list.
     */
    private void clearSelection() {
        gridAdapter.clearSelections();
        exitSelectionMode();
    }

    /**
     * Finds the hosts linked to the snippet through a where clause such as "snippet_id=42 and
     * status!=2", so link rows with status 2 are left out, and opens the variable setup screen
     * with those host ids, the snippet's vault, its id and the snippets-screen origin.
     */
    private void openSnippetVariableSetup(SnippetItem snippet) {
        String where = String.format(
                "%s=%s and %s!=%s",
                "snippet_id",
                snippet.getId(),
                "status",
                2
        );

        List<SnippetHostDBModel> links =
                AppComponents.getInstance()
                        .getSnippetHostDBAdapter()
                        .getItemList(where);

        ArrayList<Long> hostIds = new ArrayList<>();

        for (SnippetHostDBModel link : links) {
            hostIds.add(link.getHostId());
        }

        getViewModel().sendFragmentAction(
                new Action.Navigate(
                        new SetupSnippetVariablesRoute(
                                snippet.getEncryptedWith(),
                                hostIds,
                                snippet.getId(),
                                true,
                                SnippetSourceOrigin.SNIPPETS_SCREEN.name()
                        )
                )
        );
    }

    /**
     * Runs a snippet by local id. The row is reloaded from the database and the call returns
     * quietly if it is gone. The variable setup screen is opened only when the snippet has a
     * script structure and at least one variable is parsed from it; otherwise the host picker
     * opens directly.
     */
    protected void runSnippet(long snippetId) {
        SnippetDBModel dbModel = snippetAdapter.getItemByLocalId(snippetId);
        if (dbModel == null) return;
        SnippetItem snippetItem = new SnippetItem(dbModel);
        snippetItem.setExecute(true);

        List<String> variables =
                snippetInteractor.parseVariables(
                        snippetItem.getScriptStructure()
                );
        boolean hasVariables =
                snippetInteractor.countVariables(variables) > 0;

        if (snippetInteractor.hasScriptStructure(snippetItem) &&
                hasVariables) {

            openSnippetVariableSetup(snippetItem);

        } else {

            openRunHostsScreen(snippetItem);

        }
    }

    /**
     * Runs the single selected snippet and clears the selection; a package or a multi-item
     * selection does nothing.
     */
    public void runSelectedSnippet() {
        SnippetItem snippet = getSingleSelectedSnippet();

        if (snippet != null) {
            runSnippet(snippet.getId());
            clearSelection();
        }
    }

    /**
     * Duplicate callback. The selection is resolved before exitSelectionMode, which finishes
     * action mode and reloads the list. Only the title and expression are copied into a new row,
     * which is saved through EntitySaver before the reload and sync. The first model is cast to a
     * snippet, so the selection is expected to start with one.
     */
    @Override
    public void onDuplicated() {
        List<SyncableModel> selectedModels =
                resolveDbModels(gridAdapter.getSelectedPositions());
        exitSelectionMode();

        SnippetDBModel snippet = (SnippetDBModel) selectedModels.get(0);

        if (snippet != null) {

            SnippetDBModel copy = new SnippetDBModel(
                    snippet.getTitle(),
                    snippet.getExpression()
            );

            EntitySaver.Companion.save(copy);

            reloadList(getViewModel().getCurrentPackageId());

            requestFullSync();
        }
    }

    /**
     * Pull-to-refresh starts a full sync; subclasses may replace the listener. The spinner stops
     * in onLoadingChanged when syncing ends.
     */
    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return () -> AppComponents.getInstance().getSyncServiceHelper().startFullSync();
    }

    /**
     * Called when action mode attaches. The menu is inflated from getBottomMenuId, which gives the
     * contextual menu at this point. With no selection it stops after inflating; otherwise it
     * publishes the selected count and whether exactly one snippet is selected, then binds the
     * menu and sends its items once the helper calls back.
     */
    @Override
    public void onAttached() {
        Menu menu = new MenuBuilder(requireContext());

        requireActivity().getMenuInflater().inflate(getBottomMenuId(), menu);

        List<Integer> positions = gridAdapter.getSelectedPositions();
        if (positions.isEmpty()) {
            return;
        }

        ArrayList<SnippetsAdapter.AdapterItem> items = new ArrayList<>();
        for (int pos : positions) {
            items.add(getViewModel().getFilteredContainers().get(pos));
        }

        getViewModel().updateSelectedItemsCount(items.size());
        if (items.size() == 1) {
            boolean isSnippet = items.get(0).getType() == 0;
            getViewModel().updateOnlySnippetSelected(isSnippet);
        } else {
            getViewModel().updateOnlySnippetSelected(false);
        }

        contextMenuHelper.setItems(getViewModel().getFilteredContainers());

        contextMenuHelper.bindContextMenu(
                getViewLifecycleOwner(),
                menu,
                positions,
                () -> sendMenuItems(menu, items)
        );

    }

    /**
     * Converts the bound menu into selection-mode items and sends them with the selection count,
     * so the Compose bar shows the contextual actions.
     */
    private void sendMenuItems(Menu menu, List<SnippetsAdapter.AdapterItem> items) {
        List menuModes = SnippetsContextMenu.buildContextMenuItems(requireContext(), menu);
        getViewModel().sendFragmentAction(
                new Action.ShowSelection(
                        new SelectionMode.ActionMode(new ArrayList<>(menuModes), items.size())
                )
        );
    }

    /**
     * Returns the package part of the item at this position; for a snippet item that part may be
     * null.
     */
    public PackageItem getPackageItemAt(int position) {
        return getViewModel().getFilteredContainers().get(position).packageItem;
    }

    /**
     * Returns the snippet part of the item at this position; for a package item that part may be
     * null.
     */
    public SnippetItem getSnippetItemAt(int position) {
        return getViewModel().getFilteredContainers().get(position).snippetItem;
    }

    /**
     * Prefers a shared view model instance and falls back to one scoped to this fragment, then
     * caches the result so later calls reuse the same object.
     */
    protected SnippetsScreenViewModel getViewModel() {
        if (viewModel == null) {

            viewModel = SnippetsScreenViewModel.Companion.getSharedInstance();

            if (viewModel == null) {
                viewModel = new ViewModelProvider(this).get(SnippetsScreenViewModel.class);
            }
        }

        return viewModel;
    }

    /**
     * Must be called before onCreate to take effect as the only listener, since onCreate installs
     * its default only when this field is still null.
     */
    public void setOptionsListener(FullSyncHandler listener) {
        optionsListener = listener;
    }

    /**
     * Opens the package editor with no id, which the route treats as a new package, and then logs
     * the click.
     */
    void openNewPackageEditor() {
        getViewModel().sendFragmentAction(
                new Action.Navigate(
                        new EditPackageRoute(
                                null,
                                null,
                                isSnippetsPicker()
                        )
                )
        );

        Analytics.getInstance().trackNewPackageClick();
    }

    /**
     * Opens the snippet editor with no id for a new snippet, passing targetId and the current
     * package so the new snippet can be placed there.
     */
    void openNewSnippetEditor() {
        Analytics.getInstance().trackNewSnippetClick();

        getViewModel().sendFragmentAction(
                new Action.Navigate(
                        new EditSnippetRoute(
                                null,
                                targetId,
                                isSnippetsPicker(),
                                getViewModel().getCurrentPackageId()
                        )
                )
        );
    }

    /**
     * Hook for subclasses, called in onCreateView after the grid and adapter are built and before
     * pull-to-refresh is set up.
     */
    protected void onAfterViewSetup() {
    }

    /**
     * Every refresh in this class goes through here, passing the package currently shown.
     */
    protected void reloadList(Long packageId) {
        getViewModel().updateList(packageId);
    }


    /**
     * Stores the search flag in the view model and reloads, so the list is filtered again with the
     * new flag.
     */
    public void applySearchState(boolean isSearchActive) {
        getViewModel().setSearchActive(isSearchActive);
        reloadList(getViewModel().getCurrentPackageId());
    }

    /**
     * Conflicts from a context-menu move. Both vault sheets close and the conflicts screen opens
     * with the "context_menu" key and -1 as the drag target, because no package drop is involved.
     */
    @Override
    public void onConflictsFound(
            List destinationModels,
            ConflictsResult data,
            Long targetEncryptedWith,
            String credentialsMode
    ) {
        dismissVaultPickerDialog();

        dismissEditorVaultDialog();

        startConflictResolution(
                destinationModels,
                data,
                targetEncryptedWith,
                credentialsMode,
                "context_menu",
                -1L
        );
    }

    /**
     * A context-menu move finished without conflicts; it logs the action and closes both sheets.
     * The reload and sync were already started in applyVaultSelection.
     */
    @Override
    public void onMoveCompleted(VaultMoveResult result) {
        startVaultAction("Move");
        closeVaultPickerSheet();
        closeEditorVaultSheet();
    }

    /**
     * Converts the move result into intent arguments and picks the screen: the PF conflicts screen
     * when the checker finds PF conflicts, otherwise the ordinary one. A null target vault is sent
     * as -1 because the intent extra is a primitive long.
     */
    private void startConflictResolution(
            List<SyncableModel> models,
            ConflictsResult data,
            Long targetVaultId,
            String mode,
            String requestKey,
            Long dragId
    ) {
        VaultArgsMapper.Companion helper = VaultArgsMapper.Companion;

        ConflictsArgData[] conflicts =
                helper.toConflictsArgs(data);

        boolean hasConflicts =
                conflictChecker.hasPfConflicts(conflicts);

        long targetId =
                targetVaultId == null ? -1 : targetVaultId;

        SourceEntitiesArgData[] sources =
                helper.toSourceArgs(models);

        if (hasConflicts) {
            launchSecondaryConflicts(
                    targetId,
                    mode,
                    conflicts,
                    sources,
                    requestKey,
                    dragId
            );
        } else {
            launchOrdinaryConflicts(
                    targetId,
                    mode,
                    conflicts,
                    sources,
                    requestKey,
                    dragId
            );
        }
    }

    /**
     * Tap handling has three modes. In picker mode a package opens its contents and a snippet is
     * sent as OpenSnippet. In edit mode the item's editor opens. Otherwise a tap toggles selection
     * during action mode, or runs a snippet or opens a package when action mode is off.
     */
    @Override
    public void onContainerClick(int position, ItemCheckListener listener) {
        SnippetsAdapter.AdapterItem item = getViewModel().getFilteredContainers().get(position);
        if (isSnippetsPicker()) {
            if (item.getType() == 1) {
                updateListForPackage(item.packageItem.getId());
            } else if (item.getType() == 0) {
                getViewModel().sendFragmentAction(
                        new Action.OpenSnippet(item.snippetItem.getId())
                );
            }
        } else if (gridAdapter.isEditMode()) {
            if (item.getType() == 0) {
                Analytics.getInstance().trackSnippetEditOpened();
                optionsListener.onSyncResult(item.snippetItem.getId());
            } else if (item.getType() == 1) {
                openPackageEditor(item.packageItem.getId());
            }
        } else {
            if (selectionTracker.isActionModeActive()) {
                gridAdapter.setSelectedId(300L);
                // Only a toggle that the adapter accepts is reported back. Removing the last
                // selected item ends action mode; otherwise the contextual menu is refreshed for
                // the new count.
                if (gridAdapter.toggleSelection(position)) {
                    listener.onItemChecked(gridAdapter.isSelected(position), gridAdapter.shouldAnimate());
                    if (gridAdapter.getSelectedCount() == 0) {
                        exitSelectionMode();
                    } else {
                        selectionTracker.invalidateActionMode(this);
                    }
                }
            } else {
                if (item.getType() == 0) {
                    runSnippet(item.snippetItem.getId());
                } else if (item.getType() == 1) {
                    updateListForPackage(item.packageItem.getId());
                }
            }
        }
    }

    /**
     * Subclasses return true to turn the screen into a snippet picker, which changes tap handling
     * and the editor routes.
     */
    protected boolean isSnippetsPicker() {
        return false;
    }

    /**
     * Multi-item confirmation. Both buttons share one listener, which tells them apart by the
     * button constant it receives.
     */
    private void showDeleteConfirmDialog(List<Integer> selectedPosition) {
        DialogBuilder builder = new DialogBuilder(requireActivity());
        ConfirmDialogBuilder confirmBuilder = new ConfirmDialogBuilder(builder);
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            onDeleteConfirmed(selectedPosition, dialog, which);
        };

        confirmBuilder.getBuilder()
                .setPositiveButton(R.string.delete, listener)
                .setNegativeButton(R.string.cancel, listener)
                .create()
                .show();
    }

    /**
     * Deletes only on the positive button; either button then cancels and dismisses the dialog.
     */
    private void onDeleteConfirmed(List<Integer> selected, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            deleteSelectedItems(selected);
            exitSelectionMode();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Single-item confirmation naming the snippet or package. If the item has neither part, no
     * dialog appears and nothing is deleted.
     */
    private void showSingleDeleteDialog(List<Integer> selected) {
        int position = selected.get(0);
        SnippetsAdapter.AdapterItem item
                = getViewModel().getFilteredContainers().get(position);

        DeleteDialogText text = buildDeleteMessage(item);
        if (text == null) {
            return;
        }

        DialogBuilder builder = new DialogBuilder(requireActivity());
        DialogInterface.OnClickListener listener = (dialog, which) -> onDeleteSingleConfirmed(selected, dialog, which);

        builder.setTitle(DeleteDialogText.getTitle(text))
                .setMessage(DeleteDialogText.getMessage(text))
                .setCancelable(true)
                .setPositiveButton(R.string.delete, listener)
                .setNegativeButton(R.string.cancel, listener)
                .create()
                .show();
    }

    /**
     * The package part is checked before the snippet part. The title formats the package label or
     * snippet title into a shared string, and the message is chosen by kind. An item with neither
     * part gives null.
     */
    private DeleteDialogText buildDeleteMessage(SnippetsAdapter.AdapterItem item) {
        String title;
        String message;

        if (item.packageItem != null) {
            title = getString(
                    R.string.snippets_delete_title,
                    item.packageItem.getLabel()
            );
            message = getString(
                    R.string.package_delete_message
            );
        } else if (item.snippetItem != null) {
            title = getString(
                    R.string.snippets_delete_title,
                    item.snippetItem.getTitle()
            );
            message = getString(
                    R.string.snippet_delete_message
            );
        } else {
            return null;
        }

        return new DeleteDialogText(title, message);
    }

    /**
     * Same handling as onDeleteConfirmed, for the single-item dialog.
     */
    private void onDeleteSingleConfirmed(List<Integer> selected, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            deleteSelectedItems(selected);
            exitSelectionMode();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Stores a copy of the snippet as a new row with title, script, close-after-run, shared flag,
     * package and script structure. postItem returns the new local id, which is then used to copy
     * the original's host links before the reload and sync.
     */
    @Override
    public void onSnippetCopied(SnippetItem snippetItem) {
        SnippetDBModel dbModel = new SnippetDBModel(snippetItem.getTitle(), snippetItem.getScript(), snippetItem.isCloseAfterRun());
        dbModel.setShared(snippetItem.isShared());
        dbModel.setPackageId(snippetItem.getPackageId());
        dbModel.setScriptStructure(snippetItem.getScriptStructure());
        long newSnippetId = AppComponents.getInstance().getSnippetApiAdapter().postItem(dbModel);
        copySnippetHosts(snippetItem.getId(), newSnippetId);
        reloadList(getViewModel().getCurrentPackageId());
        requestFullSync();
    }

    /**
     * Collects the source snippet's host ids first and posts the new links afterwards, so links
     * created here never enter the scanned list. Each non-deleted link is cast to
     * SnippetHostDBModel.
     */
    private void copySnippetHosts(long sourceSnippetId, long targetSnippetId) {
        DbAdapterAbstract dbAdapter = AppComponents.getInstance().getSnippetHostDBAdapter();
        ApiAdapterAbstract apiAdapter = AppComponents.getInstance().getSnippetHostApiAdapter();
        List<SyncableModel> allHostLinks = dbAdapter.getItemListWhichNotDeleted();
        ArrayList<Long> hostIds = new ArrayList<>();
        for (SyncableModel link : allHostLinks) {

            SnippetHostDBModel model = (SnippetHostDBModel) link;
            if (model.getSnippetId() == sourceSnippetId) {
                hostIds.add(model.getHostId());
            }
        }
        for (Long hostId : hostIds) {
            apiAdapter.postItem(
                    new SnippetHostDBModel(targetSnippetId, hostId)
            );
        }
    }

    /**
     * Shows the contents of the given package by reloading the list for its id; entering a package
     * uses this in place of reloadList.
     */
    protected void updateListForPackage(long packageId) {
        getViewModel().updateList(packageId);
    }

    /**
     * Action mode resumed or reset: action mode is finished, the Compose bar goes back to base
     * mode, any adapter selection is cleared and redrawn, and both selection counters are set back
     * to zero.
     */
    @Override
    public void onResumed() {
        exitSelectionMode();
        getViewModel().sendFragmentAction(new Action.ShowSelection(SelectionMode.BaseMode.INSTANCE));
        if (gridAdapter.getSelectedCount() > 0) {
            gridAdapter.clearSelections();
            gridAdapter.notifyDataSetChanged();
        }
        getViewModel().updateSelectedItemsCount(0);
        getViewModel().updateOnlySnippetSelected(false);
    }

    /**
     * Cancelling the context-menu vault picker needs no cleanup.
     */
    @Override
    public void onVaultSelectorCanceled() {
    }

    /**
     * Chooses the analytics step from the selection: nothing selected keeps VAULT_PICKER and sends
     * no context-menu event, one package or one snippet gets its own step and source, and several
     * items get the multiselect values. The identifiers are read before exitSelectionMode ends the
     * selection.
     */
    @Override
    public void onSetupTeamVaultClick() {
        AnalyticsEvents.VaultStep step = AnalyticsEvents.VaultStep.VAULT_PICKER;
        List<TypedEntityIdentifier> identifiers = getSelectedIdentifiers();
        if (!identifiers.isEmpty()) {
            step = AnalyticsEvents.VaultStep.CONTEXT_MULTISELECT_SNIPPETS;
            AnalyticsEvents.ContextMenuSource menuSource =
                    AnalyticsEvents.ContextMenuSource.SNIPPETS_MULTIMINUSSELECT_CONTEXT_MENU;
            AnalyticsEvents.ContextMenuEntity menuEntity =
                    AnalyticsEvents.ContextMenuEntity.SNIPPETS_MULTIMINUSSELECT;
            if (identifiers.size() == 1) {
                if (identifiers.get(0).getType() == SnippetPackageDBModel.class) {
                    step = AnalyticsEvents.VaultStep.CONTEXT_SNIPPET_PACKAGE;
                    menuSource = AnalyticsEvents.ContextMenuSource.SNIPPET_PACKAGE_CONTEXT_MENU;
                    menuEntity = AnalyticsEvents.ContextMenuEntity.SNIPPET_PACKAGE;
                } else {
                    step = AnalyticsEvents.VaultStep.CONTEXT_SNIPPET;
                    menuSource = AnalyticsEvents.ContextMenuSource.SNIPPET_CONTEXT_MENU;
                    menuEntity = AnalyticsEvents.ContextMenuEntity.SNIPPET;
                }
            }
            analytics.trackContextMenuAction(menuSource, menuEntity);
        }
        exitSelectionMode();
        startSetupTeamVault(identifiers, step);
    }

    /**
     * Handles a vault picked from the context-menu sheet, with the first selected item's vault as
     * the source. If every item already sits in the chosen vault the sheet just closes. A null
     * target (personal vault) is applied at once. Otherwise, if any selected snippet or package
     * snippet has hosts, the credentials sheet may be asked for first; if not, the selection is
     * applied directly.
     */
    @Override
    public void onVaultSelected(ConflictItem conflictItem) {
        List<Integer> selected = gridAdapter.getSelectedPositions();
        List<SnippetsAdapter.AdapterItem> filteredContainers = getViewModel().getFilteredContainers();
        Long sourceVault = encryptedWithOf(filteredContainers.get(selected.get(0)));
        Long targetVault = conflictItem.getTargetEncryptedWith();
        // Nothing to do when every selected item already lives in the chosen vault
        if (allInSameVault(selected, sourceVault) && isSameVault(sourceVault, targetVault)) {
            dismissVaultPickerDialog();
            return;
        }
        startContextMenuWizard(conflictItem.getAction(), targetVault == null);
        if (targetVault == null) {
            applyVaultSelection(conflictItem);
            return;
        }
        if (hasHostsInSelection(selected)) {
            handleVaultSelection(
                    conflictItem,
                    CredentialsSharingChecker.Companion.shouldAskCredentials(getViewModel().getFilteredContainers(), selected)
            );
            return;
        }
        applyVaultSelection(conflictItem);
    }

    /**
     * When multikey is chosen and the promotion preference is still true (the default), the
     * promotion opens instead and nothing is copied or moved. Any other mode is logged and
     * applied.
     */
    public void onCredentialsModeSelected(ConflictItem conflictItem) {
        boolean isMultikeyPromoShowed =
                AppStorage.getInstance()
                        .getPreferences()
                        .getBoolean("authorized_feature_show_multikey_promotion", true);
        if (conflictItem.getCredentialsMode().equals("multikey") && isMultikeyPromoShowed) {
            showMultikeyPromotion();
            return;
        }
        setVaultSelection(conflictItem.getCredentialsMode());
        applyVaultSelection(conflictItem);
    }

    /**
     * Builds a copy of the first selected item's snippet, setting package and shared flag on it
     * explicitly, and hands it to the duplicator, which reports back through its callback. The
     * first selected item is expected to be a snippet.
     */
    private void duplicateSelected() {
        List<Integer> positions = gridAdapter.getSelectedPositions();

        if (!canDuplicate(positions)) {
            return;
        }

        int position = positions.get(0);

        SnippetsAdapter.AdapterItem item =
                getViewModel()
                        .getFilteredContainers()
                        .get(position);

        SnippetItem copy = new SnippetItem(item.snippetItem);

        copy.setPackageId(
                item.snippetItem.getPackageId()
        );

        copy.setShared(
                item.snippetItem.isShared()
        );

        snippetDuplicator.duplicate(copy);
    }

    /**
     * Edits only when exactly one item is selected; a snippet goes to the options listener and a
     * package to the package editor.
     */
    private void editSelected() {
        List<Integer> positions = gridAdapter.getSelectedPositions();

        if (positions == null || positions.size() != 1) {
            return;
        }

        int position = positions.get(0);

        SnippetsAdapter.AdapterItem item =
                getViewModel()
                        .getFilteredContainers()
                        .get(position);

        if (item.getType() == 0) {
            Analytics.getInstance().trackSnippetEditOpened();
            optionsListener.onSyncResult(item.snippetItem.getId());
        } else if (item.getType() == 1) {
            openPackageEditor(item.packageItem.getId());
        }
    }

    /**
     * Replaces the vault picker with the credentials sheet for the same choice, logging the prompt
     * first. This fragment listens to the new sheet, which is kept in editorVaultSheet so the
     * close helpers can dismiss it.
     */
    private void showEditorVaultSelector(ConflictItem conflictItem) {
        dismissVaultPickerDialog();
        endVaultWizard();

        editorVaultSheet = new EditorVaultSelectorBottomSheet(
                conflictItem,
                true,
                this
        );

        editorVaultSheet.show(
                requireActivity().getSupportFragmentManager(),
                EDITOR_VAULT_SELECTOR_BOTTOM_SHEET_DIALOG_TAG_DEF
        );
    }

    /**
     * Looks up the snippet's linked hosts with the same where clause as the variable setup (rows
     * with status 2 excluded) and opens the host picker with vault, host ids, snippet id and
     * script.
     */
    protected void openRunHostsScreen(SnippetItem snippetItem) {
        gridAdapter.notifyDataSetChanged();

        String where = String.format(
                "%s=%s and %s!=%s",
                "snippet_id",
                snippetItem.getId(),
                "status",
                2
        );
        List<SnippetHostDBModel> links = AppComponents.getInstance().getSnippetHostDBAdapter().getItemList(where);
        ArrayList<Long> hostIds = new ArrayList<>();
        for (SnippetHostDBModel link : links) {
            hostIds.add(link.getHostId());
        }


        getViewModel().sendFragmentAction(
                new Action.Navigate(
                        new SelectRunSnippetHostsRoute(
                                snippetItem.getEncryptedWith(),
                                hostIds,
                                snippetItem.getId(),
                                snippetItem.getScript()
                        )
                )
        );

    }


    /**
     * Opens the ordinary conflicts screen. The extras carry the source entities, conflicts, target
     * vault, credentials mode, drop target, wizard id and move key; the result returns to
     * onPackageEditResult.
     */
    private void launchOrdinaryConflicts(
            long targetEncryptedWith,
            String credentialsMode,
            ConflictsArgData[] conflictsData,
            SourceEntitiesArgData[] sourceEntities,
            String requestKey,
            Long targetDragAndDropId
    ) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showOrdinaryConflictsScreen");
        intent.putExtra("sourceData", sourceEntities);
        intent.putExtra("conflictsData", conflictsData);
        intent.putExtra("targetEncryptedWith", targetEncryptedWith);
        intent.putExtra("credentialsMode", credentialsMode);
        intent.putExtra("targetDragAndDropIdArg", targetDragAndDropId);
        intent.putExtra("wizardId", getViewModel().getVaultWizardId());
        intent.putExtra("wayToMove", requestKey);

        conflictsLauncher.launch(intent);
    }

    /**
     * Opens the PF conflicts screen with the same extras, plus an ordinary-conflicts resolution
     * preset to "No conflicts".
     */
    private void launchSecondaryConflicts(
            long targetEncryptedWith,
            String credentialsMode,
            ConflictsArgData[] conflictsData,
            SourceEntitiesArgData[] sourceEntities,
            String requestKey,
            Long targetDragAndDropId
    ) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showPFConflictsScreen");
        intent.putExtra("ordinaryConflictsResolveMethod", "No conflicts");
        intent.putExtra("sourceData", sourceEntities);
        intent.putExtra("conflictsData", conflictsData);
        intent.putExtra("targetEncryptedWith", targetEncryptedWith);
        intent.putExtra("credentialsMode", credentialsMode);
        intent.putExtra("targetDragAndDropIdArg", targetDragAndDropId);
        intent.putExtra("wizardId", getViewModel().getVaultWizardId());
        intent.putExtra("wayToMove", requestKey);

        conflictsLauncher.launch(intent);
    }

    /**
     * Always consumes the long press. In edit mode it opens the editor; during action mode it
     * behaves like a tap; otherwise an accepted toggle selects the item and starts action mode.
     */
    @Override
    public boolean onContainerLongClick(int position, ItemCheckListener listener) {
        SnippetsAdapter.AdapterItem item =
                getViewModel().getFilteredContainers().get(position);
        if (gridAdapter.isEditMode()) {

            if (item.getType() == 0) {
                Analytics.getInstance().trackSnippetEditOpened();
                optionsListener.onSyncResult(item.snippetItem.getId());
            } else if (item.getType() == 1) {
                openPackageEditor(item.packageItem.getId());
            }
        } else {
            if (selectionTracker.isActionModeActive()) {
                onContainerClick(position, listener);
            } else {
                if (gridAdapter.toggleSelection(position)) {
                    listener.onItemChecked(gridAdapter.isSelected(position), gridAdapter.shouldAnimate());
                    selectionTracker.startActionMode(this);
                }
            }
        }
        return true;
    }

    /**
     * A touch on a selected snippet card starts a drag: packages are dropped from the selection,
     * and if the touched card is not among the selected positions the list is cut down to that
     * card alone. The clip carries the view id, the shadow shows the dragged count, and the card
     * view is the local state. A touch on an unselected item acts as a long press.
     */
    @Override
    public boolean onContainerTouch(int position, Point touchPoint, ItemCheckListener listener) {
        boolean isSelected = gridAdapter.isSelected(position);
        if (isSelected) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder instanceof SnippetViewHolder) {
                if (touchPoint != null) {
                    removePackagesFromSelection();
                    List<Integer> selectedPositions = gridAdapter.getSelectedPositions();
                    if (!selectedPositions.contains(holder.getBindingAdapterPosition())) {
                        selectedPositions.clear();
                        selectedPositions.add(holder.getAdapterPosition());
                    }
                    ClipData data = ClipData.newPlainText("id", Integer.toString(holder.itemView.getId()));
                    ClipDragShadow shadowBuilder = new ClipDragShadow(holder.itemView, selectedPositions.size(), touchPoint);
                    holder.itemView.startDragAndDrop(data, shadowBuilder, holder.itemView, 0);
                }
            }
        } else {
            onContainerLongClick(position, listener);
        }
        return true;
    }

    /**
     * Deselects every selected package so a drag carries only snippets, refreshing the contextual
     * menu after each change. The loop walks the positions list fetched before the toggles.
     */
    private void removePackagesFromSelection() {
        List<Integer> positions = gridAdapter.getSelectedPositions();

        for (int i = 0; i < positions.size(); i++) {
            int pos = positions.get(i);

            SnippetsAdapter.AdapterItem item =
                    getViewModel().getFilteredContainers().get(pos);

            if (item.getType() == 1) {
                gridAdapter.toggleSelection(pos);
                gridAdapter.p(pos);
                selectionTracker.invalidateActionMode(this);
            }
        }
    }

    /**
     * Finishes action mode and reloads so the grid shows no selection state.
     */
    public void exitSelectionMode() {
        selectionTracker.finishActionMode(this);
        reloadList(getViewModel().getCurrentPackageId());
    }

    /**
     * Copy, Move, Delete and Select all return straight away and keep action mode open, since
     * their dialogs or sheets still need the selection. Duplicate and Edit fall through to
     * exitSelectionMode. Unknown ids return false so other handlers can take them.
     */
    public boolean onMenuItemSelected(int itemId) {
        List<Integer> selected = gridAdapter.getSelectedPositions();

        switch (itemId) {

            case R.id.copy_to_vault:
                openVaultPicker(
                        selected,
                        "Copy"
                );
                return true;

            case R.id.move_to_vault:
                openVaultPicker(
                        selected,
                        "Move"
                );
                return true;

            case R.id.duplicate:
                duplicateSelected();
                break;

            case R.id.edit:
                editSelected();
                break;

            case R.id.delete:
                deleteSelected();
                return true;

            case R.id.select_all:
                selectAllItems();
                selectionTracker.invalidateActionMode(this);
                return true;

            default:
                return false;
        }

        exitSelectionMode();
        return true;
    }

    /**
     * Logs that the snippets screen is shown each time the action-mode host starts.
     */
    @Override
    public void onStarted() {
        Analytics.getInstance().trackScreenShown(AnalyticsEvents.SourceScreen.SNIPPETS);
    }

    /**
     * Wires the grid: the empty-state layout takes the shared drag listener, spacing comes from
     * dimension resources, item animations are off, and the adapter wraps the view model's
     * filtered list and reads the tablet layout flag when asked.
     */
    private void initViews(final View rootView) {
        LinearLayout emptyStateLayout = (LinearLayout) rootView.findViewById(R.id.gird_path_layout_parent);
        emptyStateLayout.setOnDragListener(dragListener);

        snackbarZone = rootView.findViewById(R.id.snackbar_zone);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        int hSpace = getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int vSpace = getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);
        recyclerView.addItemDecoration(new GridSpacingDecoration(hSpace, vSpace));
        gridAdapter = new SnippetsAdapter(getViewModel().getFilteredContainers(), this, dragListener);
        gridAdapter.setTabletLayoutProvider(() -> SessionManager.getInstance().terminalSessionHelper.isTabletLayout().getValue());
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(gridAdapter);
    }

    /**
     * Restores full opacity on a package card when the drag finishes; handleDrag ignores this
     * return value.
     */
    private boolean onDragEnded(RecyclerView.ViewHolder holder) {
        if (holder instanceof SnippetsAdapter.PackageViewHolder) {
            gridAdapter.setFullAlpha((SnippetsAdapter.PackageViewHolder) holder);
        }
        return true;
    }

    /**
     * Adds the hovered view's top to the event's local y to get a position inside the grid for
     * edge scrolling.
     */
    private boolean onDragMoved(View targetView, DragEvent event) {
        autoScrollOnDrag(targetView.getY() + event.getY());
        return true;
    }

    /**
     * Accepts a drop only on a package card. The snippet ids are read before clearSelection
     * empties the selection, and the package position comes from the view that received the drop.
     */
    private boolean onDropItem(View targetView, RecyclerView.ViewHolder holder) {
        List<Long> draggedIds = getSelectedSnippetIds(gridAdapter.getSelectedPositions());

        if (holder instanceof SnippetsAdapter.PackageViewHolder) {
            int pos = recyclerView.getChildAdapterPosition(targetView);
            clearSelection();
            handleDropOnPackage(draggedIds, pos);
            return true;
        }
        return false;
    }

    /**
     * Dims a package card while a drag hovers over it; any other holder does not take the event.
     */
    private boolean onDragEntered(RecyclerView.ViewHolder holder) {
        if (holder instanceof SnippetsAdapter.PackageViewHolder) {
            gridAdapter.setDimmedAlpha((SnippetsAdapter.PackageViewHolder) holder);
            return true;
        }
        return false;
    }

    /**
     * Undoes the dimming when the drag leaves the package card.
     */
    private boolean onDragExited(RecyclerView.ViewHolder holder) {
        if (holder instanceof SnippetsAdapter.PackageViewHolder) {
            gridAdapter.setFullAlpha((SnippetsAdapter.PackageViewHolder) holder);
            return true;
        }
        return false;
    }

    /**
     * Binds the filtered item stream to the adapter and the empty-screen state to the empty-view
     * holder; gridAdapter must already exist from onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SnippetsScreenBinder.bindItems(
                this,
                getViewModel().getFilteredItems(),
                getViewModel(),
                gridAdapter
        );

        SnippetsScreenBinder.bindEmptyState(
                this,
                viewModel.getEmptyScreenStateFlow(),
                emptyStateHelper
        );
    }

    /**
     * Maps the drop position to its package and loads the package row; a missing row reaches
     * canMoveToPackage as null, which rejects the drop.
     */
    private void handleDropOnPackage(
            List<Long> ids,
            int position
    ) {
        SnippetsAdapter.AdapterItem item =
                getViewModel().getFilteredContainers().get(position);

        long packageId =
                item.packageItem.getId();

        SnippetPackageDBModel target =
                packageAdapter.getItemByLocalId(packageId);

        handleMoveRequest(ids, target);
    }

    /**
     * Sets the target package id in memory on every non-null snippet and returns them all; nothing
     * is saved here.
     */
    private List<SnippetDBModel> reassignAndCollect(
            List<SnippetDBModel> snippets,
            SnippetPackageDBModel target
    ) {
        List<SnippetDBModel> result = new ArrayList<>();

        for (SnippetDBModel snippet : snippets) {
            if (snippet != null) {
                snippet.setPackageId(target.getIdInDatabase());
                result.add(snippet);
            }
        }

        return result;
    }

    /**
     * Keeps only snippets whose vault equals the target package's, with null matching null, and
     * sets the package id on those. Snippets in another vault are left out and are not saved later
     * in moveSnippets.
     */
    private List<SnippetDBModel> collectSameEncrypted(
            List<SnippetDBModel> snippets,
            SnippetPackageDBModel target
    ) {
        List<SnippetDBModel> result = new ArrayList<>();

        for (SnippetDBModel snippet : snippets) {
            if (snippet == null) {
                continue;
            }

            if (Objects.equals(
                    snippet.getEncryptedWith(),
                    target.getEncryptedWith()
            )) {
                snippet.setPackageId(target.getIdInDatabase());
                result.add(snippet);
            }
        }

        return result;
    }

    private void onSnippetResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            Intent intent = result.getData();
            if (intent != null) {
                SnippetItem snippetItem = intent.getParcelableExtra("snippetItemExtraKey");
            }
        }
    }

    /**
     * Hotkey for a new snippet: opens the editor and posts a toast event. It is received only
     * while resumed, because registration happens in onResume and is undone in onPause.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onNewItemEvent(HotkeyHandler.NavigationHotkeyEvent event) {
        openNewSnippetEditor();
        EventBusProvider.getDefault().post(new SshNavigationDrawerActivity.ToastEvent(getString(R.string.hotkey_new_snippet_toast)));
    }

    /**
     * Unregistering before super.onPause stops hotkey events from reaching a paused fragment.
     */
    @Override
    public void onPause() {
        EventBusProvider.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusProvider.getDefault().register(this);
    }

    /**
     * Enables pull-to-refresh only when sync is available; swipeRefresh stays null until
     * onCreateView has run.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(AppStorage.getInstance().isSyncAvailable());
        }
    }

    private void requestFullSync() {
        AppComponents.getInstance().getSyncServiceHelper().startFullSync();
    }

    /**
     * Sets up what the rest of the fragment relies on. Activity result launchers have to be
     * registered during creation, before the fragment is started. The default options listener is
     * installed only if none was supplied, and the picker flag is pushed to the view model in that
     * same case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SnippetsScreenBinder.bindComposeActions(this, getViewModel().getComposeActions());

        snippetDuplicator = new SnippetDuplicator(
                snippetAdapter,
                this
        );

        snippetLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onSnippetResult
        );

        conflictsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPackageEditResult
        );

        Analytics.getInstance().trackSnippetsScreenCreated();

        if (optionsListener == null) {
            optionsListener = new FullSyncHandler() {
                @Override
                public void onSyncResult(long modelId) {
                    gridAdapter.notifyDataSetChanged();
                    getViewModel().sendFragmentAction(
                            new Action.Navigate(
                                    new EditSnippetRoute(
                                            modelId,
                                            null,
                                            isSnippetsPicker(),
                                            getViewModel().getCurrentPackageId()
                                    )
                            )
                    );
                }
            };

            getViewModel().setSnippetsPicker(isSnippetsPicker());
        }
    }

    /**
     * Inflates the grid layout, places the swipeable recycler layout in its content frame, and
     * binds the empty view with a back-to-personal-vault action. It then builds the grid, runs the
     * subclass hook, limits pull-to-refresh to the recycler, attaches the scroll tracker and
     * observes the syncing state for the fragment's view lifetime.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.grid_view_layout, container, false);

        LayoutInflater content = inflater;
        FrameLayout contentFrame = rootView.findViewById(R.id.content_frame);
        View parentView = content.inflate(R.layout.swipable_recycler_fragment, contentFrame);

        SnippetsScreenBinder.bindEmptyView(
                inflater,
                parentView,
                emptyStateHelper,
                () -> { onPersonalVaultClick(); return kotlin.Unit.INSTANCE; }
        );
        initViews(rootView);
        onAfterViewSetup();

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshHelper.applyStyle(swipeRefresh);
        swipeRefresh.setSwipeableChildren(R.id.recycler_view);
        swipeRefresh.setOnRefreshListener(createRefreshListener());
        fastScroller.attach(getActivity(), recyclerView);

        AppStorage.getInstance().getSyncingState().observe(getViewLifecycleOwner(), this::onLoadingChanged);

        setSearchActiveFlag(searchActive);

        return rootView;
    }

    private void setSearchActiveFlag(boolean isSearchActive) {
        searchActive = isSearchActive;
    }

    private m0_2 onPersonalVaultClick() {
        viewModel.onBackToPersonalVaultClick();
        return m0_2.a;
    }

    /**
     * Detaches the scroll tracker before the view is destroyed, so it keeps no reference to the
     * old recycler.
     */
    @Override
    public void onDestroyView() {
        fastScroller.detach();
        super.onDestroyView();
    }

    /**
     * Sends drag events to the handlers for the holder under the view. DRAG_STARTED returns true
     * so the view keeps getting events for this drag; the result on DRAG_ENDED is ignored and the
     * method returns false there.
     */
    private boolean handleDrag(View view, DragEvent event) {
        boolean handled = false;
        RecyclerView.ViewHolder currentViewHolder = recyclerView.findContainingViewHolder(view);
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                handled = true;
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                handled = onDragEntered(currentViewHolder);
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                handled = onDragExited(currentViewHolder);
                break;

            case DragEvent.ACTION_DRAG_LOCATION:
                handled = onDragMoved(view, event);
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                onDragEnded(currentViewHolder);
                break;

            case DragEvent.ACTION_DROP:
                handled = onDropItem(view, currentViewHolder);
                break;
        }
        return handled;
    }

    /**
     * Confirms a drop move. A null vault id uses the private vault's default name; the plural form
     * is chosen by count, and the vault name is formatted into it, as in a message for 3 snippets
     * into the named vault.
     */
    private void showDragSnackbar(int count, Long vaultId) {
        String privateVaultName =
                getString(R.string.default_private_vault_name);

        String vaultName =
                vaultId != null
                        ? VaultRepository.Companion.getVaultName(vaultId)
                        : privateVaultName;

        String message =
                getResources().getQuantityString(
                        R.plurals.drag_and_drop_snippets_plurals,
                        count,
                        vaultName
                );

        SnackbarUtils
                .factory
                .makeInfo(
                        requireContext(),
                        snackbarZone,
                        message,
                        0
                )
                .show();
    }

    /**
     * Keeps only snippet ids from the positions, so packages in the selection are ignored.
     */
    private List<Long> getSelectedSnippetIds(List<Integer> positions) {
        List<Long> ids = new ArrayList<>();

        for (int pos : positions) {
            SnippetsAdapter.AdapterItem item =
                    getViewModel().getFilteredContainers().get(pos);
            if (item.getType() == 0) {
                ids.add(item.snippetItem.getId());
            }
        }

        return ids;
    }

    /**
     * Chooses how a drop moves snippets. If the drop is not allowed, an owner-only alert shows. A
     * shared target with some unshared snippets asks for credentials when any snippet has hosts,
     * and otherwise moves without sharing credentials. An unshared target with some shared
     * snippets moves without sharing credentials. Anything else goes to placeSnippets.
     */
    private void handleMoveRequest(
            List<Long> selectedIds,
            SnippetPackageDBModel targetPackage
    ) {
        if (!canMoveToPackage(selectedIds, targetPackage)) {
            showFeatureNotAvailableMessage();
            return;
        }

        List<SnippetDBModel> snippets =
                loadSnippetModels(selectedIds);

        boolean hasSharedSnippet =
                hasSharedSnippet(snippets, targetPackage);

        boolean hasUnsharedSnippet =
                hasUnsharedSnippet(snippets, targetPackage);

        if (hasUnsharedSnippet) {

            if (anyHasHosts(snippets)) {
                showMoveVaultSelector(
                        snippets,
                        targetPackage
                );
            } else {
                moveSnippets(
                        snippets,
                        targetPackage,
                        "no_credentials_sharing"
                );
            }

        } else {

            if (hasSharedSnippet) {
                moveSnippets(
                        snippets,
                        targetPackage,
                        "no_credentials_sharing"
                );
            } else {
                placeSnippets(
                        snippets,
                        targetPackage
                );
            }
        }
    }

    /**
     * Alert shown when the drop fails canMoveToPackage.
     */
    private void showFeatureNotAvailableMessage() {
        new DialogBuilder(requireContext())
                .setMessage(R.string.alert_edit_only_owner)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * When the target package and every snippet all have a vault, the vault comparison decides the
     * next step; otherwise the snippets are just reassigned to the package without a vault move.
     */
    private void placeSnippets(
            List<SnippetDBModel> snippets,
            SnippetPackageDBModel targetPackage
    ) {
        if (allHaveEncryption(snippets, targetPackage)) {
            moveOrAskCredentials(
                    snippets,
                    targetPackage
            );
        } else {
            reassignSnippetsToPackage(
                    targetPackage,
                    snippets
            );
        }
    }

    /**
     * Snippets already in the package's vault are just reassigned; any mismatch sends the whole
     * group through a vault move in "item_depended" credentials mode.
     */
    private void moveOrAskCredentials(
            List<SnippetDBModel> snippets,
            SnippetPackageDBModel targetPackage
    ) {
        if (allSameEncryption(snippets, targetPackage)) {
            reassignSnippetsToPackage(
                    targetPackage,
                    snippets
            );
        } else {
            moveSnippets(
                    snippets,
                    targetPackage,
                    "item_depended"
            );
        }
    }

    /**
     * A null package fails. If the snippets and the package both pass the vault check, the drop is
     * allowed. Otherwise any shared snippet blocks it, and if none is shared the snippets' own
     * result decides; for example, passing snippets and a failing package are allowed when no
     * snippet is shared. Each id must map to an existing row.
     */
    private boolean canMoveToPackage(
            List<Long> selectedIds,
            SnippetPackageDBModel targetPackage
    ) {
        if (targetPackage == null) {
            return false;
        }

        boolean snippetsEditable = allSnippetsEncrypted(selectedIds);
        boolean packageEditable = vaultAccessChecker.needsVaultSyncBlocking(targetPackage.getEncryptedWith());

        if (snippetsEditable && packageEditable) {
            return true;
        }

        for (Long id : selectedIds) {
            if (snippetAdapter.getItemByLocalId(id).isShared()) {
                return false;
            }
        }

        return snippetsEditable;
    }

    /**
     * True only when every snippet passes needsVaultSyncBlocking; an empty list gives true. It
     * checks every id with no early exit.
     */
    private boolean allSnippetsEncrypted(List<Long> selectedIds) {
        boolean result = true;

        for (Long id : selectedIds) {
            SnippetDBModel snippet =
                    snippetAdapter.getItemByLocalId(id);

            if (!vaultAccessChecker.needsVaultSyncBlocking(snippet.getEncryptedWith())) {
                result = false;
            }
        }

        return result;
    }

    /**
     * True when the target package is not shared and at least one snippet is.
     */
    private boolean hasSharedSnippet(
            List<SnippetDBModel> snippets,
            SnippetPackageDBModel targetPackage
    ) {
        return !targetPackage.isShared()
                && snippets.stream().anyMatch(SnippetDBModel::isShared);
    }

    /**
     * True when the target package is shared and at least one snippet is not.
     */
    private boolean hasUnsharedSnippet(
            List<SnippetDBModel> snippets,
            SnippetPackageDBModel targetPackage
    ) {
        return targetPackage.isShared()
                && snippets.stream().anyMatch(snippet -> !snippet.isShared());
    }

    /**
     * Returns on the first snippet with any host link; an empty list gives false.
     */
    private boolean anyHasHosts(List<SnippetDBModel> snippets) {
        SnippetHostDBAdapter adapter =
                AppComponents.getInstance().getSnippetHostDBAdapter();

        for (SnippetDBModel snippet : snippets) {
            List<SnippetHostDBModel> hosts =
                    adapter.getSnippetHostsBySnippetId(
                            snippet.getIdInDatabase()
                    );

            if (hosts.size() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * False when the package has no vault or any snippet has none; with a vault on the package and
     * an empty list it gives true.
     */
    private boolean allHaveEncryption(
            List<SnippetDBModel> snippets,
            SnippetPackageDBModel targetPackage
    ) {
        if (targetPackage.getEncryptedWith() == null) {
            return false;
        }

        boolean result = true;

        for (SnippetDBModel snippet : snippets) {
            if (snippet.getEncryptedWith() == null) {
                result = false;
            }
        }

        return result;
    }

    /**
     * Counts hosts linked both to directly selected snippets and to snippets inside selected
     * packages, so a selected package with linked snippets also triggers the credentials question.
     */
    private boolean hasHostsInSelection(
            List<Integer> selected
    ) {
        List<SyncableModel> models =
                resolveDbModels(selected);

        List<SnippetDBModel> snippets =
                EntityGraphHelper.Companion
                        .getSnippets(models);

        List<SnippetPackageDBModel> packages =
                EntityGraphHelper.Companion
                        .getPackages(models);

        List<SnippetDBModel> allSnippets =
                getSnippetsInPackages(packages);

        return anyHasHosts(snippets)
                || anyHasHosts(allSnippets);
    }

    /**
     * Converts positions to database rows, trying the snippet part before the package part.
     * Missing rows are skipped, so the result can be shorter than the selection and its indexes
     * may not match the positions.
     */
    private List<SyncableModel> resolveDbModels(List<Integer> selected) {
        List<SyncableModel> models = new ArrayList<>();
        for (int pos : selected) {
            SnippetsAdapter.AdapterItem item =
                    getViewModel().getFilteredContainers().get(pos);

            if (item.snippetItem != null) {
                long id = item.snippetItem.getId();
                SnippetDBModel snippet =
                        snippetAdapter.getItemByLocalId(id);
                if (snippet != null) {
                    models.add(snippet);
                }
            } else if (item.packageItem != null) {
                long id = item.packageItem.getId();
                SnippetPackageDBModel pkg = packageAdapter.getItemByLocalId(id);
                if (pkg != null) {
                    models.add(pkg);
                }
            }
        }

        return models;
    }

    /**
     * Builds the selector arguments from the current vault and the action, then shows the
     * context-menu sheet with this fragment as its listener.
     */
    private void showVaultSheet(
            Long currentVaultId,
            String mode,
            boolean isReadOnlyCopy
    ) {
        vaultPickerSheet = new EditorVaultSelectorBottomSheet(
                VaultArgsMapper.Companion.toSelectorArgs(currentVaultId, mode),
                isReadOnlyCopy,
                this
        );

        vaultPickerSheet.show(
                requireActivity().getSupportFragmentManager(),
                EDITOR_VAULT_SELECTOR_BOTTOM_SHEET_DIALOG_TAG_DEF
        );
    }

    /**
     * Drag-and-drop has its own listener, so its choice goes to onMoveVaultChosen and not to
     * onVaultSelected, which works on the adapter selection. The target package's vault is
     * preselected, and a team vault click is forwarded to the fragment's handler.
     */
    private void showMoveVaultSelector(
            List<SnippetDBModel> models,
            SnippetPackageDBModel targetPackage
    ) {
        ConflictItem item = VaultArgsMapper.Companion.toSelectorArgs(targetPackage.getEncryptedWith(), "Move");

        moveVaultSheet = new EditorVaultSelectorBottomSheet(
                item,
                true,
                new VaultSelectorListener() {
                    @Override
                    public void onVaultSelected(ConflictItem vaultChosen) {
                        onMoveVaultChosen(
                                models,
                                targetPackage,
                                vaultChosen
                        );
                    }

                    @Override
                    public void onVaultSelectorCanceled() {
                    }

                    @Override
                    public void onSetupTeamVaultClick() {
                        SnippetsFragment.this.onSetupTeamVaultClick();
                    }
                }
        );

        moveVaultSheet.show(
                requireActivity().getSupportFragmentManager(),
                EDITOR_VAULT_SELECTOR_BOTTOM_SHEET_DIALOG_TAG_DEF
        );
    }

    /**
     * With multikey chosen while the promotion flag is true (the default), the promotion opens and
     * the sheet stays open; any other mode moves the snippets and then dismisses the sheet.
     */
    private void onMoveVaultChosen(
            List<SnippetDBModel> models,
            SnippetPackageDBModel targetPackage,
            ConflictItem item
    ) {
        boolean isMultikeyPromoShowed =
                AppStorage.getInstance()
                        .getPreferences()
                        .getBoolean(
                                "authorized_feature_show_multikey_promotion",
                                true
                        );

        if (item.getCredentialsMode().equals("multikey")
                && isMultikeyPromoShowed) {

            showMultikeyPromotion();

        } else {

            moveSnippets(
                    models,
                    targetPackage,
                    item.getCredentialsMode()
            );

            moveVaultSheet.dismiss();
        }
    }

    private void showMultikeyPromotion() {
        NavigationPopUpWhenLargeActivity.Companion.start(
                requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.MultikeyPromotionFlow.INSTANCE
        );
    }

    /**
     * True when every selected item shares the given vault id. A null target requires every item
     * to have a null vault, and items with neither part are skipped. For example, target 5 with
     * items in 5 and 5 gives true, while 5 and null gives false.
     */
    private boolean allInSameVault(
            List<Integer> selected,
            Long targetVault
    ) {
        boolean allSame = true;

        for (int i = 0; i < selected.size(); i++) {

            SnippetsAdapter.AdapterItem item =
                    getViewModel().getFilteredContainers().get(selected.get(i));

            if (item.snippetItem != null) {

                Long entityVaultId =
                        item.snippetItem.getEncryptedWith();

                if (targetVault == null) {

                    if (entityVaultId != null) {
                        allSame = false;
                    }

                } else {

                    if (!targetVault.equals(entityVaultId)) {
                        allSame = false;
                    }
                }

            } else if (item.packageItem != null) {

                Long entityVaultId =
                        item.packageItem.getEncryptedWith();

                if (targetVault == null) {

                    if (entityVaultId != null) {
                        allSame = false;
                    }

                } else {

                    if (!targetVault.equals(entityVaultId)) {
                        allSame = false;
                    }
                }
            }
        }

        return allSame;
    }

    /**
     * A true flag shows the credentials sheet; otherwise the choice is applied at once. The
     * Boolean is unboxed here, so it must not be null.
     */
    private void handleVaultSelection(
            ConflictItem item,
            Boolean shouldProceed
    ) {
        if (shouldProceed) {
            showEditorVaultSelector(item);
        } else {
            applyVaultSelection(item);
        }
    }

    /**
     * Dismisses the context-menu picker and clears the reference, so later calls do nothing until
     * a new sheet is shown.
     */
    private void closeVaultPickerSheet() {
        if (vaultPickerSheet != null) {
            vaultPickerSheet.dismiss();
            vaultPickerSheet = null;
        }
    }

    /**
     * Same dismiss-and-clear as closeVaultPickerSheet on the same field.
     */
    private void dismissVaultPickerDialog() {
        if (vaultPickerSheet != null) {
            vaultPickerSheet.dismiss();
            vaultPickerSheet = null;
        }
    }

    /**
     * Dismisses the credentials sheet and clears its reference.
     */
    private void dismissEditorVaultDialog() {
        if (editorVaultSheet != null) {
            editorVaultSheet.dismiss();
            editorVaultSheet = null;
        }
    }

    /**
     * Applies the chosen vault to the selection. Models are resolved before exitSelectionMode ends
     * the selection, then adjusted for the target vault by EntityGraphHelper. Copy finishes here
     * and closes the sheets; Move hands off to moveDelegate with this fragment as callback, where
     * the sheets close in onMoveCompleted or onConflictsFound. Other action strings do nothing
     * beyond the reload and sync that follow.
     */
    private void applyVaultSelection(ConflictItem conflictItem) {
        List<SyncableModel> selectedModels =
                resolveDbModels(
                        gridAdapter.getSelectedPositions()
                );

        List<SyncableModel> finalModels =
                EntityGraphHelper.Companion.forTarget(
                        selectedModels,
                        conflictItem.getTargetEncryptedWith()
                );

        String mode = conflictItem.getAction();
        Long targetVault = conflictItem.getTargetEncryptedWith();

        exitSelectionMode();

        switch (mode) {

            case "Copy":
                VaultEntityCopier.INSTANCE.copy(
                        finalModels,
                        targetVault,
                        conflictItem.getCredentialsMode()
                );
                closeVaultPickerSheet();
                closeEditorVaultSheet();
                startVaultAction("Copy");
                exitSelectionMode();
                break;

            case "Move":
                moveDelegate.move(
                        finalModels,
                        targetVault,
                        conflictItem.getCredentialsMode(),
                        "context_menu",
                        this
                );
                break;
        }

        reloadList(getViewModel().getCurrentPackageId());

        AppComponents.getInstance()
                .getSyncServiceHelper()
                .startFullSync();
    }


    /**
     * Starts the team vault setup with its own random wizard id, separate from the one kept in the
     * view model, and logs the step along with it.
     */
    private void startSetupTeamVault(
            List<TypedEntityIdentifier> identifiers,
            AnalyticsEvents.VaultStep step
    ) {

        String wizardId =
                UUID.randomUUID().toString();

        analytics.trackSetupTeamVaultStarted(step, wizardId);


        NavigationPopUpWhenLargeActivity.Companion.start(
                requireActivity(),
                new NavigationPopUpWhenLargeActivity
                        .NavigationDestination
                        .SetupTeamVaultFlow(
                        new NavigationPopUpWhenLargeActivity
                                .SetupTeamVaultFlowStartDestination
                                .Onboarding(
                                identifiers,
                                wizardId
                        )
                )
        );
    }

    /**
     * Saves each non-null snippet with the target package id, then reloads the current view and
     * starts a full sync.
     */
    private void reassignSnippetsToPackage(
            SnippetPackageDBModel targetPackage,
            List<SnippetDBModel> snippets
    ) {
        for (SnippetDBModel snippet : snippets) {
            if (snippet != null) {
                snippet.setPackageId(targetPackage.getIdInDatabase());

                AppComponents.getInstance()
                        .getSnippetApiAdapter()
                        .putItem(snippet);
            }
        }

        reloadList(getViewModel().getCurrentPackageId());

        AppComponents.getInstance()
                .getSyncServiceHelper()
                .startFullSync();
    }

    /**
     * True when every snippet's vault equals the package's, with null matching null; an empty list
     * gives true.
     */
    private boolean allSameEncryption(
            List<SnippetDBModel> snippets,
            SnippetPackageDBModel targetPackage
    ) {
        Long packageVaultId =
                targetPackage.getEncryptedWith();

        for (SnippetDBModel snippet : snippets) {
            if (!Objects.equals(
                    snippet.getEncryptedWith(),
                    packageVaultId
            )) {
                return false;
            }
        }

        return true;
    }

    /**
     * Dismisses the credentials sheet and clears its reference, so repeated calls are harmless.
     */
    private void closeEditorVaultSheet() {
        if (editorVaultSheet != null) {
            editorVaultSheet.dismiss();
            editorVaultSheet = null;
        }
    }

    /**
     * Holds the title and message built by buildDeleteMessage for the single-item delete dialog;
     * static accessors read the two fields.
     */
    private static class DeleteDialogText {
        private String title;
        private String message;

        DeleteDialogText(String title, String message) {
            this.title = title;
            this.message = message;
        }

        static String getMessage(DeleteDialogText text) {
            return text.message;
        }

        static String getTitle(DeleteDialogText text) {
            return text.title;
        }
    }

}
