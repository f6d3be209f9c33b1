/*
 * Shows a grid of identities, SSH keys, multi-keys and biometric keys, and turns taps, long
 * presses and menu choices into navigation, selection, deletion, key export and vault copy or
 * move. Most screens open by sending Navigate actions to a KeychainScreenViewModel. That view
 * model also holds the filtered list, which the adapter, the click handlers and the selection
 * helpers all index by list position. Selection lives in the adapter and an ActionModeManager.
 * Result launchers are registered in onCreate, the event bus subscription spans onResume to
 * onPause, and the grid span count follows the list's measured width.
 */
package app.keychain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.SshKey;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity;
import com.server.auditor.ssh.client.navigation.HotkeyHandler;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.navigation.SshNavigationDrawerActivity;
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData;
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;
import com.server.auditor.ssh.client.widget.EditorVaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;
import com.server.auditor.ssh.client.widget.VaultSelectorListener;

import app.keycache.SshKeyExporter;
import app.account.HistoryDeletedItemLastIdInteractor;

import dq.ConflictItem;

import logging.ErrorLogger;

import app.history.ConflictsChecker;
import app.history.VaultStateRepository;

import fu.CoroutineDispatchers;

import ge.DialogBuilder;

import app.common.ActionMenuHelper;
import app.common.EventBusProvider;
import app.common.SnackbarUtils;

import analytics.Analytics;
import analytics.AnalyticsEvents.ContextMenuEntity;
import analytics.AnalyticsEvents.ContextMenuSource;
import analytics.AnalyticsEvents.KeyAction;
import analytics.AnalyticsEvents.KeySource;
import analytics.AnalyticsEvents.KeyType;
import analytics.AnalyticsEvents.KeychainEventType;
import analytics.AnalyticsEvents.ScreenSource;
import analytics.AnalyticsEvents.TeamVaultSetupSource;
import analytics.AnalyticsEvents.VaultAction;
import analytics.AnalyticsEvents.VaultActionSource;
import analytics.AnalyticsEvents.VaultDestination;
import analytics.AnalyticsEvents.VaultEntityType;
import analytics.AnalyticsEvents.VaultOrigin;

import ip.VaultWizardAnalytics;

import jh.ProgressHelper;
import tracking.ViewTracker;

import jp.VaultCopyMoveFinished;
import jp.VaultCopyMoveStarted;

import kotlin.Unit;

import lo.EntityIdMapper;

import mo.EmptyViewsComposeXmlBridgeHolder;

import app.di.AppComponents;
import app.di.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

import qj.KeyTypeDetector;

import app.vault.selector.VaultMoveResult;

import app.identity.ProxyCopier;
import app.identity.SshKeyDeleter;
import app.identity.SshKeyItemListener;

import rp.ConflictsResult;
import rp.VaultArgsMapper;

import sp.VaultEntityConverter;

import app.vault.filter.VaultItemFilter;

import app.copy.VaultEntityCopier;

import vp.ChainHostsCopier;

import history.ActionModeManager;

import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.GridSpacingDecoration;
import app.hosts.menu.IdentityMenuActions;
import app.hosts.menu.ItemCheckListener;

import app.keys.KeyImporter;
import app.keys.PublicKeyDialog;
import app.keys.SshKeyItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

// List item view types: 0 identity, 1 SSH key, 2 multi-key, 3 biometric SSH key
public class KeychainFragment extends Fragment implements ActionModeManager.ActionModeCallback, ContainerClickListener,
        SyncActionListener, VaultSelectorListener, ChainHostsCopier.Callback {

    /**
     * Minimum gap in milliseconds between two accepted clicks. isClickAllowed accepts a click only
     * when strictly more than this has passed since the last accepted one.
     */
    public static long CLICK_DEBOUNCE_MS = 400L;
    public interface HostCallback {
    }
    /**
     * Random id made once per fragment instance. It is passed with the key analytics events and
     * the navigation routes, so every key action started from this screen carries the same id.
     */
    private final String requestId = UUID.randomUUID().toString();

    private final Analytics analytics = Analytics.getInstance();
    private final TermiusStorage appSettings = TermiusStorage.getInstance();
    /**
     * Released in onDestroyView before the view is torn down, which ties whatever it tracks to the
     * view's lifetime.
     */
    private final ViewTracker disposables = new ViewTracker();
    /**
     * Action mode state. isActive decides whether taps toggle selection, and start, invalidate and
     * finish all receive this fragment as the callback.
     */
    protected ActionModeManager selectionMode = new ActionModeManager();
    protected EmptyViewsComposeXmlBridgeHolder emptyStateHolder = new EmptyViewsComposeXmlBridgeHolder();
    private final KeyFileParser
            keyFileParser = new KeyFileParser();
    protected ProgressHelper progressHelper = new ProgressHelper();
    /**
     * Created in setupRecyclerView over the view model's filtered list, so adapter positions and
     * indexes into getFilteredContainers refer to the same rows.
     */
    protected KeyListAdapter adapter;
    private final ClipboardHelper clipboardHelper = new ClipboardHelper(ServiceLocator.INSTANCE.getClipboardManager());
    /**
     * Time of the last click that isClickAllowed accepted. It is zero until the first one, so the
     * first click always passes.
     */
    private long lastClickTime = 0L;
    /**
     * The deleter, the identity and multi-key helpers below are created together in onCreate, and
     * only when identityActions and multiKeyActions are both null. Plain taps check both helpers
     * before acting.
     */
    private SshKeyDeleter deleteManager;
    private SshKeyItemListener multiKeyActions;
    private IdentityDeleter identityActions;
    private SshKeyExporter keyExporter;
    private MultiSwipeRefreshLayout swipeRefreshLayout;
    /**
     * The vault selector sheet currently shown. It is kept so the conflict and move callbacks can
     * close or notify it, and dismissBottomSheet sets it back to null.
     */
    private EditorVaultSelectorBottomSheet bottomSheetDialog;
    protected KeychainScreenViewModel viewModel;
    /**
     * All four launchers are registered in onCreate. Launching one before that would find a null
     * field.
     */
    private ActivityResultLauncher<Intent> importKeyLauncher;
    private ActivityResultLauncher<Intent> importCertificateLauncher;
    private ActivityResultLauncher<Intent> exportKeyLauncher;
    private ActivityResultLauncher<Intent> routerLauncher;

    protected RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    /**
     * Vault value handed to the locked-vault editor. openLockedVaultFragment replaces null with -1
     * and keeps that value in the field.
     */
    protected Long lockedEncryptedWith = null;
    private final VaultItemFilter vaultManager = VaultItemFilter.Companion.getInstance();
    private final IdentityDBAdapter identityDbAdapter = AppComponents.getInstance().getIdentityDBAdapter();
    private final SshKeyDBAdapter sshKeyDbAdapter = AppComponents.getInstance().getSshKeyDBAdapter();
    private final ConflictsChecker conflictsChecker = new ConflictsChecker();
    private final VaultStateRepository vaultStateRepository = ServiceLocator.INSTANCE.getVaultStateRepository();
    private final ActionMenuHelper actionMenuHelper = new ActionMenuHelper();
    private final EntityIdMapper selectionHelper = new EntityIdMapper(appSettings.getKeyValueStorage());
    /**
     * Shares the id mapper with selectionHelper. onVaultSelected passes this fragment to it as the
     * callback for moves.
     */
    private final ChainHostsCopier moveHelper = new ChainHostsCopier(selectionHelper);

    /**
     * Holds the view width in pixels for which spans were last applied, not a column count. Its
     * starting value of zero makes the first measured layout apply spans.
     */
    private int gridColumnCount = 0;
    /**
     * Runs on every layout pass of the list but recomputes the grid only when the measured width
     * changes. The span count is the width divided by the column width dimension, never less than
     * one. For example, a 1000 px width with 300 px columns gives 3 spans, and a 200 px width
     * still gives 1.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!isAdded()) {
                return;
            }

            final int columnWidthPixels = getResources().getDimensionPixelSize(R.dimen.host_column_width);
            final View view = recyclerView;
            if (view == null) {
                return;
            }
            int viewWidth = view.getMeasuredWidth();
            // The width is unchanged, so the spans already fit. Returning here avoids installing a
            // new lookup on every layout pass.
            if (viewWidth == gridColumnCount) {
                return;
            }

            // This always equals spanCount below. It is the span size given to full-row items, so
            // such an item covers every column.
            int columnsCount = viewWidth / columnWidthPixels;
            columnsCount = columnsCount >= 1 ? columnsCount: 1;

            int spanCount = Math.max(1, viewWidth / columnWidthPixels);
            if (gridLayoutManager != null) {
                gridLayoutManager.setSpanCount(spanCount);
                final int finalColumnsCount = columnsCount;
                // Positions past the adapter's item count, or a list with no adapter, get span
                // size 0. Every other position gets 1 or a full row, depending on its view type.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (recyclerView != null && recyclerView.getAdapter() != null &&
                                recyclerView.getAdapter().getItemCount() > position) {
                            int type = recyclerView.getAdapter().getItemViewType(position);
                            // View type 11 and negative types take the whole row
                            if (type >= 0 && type != 11) {
                                return 1;
                            }
                            return finalColumnsCount;
                        }
                        return 0;
                    }
                });
                // Recorded only when a layout manager exists. A pass that runs before onCreateView
                // sets the manager therefore tries again on the next layout.
                gridColumnCount = viewWidth;
            }
        }
    };

    /**
     * Toggles one row while action mode is active. Multi-key rows (type 2) cannot be selected.
     * When the toggle takes effect, the check listener gets the new state. If that removed the
     * last selected row, selection ends through clearSelection; otherwise invalidate rebuilds the
     * menu.
     */
    private void handleSelectClick(KeyListAdapter.ListItem listItem, int position, ItemCheckListener checkListener) {
        if (listItem.getViewType() == 2) {
            return;
        }
        adapter.setItemAnimationDuration(300L);
        if (adapter.toggleSelection(position)) {
            checkListener.onItemChecked(adapter.isSelected(position), adapter.getItemIdBase());
            if (adapter.getSelectedCount() == 0) {
                clearSelection();
            } else {
                selectionMode.invalidate(this);
            }
        }
    }

    /**
     * Adds every filtered row of the given view type to the selection and never deselects a row
     * already chosen. It works only while action mode is active. A full notifyDataSetChanged
     * covers the many rows that may change, and then the menu is refreshed.
     */
    private void selectAllOfType(int viewHolderType) {
        if (selectionMode.isActive()) {
            for (int i = 0; i < getViewModel().getFilteredContainers().size(); i++) {
                if (getViewModel().getFilteredContainers().get(i).getViewType() == viewHolderType && !adapter.isSelected(i)) {
                    adapter.toggleSelection(i);
                }
            }
            adapter.notifyDataSetChanged();
            selectionMode.invalidate(this);
        }
    }

    /**
     * Finds the row through a hashed string id: the text "identity" followed by the id cast to
     * int, so identity 42 becomes the hash of "identity42". The position that getPositionById
     * returns for that hash is handed to editSelected as a one-item list.
     */
    private void selectIdentity(Identity identity) {
        long intId = ("identity" + (int) identity.getId()).hashCode();
        editSelected(Collections.singletonList(adapter.getPositionById(intId)));
    }

    /**
     * Protected so a subclass can change what a pull does. Here a pull starts a full sync, and
     * onRefreshFinished stops the spinner once the sync flag turns off.
     */
    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return () -> AppComponents.getInstance().getSyncServiceHelper().startFullSync();
    }

    /**
     * Biometric keys and plain keys hash different prefixes, "biometricKey" or "sshKey", followed
     * by the id. The same numeric id therefore gives different row ids for the two kinds.
     */
    private void selectKeyEntry(SshKeyItem sshKeyItem) {
        if (sshKeyItem.getBiometricAlias() != null) {
            long intId = ("biometricKey" + sshKeyItem.getId()).hashCode();
            editSelected(Collections.singletonList(adapter.getPositionById(intId)));
        } else {
            long intId = ("sshKey" + sshKeyItem.getId()).hashCode();
            editSelected(Collections.singletonList(adapter.getPositionById(intId)));
        }
    }

    private void selectMultiKey(SshMultiKeyItem keyItem) {
        multiKeyActions.onKeyItemSelected(keyItem);
    }

    /**
     * Entries are list positions, not key ids, as deleteSelected fills them, and -1 marks slots
     * that hold no key. Each key is queued through deleteKey, and the queue runs once after the
     * loop, so several keys share one execute call. Nothing happens while the deleter has not been
     * created or the array is null.
     */
    private void deleteSshKeys(long[] selectedSshKeys) {
        if (deleteManager != null && selectedSshKeys != null) {
            for (long selectedSshKey : selectedSshKeys) {
                if (selectedSshKey != -1) {
                    SshKeyItem key = getViewModel().getFilteredContainers().get(
                            (int) selectedSshKey).keyItem;
                    deleteManager.deleteKey(key, false, this);
                }
            }
            deleteManager.getDeleteQueue().execute();
        }
    }

    /**
     * Picker-mode hook that returns false here. When it returns true, tapping an identity reports
     * it as picked instead of opening it, touch does not start selection, and the locked-vault
     * editor gets its lock flag.
     */
    protected boolean isIdentityPickerMode() {
        return false;
    }

    /**
     * Picker-mode hook that returns false here. When it returns true, tapping a key reports it as
     * picked, touch does not start selection, and the flag is passed into every generate, paste,
     * import and edit route as the analytics source.
     */
    protected boolean isSshKeyPickerMode() {
        return false;
    }
    /**
     * Refreshes first, so the list reflects changes made while paused, and then subscribes to the
     * event bus. onPause unsubscribes, which keeps the two calls paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshList();
        EventBusProvider.getDefault().register(this);
    }

    /**
     * Shows a toast and stops when external storage is not mounted. Otherwise it opens a chooser
     * for any openable file, and the picked file comes back through importKeyLauncher to
     * onImportKeyResult.
     */
    private void openImportKeyFile() {
        if (isExternalStorageUnavailable()) {
            Toast.makeText(requireContext(), getString(R.string.sd_card_not_available), Toast.LENGTH_LONG).show();
            return;
        }

        String title = getString(R.string.select_file);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*".toLowerCase());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(intent, title);
        importKeyLauncher.launch(chooser);
    }

    /**
     * True for every storage state except MEDIA_MOUNTED, including a read-only mount.
     */
    private boolean isExternalStorageUnavailable() {
        return !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Same flow as openImportKeyFile, except the picked file goes to onImportCertificateResult.
     */
    private void openImportCertificateFile() {
        if (isExternalStorageUnavailable()) {
            Toast.makeText(requireContext(), getString(R.string.sd_card_not_available), Toast.LENGTH_LONG).show();
            return;
        }

        String title = getString(R.string.select_file);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*".toLowerCase());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(intent, title);
        importCertificateLauncher.launch(chooser);
    }

    /**
     * Handles the document created after the share sheet's export action. The key to write is the
     * view model's temporary export model, set earlier by openKeyForExport or
     * onContextMenuItemClick. When that model exists, selection is cleared even if the returned
     * intent or URI is missing. The exporter reports back through onError or onSuccess, and each
     * shows a snackbar.
     */
    private void onExportResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            SshKeyDBModel selectedState = getViewModel().getTempSshKeyDBModelForExport();
            if (selectedState != null) {
                Intent data = result.getData();
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        keyExporter.exportKey(selectedState, uri, new SshKeyExporter.ExportCallback() {
                            @Override
                            public void onError() {
                                showExportFailedToast();
                            }

                            @Override
                            public void onSuccess() {
                                showExportSucceededToast();
                            }
                        });
                    }
                }
                clearSelection();
            }
        }
    }

    private void showExportSucceededToast() {
        SnackbarUtils.INSTANCE.make(requireActivity(), requireView(), R.string.toast_export_sucsses, -1).show();
    }

    private void showExportFailedToast() {
        SnackbarUtils.INSTANCE.make(requireActivity(), requireView(), R.string.toast_export_failed, -1).show();
    }

    /**
     * The vault value from the arguments is passed only when that key is present; otherwise the
     * route gets null. getLong's -1024 default applies only if the stored value under that key is
     * not a long.
     */
    private void openGenerateSshKey() {
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        Long initialEncryptedWith = arguments.containsKey("current_encrypted_with")
                ? Long.valueOf(arguments.getLong("current_encrypted_with", -1024L))
                : null;

        getViewModel().sendFragmentAction(
                new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.GenerateSshKeyRoute(
                        requestId,
                        initialEncryptedWith,
                        isSshKeyPickerMode()
                ))
        );
    }

    /**
     * The parameter shadows the field of the same name. onGenerateFidoKeyClick passes the field,
     * so the analytics event and the route carry the same id.
     */
    private void openGenerateFidoKey(String requestId) {
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        Long initialEncryptedWith = arguments.containsKey("current_encrypted_with")
                ? Long.valueOf(arguments.getLong("current_encrypted_with", -1024L))
                : null;

        getViewModel().sendFragmentAction(
                new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.GenerateFidoKeyRoute(
                        requestId,
                        initialEncryptedWith,
                        isSshKeyPickerMode()
                ))
        );
    }

    /**
     * Derives a public key only when the text is a valid private key that is not encrypted. PuTTY
     * keys go through generateSshKeyFromPuttyKey with an empty passphrase, and other formats
     * through generatePublicFromPrivate. In every other case the editor opens with an empty public
     * key and the raw text as the private key.
     */
    private void openPasteKey(String keyText) {
        String publicKey = "";
        if (Keygen.validatePrivateKeyFormat(keyText) && !Keygen.checkPrivateKeyEncrypted(keyText)) {
            if (Keygen.checkPrivateKeyIsPuttyKey(keyText)) {
                boolean checkPuttyKeyIsEncrypted = Keygen.checkPuttyKeyIsEncrypted(keyText);
                SshKey sshKey = Keygen.generateSshKeyFromPuttyKey(keyText, "", checkPuttyKeyIsEncrypted);
                if (sshKey != null) {
                    publicKey = sshKey.getPublicKey();
                }
            } else {
                publicKey = Keygen.generatePublicFromPrivate(keyText, "");
            }
        }

        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        boolean isFromKeyPicker = arguments.getBoolean("is_from_key_picker", false);
        Long initialEncryptedWith = arguments.containsKey("current_encrypted_with")
                ? Long.valueOf(arguments.getLong("current_encrypted_with", -1024L))
                : null;

        // Sends id 0 with the "paste_key_action" tag, the pasted text as the private key and the
        // derived public key. Label, passphrase and certificate are left empty.
        getViewModel().sendFragmentAction(
                new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditSshKeyRoute(
                        0L,
                        "paste_key_action",
                        "",
                        "",
                        keyText,
                        publicKey,
                        "",
                        initialEncryptedWith,
                        requestId,
                        isSshKeyPickerMode()
                ))
        );
    }

    /**
     * Only the certificate slot carries the text. Nothing is validated here, and the key text and
     * public key stay empty.
     */
    private void openPasteCertificate(String certificateText) {
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        Long initialEncryptedWith = arguments.containsKey("current_encrypted_with")
                ? Long.valueOf(arguments.getLong("current_encrypted_with", -1024L))
                : null;

        getViewModel().sendFragmentAction(
                new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditSshKeyRoute(
                        0L,
                        "paste_certificate_action",
                        "",
                        "",
                        "",
                        "",
                        certificateText,
                        initialEncryptedWith,
                        requestId,
                        isSshKeyPickerMode()
                ))
        );
    }

    /**
     * Receives the results of the conflict screens launched through routerLauncher. Only result
     * code 1001 refreshes the list; every other code, cancel included, leaves it unchanged.
     */
    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == 1001) {
            refreshList();
        }
    }

    /**
     * Parses the picked file into key data and opens the editor with its label, private key and
     * public key. A null parse result, or one without a key model, ends without feedback.
     * requireNonNull sits before the try, so an intent with no URI throws outside it. Unlike the
     * paste paths, a missing vault argument is sent as -1024, not null. Any error while building
     * or sending the route is logged and shown as an import-failed toast.
     */
    protected void onImportKeyResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            EditKeyData data = keyFileParser.parseKey(Objects.requireNonNull(result.getData().getData()), requireContext());
            if (data != null) {
                SshKeyDBModel sshKeyDBModel = data.getSshKeyDBModel();
                if (sshKeyDBModel == null) {
                    return;
                }

                try {
                    Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
                    long initialEncryptedWith = arguments.containsKey("current_encrypted_with")
                            ? arguments.getLong("current_encrypted_with", -1024L)
                            : -1024L;

                    getViewModel().sendFragmentAction(
                            new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditSshKeyRoute(
                                    0L,
                                    "import_key_action",
                                    sshKeyDBModel.getLabel(),
                                    "",
                                    sshKeyDBModel.getPrivateKey(),
                                    sshKeyDBModel.getPublicKey(),
                                    "",
                                    initialEncryptedWith,
                                    requestId,
                                    isSshKeyPickerMode()
                            ))
                    );
                } catch (Throwable th) {
                    ErrorLogger.INSTANCE.log(th);
                    Toast.makeText(requireContext(), getString(R.string.import_failed), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Same shape as onImportKeyResult, but only data.getCertificate() goes into the route, and
     * there is no key model check.
     */
    protected void onImportCertificateResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            EditKeyData data = keyFileParser.parseCertificate(Objects.requireNonNull(result.getData().getData()), requireContext());
            if (data != null) {
                try {
                    Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
                    long initialEncryptedWith = arguments.containsKey("current_encrypted_with")
                            ? arguments.getLong("current_encrypted_with", -1024L)
                            : -1024L;

                    getViewModel().sendFragmentAction(
                            new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditSshKeyRoute(
                                    0L,
                                    "import_certificate_action",
                                    "",
                                    "",
                                    "",
                                    "",
                                    data.getCertificate(),
                                    initialEncryptedWith,
                                    requestId,
                                    isSshKeyPickerMode()
                            ))
                    );
                } catch (Throwable th) {
                    ErrorLogger.INSTANCE.log(th);
                    Toast.makeText(requireContext(), getString(R.string.import_failed), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Loads the key by local id and opens the editor with its stored fields. Only the first
     * attached certificate is passed, or an empty string when there is none, and a null passphrase
     * becomes an empty string. The key's own vault value is used, not the fragment arguments.
     */
    private void openEditSshKey(int itemId) {
        AppComponents components = AppComponents.getInstance();
        SshKeyDBModel itemDB = components.getSshKeyDBAdapter().getItemByLocalId(itemId);
        List<SshCertificateDBModel> certificates = components.getSshCertificateDBAdapter().getCertificatesBySshKeyId(itemDB.getIdInDatabase());
        String certificate = !certificates.isEmpty() ? certificates.get(0).getMaterial() : "";
        String passphrase = itemDB.getPassphrase() == null ? "" : itemDB.getPassphrase();

        getViewModel().sendFragmentAction(
                new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditSshKeyRoute(
                        itemDB.getIdInDatabase(),
                        "edit_key_action",
                        itemDB.getLabel(),
                        passphrase,
                        itemDB.getPrivateKey(),
                        itemDB.getPublicKey(),
                        certificate,
                        itemDB.getEncryptedWith(),
                        requestId,
                        isSshKeyPickerMode()
                ))
        );
    }

    /**
     * Builds the identity menu actions from the inflated menu and sends them to the view model
     * with the selection count. The selection bar shows both.
     */
    private void sendMenuItemsState(Menu menu, ArrayList<KeyListAdapter.ListItem> selectedItems) {
        List actions = IdentityMenuActions.buildIdentityMenuItems(requireContext(), menu);
        getViewModel().sendFragmentAction(
                new KeychainScreenViewModel.FragmentAction.UpdateSelectionMode(
                        new SelectionMode.ActionMode(new ArrayList<>(actions), selectedItems.size())
                )
        );
    }

    /**
     * Acts only when exactly one position is given; null and any other size do nothing. Identities
     * go to identityActions, plain keys to openEditSshKey and biometric keys to
     * openEditSshKeyById. Multi-key rows are ignored.
     */
    public void editSelected(List<Integer> selectedContainers) {
        if (selectedContainers != null && selectedContainers.size() == 1) {
            KeyListAdapter.ListItem selectedItem = getViewModel().getFilteredContainers().get(selectedContainers.get(0));
            if (selectedItem.getViewType() == 0) {
                identityActions.onIdSelected((int) selectedItem.identity.getId());
            } else if (selectedItem.getViewType() == 1) {
                openEditSshKey(selectedItem.keyItem.getId());
            } else if (selectedItem.getViewType() == 3) {
                openEditSshKeyById(selectedItem.keyItem.getId());
            }
        }
    }

    private void openEditSshKeyById(int itemId) {
        openEditBiometricKey(AppComponents.getInstance().getSshKeyDBAdapter().getItemByLocalId(itemId));
    }

    private void openEditBiometricKey(SshKeyDBModel itemDB) {
        List<SshCertificateDBModel> certificates = AppComponents.getInstance().getSshCertificateDBAdapter()
                .getCertificatesBySshKeyId(itemDB.getIdInDatabase());
        String certificate = !certificates.isEmpty() ? certificates.get(0).getMaterial() : "";

        Intent intent = new Intent(requireContext(), FragmentNavigationContainerActivity.class);
        intent.setAction("biometricKeyFlow");
        EditKeyData keyData = new EditKeyData(
                itemDB,
                "",
                certificate,
                (int) itemDB.getIdInDatabase()
        );

        intent.putExtras(
                new ProxyCopier.Builder(keyData, requestId)
                        .build()
                        .toBundle()
        );
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        boolean isFromKeyPickerArgument = arguments.getBoolean("is_from_key_picker", false);
        intent.putExtra("is_from_key_picker", isFromKeyPickerArgument);

        // Navigation goes through the view model with the key's label, public key, date and first
        // certificate. An empty certificate list gives an empty string.
        getViewModel().sendFragmentAction(
                new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditBiometricKeyRoute(
                        itemDB.getIdInDatabase(),
                        itemDB.getLabel(),
                        itemDB.getPublicKey(),
                        itemDB.getDatetime(),
                        certificate,
                        requestId,
                        isSshKeyPickerMode()
                ))
        );
    }

    /**
     * Resolves the view model lazily. The companion's shared instance comes first, and only when
     * that is null is one taken from a ViewModelProvider scoped to this fragment. The field caches
     * the result, so later calls and the adapter built over its list all use the same instance.
     */
    protected KeychainScreenViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = KeychainScreenViewModel.Companion.getInstance();
            if (viewModel == null) {
                viewModel = new ViewModelProvider(this).get(KeychainScreenViewModel.class);
            }
        }
        return viewModel;
    }

    /**
     * Hides the custom overflow entry when its submenu has no visible items, so an empty overflow
     * never shows.
     */
    private void updateOverflowMenuVisibility(Menu menu) {
        MenuItem customOverflowItem = menu.findItem(R.id.custom_overflow_item);
        if (customOverflowItem != null) {
            Menu customOverflowSubMenu = customOverflowItem.getSubMenu();
            if (customOverflowSubMenu != null) {
                customOverflowItem.setVisible(customOverflowSubMenu.hasVisibleItems());
            }
        }
    }

    /**
     * Assigns recyclerView, so it must run before onCreateView sets the layout manager and adds
     * the layout listener. Item animations are turned off. The tablet supplier reads the session
     * helper's current layout flag each time the adapter asks.
     */
    private void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);

        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);
        recyclerView.addItemDecoration(new GridSpacingDecoration(horizontalSpacing, verticalSpacing));

        adapter = new KeyListAdapter(getViewModel().getFilteredContainers(), this);
        adapter.setTabletLayoutSupplier(() -> SessionManager.getInstance()
                .terminalSessionHelper.isTabletLayout().getValue());
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Action mode callback that rebuilds the selection menu, and it returns early when nothing is
     * selected. The floating button switches to send mode only when exactly one plain or biometric
     * key is selected. actionMenuHelper binds the menu to the selected positions, and its callback
     * pushes the resulting menu state to the view model.
     */
    @Override
    public void onAttached() {
        Menu menu = new MenuBuilder(requireContext());
        requireActivity().getMenuInflater().inflate(getSelectionMenu(), menu);
        List<Integer> ids = adapter.getSelectedPositions();
        if (ids.isEmpty()) {
            return;
        }
        ArrayList<KeyListAdapter.ListItem> selectedItems = new ArrayList<>();
        for (int id : ids) {
            selectedItems.add(getViewModel().getFilteredContainers().get(id));
        }
        if (selectedItems.size() == 1) {
            if (selectedItems.get(0).getViewType() == 1
                    || selectedItems.get(0).getViewType() == 3) {
                getViewModel().updateIsFabSend(true);
            } else {
                getViewModel().updateIsFabSend(false);
            }
        } else {
            getViewModel().updateIsFabSend(false);
        }

        menu.setGroupVisible(R.id.menu_group_individual, true);
        updateOverflowMenuVisibility(menu);
        actionMenuHelper.setContainers(getViewModel().getFilteredContainers());
        actionMenuHelper.bind(getViewLifecycleOwner(), menu, ids, () -> {
            sendMenuItemsState(menu, selectedItems);
        });
    }

    @Override
    public void onStarted() {
    }

    /**
     * Ends selection through onActionModeFinished.
     */
    @Override
    public void onResumed() {
        onActionModeFinished();
    }

    /**
     * Returns the view model to base mode. clearSelection runs first. If the adapter still reports
     * selected rows afterwards, they are deselected with a full redraw. The send button is reset
     * last.
     */
    public void onActionModeFinished() {
        clearSelection();
        getViewModel().sendFragmentAction(
                new KeychainScreenViewModel.FragmentAction.UpdateSelectionMode(SelectionMode.BaseMode.INSTANCE));
        if (adapter.getSelectedCount() > 0) {
            adapter.deselectAll();
            adapter.notifyDataSetChanged();
        }
        getViewModel().updateIsFabSend(false);
    }

    /**
     * On tablets a long press acts like a tap. On phones it starts action mode with the pressed
     * row selected when no selection is active, and acts like a tap otherwise. It always returns
     * true, so the press is consumed.
     */
    @Override
    public boolean onContainerLongClick(int position, ItemCheckListener checkListener) {
        if (adapter.isTabletLayout()) {
            onContainerClick(position, checkListener);
        } else if (!selectionMode.isActive()) {
            if (adapter.toggleSelection(position)) {
                checkListener.onItemChecked(adapter.isSelected(position), adapter.getItemIdBase());
                selectionMode.start(this);
            }
        } else {
            onContainerClick(position, checkListener);
        }
        return true;
    }

    /**
     * Checks modes in a fixed order: identity picker, key picker, tablet layout, active selection,
     * then plain tap. In picker modes, rows of other types are ignored. On tablets the row's
     * identity, key or multi-key is opened, in that order of precedence. A plain tap is debounced
     * and needs both helpers created in onCreate.
     */
    @Override
    public void onContainerClick(int position, ItemCheckListener checkListener) {
        KeyListAdapter.ListItem item = getViewModel().getFilteredContainers().get(position);
        if (isIdentityPickerMode()) {
            if (item.getViewType() == 0) {
                getViewModel().sendFragmentAction(
                        new KeychainScreenViewModel.FragmentAction.IdentityPicked(item.identity.getId()));
            }
        } else if (isSshKeyPickerMode()) {
            if (item.getViewType() == 1 ||
                    item.getViewType() == 3) {
                getViewModel().sendFragmentAction(
                        new KeychainScreenViewModel.FragmentAction.SshKeyPicked(item.keyItem.getId()));
            }
        } else if (adapter.isTabletLayout()) {
            Identity identity = item.identity;
            if (identity != null) {
                selectIdentity(identity);
                return;
            }
            SshKeyItem keyItem = item.keyItem;
            if (keyItem != null) {
                selectKeyEntry(keyItem);
                return;
            }
            SshMultiKeyItem multiKeyItem = item.multiKeyItem;
            if (multiKeyItem != null) {
                selectMultiKey(multiKeyItem);
            }
        } else if (selectionMode.isActive()) {
            handleSelectClick(item, position, checkListener);
        } else {
            if (isClickAllowed() && identityActions != null && multiKeyActions != null) {
                if (item.getViewType() == 0) {
                    selectIdentity(item.identity);
                } else if (item.getViewType() == 1) {
                    // With a navigation rail the key opens in its editor; otherwise the share flow
                    // starts through openKeyForExport. The analytics flag is false for plain keys
                    // and true for biometric ones.
                    if (getViewModel().isNavigationTypeRail()) {
                        selectKeyEntry(item.keyItem);
                    } else {
                        Analytics.getInstance().sendKeyClicked(false);
                        openKeyForExport(item);
                    }
                } else if (item.getViewType() == 3) {
                    if (getViewModel().isNavigationTypeRail()) {
                        selectKeyEntry(item.keyItem);
                    } else {
                        Analytics.getInstance().sendKeyClicked(true);
                        openKeyForExport(item);
                    }
                } else if (item.getViewType() == 2) {
                    selectMultiKey(item.multiKeyItem);
                }
            }
        }
    }

    /**
     * Returns false in either picker mode. Otherwise an unselected row is handled as a long press,
     * which may start selection, and an already selected row is left alone. Both of those cases
     * return true.
     */
    @Override
    public boolean onContainerTouch(int position, Point point, ItemCheckListener checkListener) {
        if (isIdentityPickerMode() || isSshKeyPickerMode()) {
            return false;
        }

        if (!adapter.isSelected(position)) {
            onContainerLongClick(position, checkListener);
        }
        return true;
    }

    public void onKeychainShown() {
        Analytics.getInstance().sendScreenShown(ScreenSource.KEYCHAIN);
    }

    /**
     * Loads the stored key into the view model's temporary export model, which the share sheet and
     * the export callbacks read later. If there is no public key, no stored passphrase and the
     * private key is encrypted, the user is asked for the passphrase. A stored public key opens
     * the share sheet directly. An unencrypted key with no public key gets one derived through
     * KeyImporter. An encrypted key with a stored passphrase and no public key matches none of
     * these branches.
     */
    private void openKeyForExport(KeyListAdapter.ListItem item) {
        SshKeyItem keyItem = item.keyItem;

        DbAdapterAbstract adapter = AppComponents.getInstance().getSshKeyDBAdapter();

        SshKeyDBModel keyModel = (SshKeyDBModel) adapter.getItemByLocalId(keyItem.getId());
        getViewModel().setTempSshKeyDBModelForExport(keyModel);
        String publicKey = getViewModel().getTempSshKeyDBModelForExport().getPublicKey();
        String privateKey = getViewModel().getTempSshKeyDBModelForExport().getPrivateKey();
        String passphrase = getViewModel().getTempSshKeyDBModelForExport().getPassphrase();

        boolean isPublicKeyEmpty = TextUtils.isEmpty(publicKey);
        boolean isPasswordEmpty = TextUtils.isEmpty(passphrase);
        boolean isKeyEncrypted = false;
        boolean isPuttyKeyEncrypted = false;
        // PuTTY keys and other formats use different encryption checks, so at most one of the two
        // flags can be true.
        if (Keygen.checkPrivateKeyIsPuttyKey(privateKey)) {
            isPuttyKeyEncrypted = Keygen.checkPuttyKeyIsEncrypted(privateKey);
        } else {
            isKeyEncrypted = Keygen.checkPrivateKeyEncrypted(privateKey);
        }

        if (isPublicKeyEmpty && isPasswordEmpty && (isKeyEncrypted || isPuttyKeyEncrypted)) {
            promptForPassphrase();
        } else if (!isPublicKeyEmpty) {
            showShareSheet(keyItem.getEncryptedWith());
        } else if (!isKeyEncrypted && !isPuttyKeyEncrypted) {
            KeyImporter importer = new KeyImporter();
            importer.importKey(privateKey, "", sshKey -> onPublicKeyResolved(item, sshKey));
        }
    }

    /**
     * The dialog flag is true when the key is not shared, or when the stored rights allow editing
     * shared keys. Choosing a key sets its public key on the temporary model. The passphrase and
     * the redetected key type are saved through the API adapter only when the user asked to keep
     * the passphrase and gave one. The share sheet opens in either case, and cancel does nothing.
     */
    private void promptForPassphrase() {
        boolean teamViewActive = !getViewModel().getTempSshKeyDBModelForExport().isShared()
                || TermiusStorage.getInstance().hasSharedKeyEditRights();
        PublicKeyDialog publicKeyDialog = new PublicKeyDialog(teamViewActive);
        publicKeyDialog.show(requireActivity(), getViewModel().getTempSshKeyDBModelForExport().getPrivateKey(),
                new PublicKeyDialog.PublicKeyCallback() {
                    @Override
                    public void onKeySelected(SshKey key, String passphrase, boolean persistPassphrase) {
                        getViewModel().getTempSshKeyDBModelForExport().setPublicKey(key.getPublicKey());
                        if (persistPassphrase && passphrase != null) {
                            String keyType = new KeyTypeDetector().detect(getViewModel().getTempSshKeyDBModelForExport().getKeyType(), getViewModel().getTempSshKeyDBModelForExport().getPrivateKey());
                            getViewModel().getTempSshKeyDBModelForExport().setPassphrase(passphrase);
                            getViewModel().getTempSshKeyDBModelForExport().setKeyType(keyType);
                            AppComponents.getInstance().getSshKeyApiAdapter().putItem(getViewModel().getTempSshKeyDBModelForExport());
                        }
                        showShareSheet(getViewModel().getTempSshKeyDBModelForExport().getEncryptedWith());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void showUnknownKeyFormatDialog() {
        (new DialogBuilder(getActivity()))
                .setMessage(R.string.unable_to_share_public_key_of_unknown_key_format)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Every action dismisses the sheet first. Share, copy and both host selector actions clear the
     * selection afterwards. Export does not: onExportResult still needs the temporary model when
     * the document comes back, and the label plus ".pub" becomes the suggested file name.
     */
    private void showShareSheet(Long encryptedWith) {
        ShareSshKeyBottomSheet shareSheet = new ShareSshKeyBottomSheet(false,
                getViewModel().getTempSshKeyDBModelForExport().getLabel(), encryptedWith);
        shareSheet.show(requireActivity().getSupportFragmentManager(), "ShareSshKeyModalActionBottomSheet");
        shareSheet.setListener(new ShareSshKeyBottomSheet.Listener() {
            @Override
            public void onShareClick() {
                shareSheet.dismiss();
                // Falls back to an empty string when the temporary model has been reset, so the
                // send intent always gets text.
                String publicKey = getViewModel().getTempSshKeyDBModelForExport() != null
                        ? getViewModel().getTempSshKeyDBModelForExport().getPublicKey()
                        : "";
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, publicKey);
                startActivity(Intent.createChooser(intent, "Email:"));
                clearSelection();
            }

            @Override
            public void onCopyClick() {
                shareSheet.dismiss();
                clipboardHelper.copyText("public key", getViewModel().getTempSshKeyDBModelForExport().getPublicKey());
                clearSelection();
            }

            @Override
            public void onExportClick() {
                shareSheet.dismiss();
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setTypeAndNormalize("*/*");
                intent.putExtra(Intent.EXTRA_TITLE, getViewModel().getTempSshKeyDBModelForExport().getLabel() + ".pub");
                exportKeyLauncher.launch(intent);
            }

            @Override
            public void onOpenKeyHostSelector() {
                shareSheet.dismiss();
                openKeyHostSelectorForKey();
                clearSelection();
            }

            @Override
            public void onOpenKeyHostSelectorWithHost() {
                shareSheet.dismiss();
                openKeyHostSelectorForKeyWithHost();
                clearSelection();
            }
        });
    }

    /**
     * Puts the key id in the second slot and null in the first; openKeyHostSelectorForKeyWithHost
     * swaps the two. A key with no vault value is sent as -1024, and the biometric flag is set
     * when the key has a biometric alias.
     */
    private void openKeyHostSelectorForKey() {
        SshKeyDBModel keyModel = getViewModel().getTempSshKeyDBModelForExport();
        if (keyModel != null) {
            Long encryptedWithForKey = keyModel.getEncryptedWith();
            Long encryptedWith = encryptedWithForKey != null ? encryptedWithForKey : Long.valueOf(-1024L);
            getViewModel().sendFragmentAction(
                    new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.KeyHostSelectorRoute(
                            null,
                            keyModel.getIdInDatabase(),
                            keyModel.getBiometricAlias() != null,
                            encryptedWith
                    ))
            );
        }
    }

    private void openKeyHostSelectorForKeyWithHost() {
        SshKeyDBModel keyModel = getViewModel().getTempSshKeyDBModelForExport();
        if (keyModel != null) {
            Long encryptedWithForKeyWithHost = keyModel.getEncryptedWith();
            Long encryptedWith = encryptedWithForKeyWithHost != null ? encryptedWithForKeyWithHost : Long.valueOf(-1024L);
            getViewModel().sendFragmentAction(
                    new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.KeyHostSelectorRoute(
                            keyModel.getIdInDatabase(),
                            null,
                            keyModel.getBiometricAlias() != null,
                            encryptedWith
                    ))
            );
        }
    }

    /**
     * KeyImporter callback. It stores the derived public key on the temporary model, then shows
     * the share sheet, or an unknown-format dialog when the derived key is empty.
     */
    private Unit onPublicKeyResolved(KeyListAdapter.ListItem item, SshKey sshKey) {
        getViewModel().getTempSshKeyDBModelForExport().setPublicKey(sshKey.getPublicKey());
        if (!TextUtils.isEmpty(sshKey.getPublicKey())) {
            showShareSheet(item.keyItem.getEncryptedWith());
        } else {
            showUnknownKeyFormatDialog();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        disposables.release();
        super.onDestroyView();
    }

    /**
     * Stores the flag in the view model before refreshing, so updateList sees the new search
     * state.
     */
    public void onSearchStateChanged(boolean isActive) {
        getViewModel().setSearchActive(isActive);
        refreshList();
    }

    /**
     * Finishes action mode, then refreshes the list. Callers that need the selected positions read
     * them before calling this, as onVaultSelected and onSetupTeamVaultClick do.
     */
    public void clearSelection() {
        selectionMode.finish(this);
        refreshList();
    }

    /**
     * Builds two arrays the size of the selection, fills both with -1, then writes identity ids
     * into one and key list positions into the other. For example, selected positions 2 (identity
     * id 7) and 5 (a key) give identities [7, -1] and keys [-1, 5]. Keys are deleted first through
     * the deleter's queue, then identities with sync, and then the list is refreshed. The item
     * animation duration is set to zero before any of this.
     */
    public void deleteSelected() {
        List<Integer> selectedItems = adapter.getSelectedPositions();
        if (selectedItems.isEmpty()) {
            return;
        }

        adapter.setItemAnimationDuration(0L);
        long[] selectedIdentities = new long[selectedItems.size()];
        long[] selectedSshKeys = new long[selectedItems.size()];

        for (int i = 0; i < selectedItems.size(); i++) {
            selectedIdentities[i] = -1;
            selectedSshKeys[i] = -1;

            int selectedPosition = selectedItems.get(i);
            if (getViewModel().getFilteredContainers().get(selectedPosition).getViewType() == 0) {
                selectedIdentities[i] = getViewModel().getFilteredContainers().get(selectedPosition).identity.getId();
            } else if (getViewModel().getFilteredContainers().get(selectedPosition).getViewType() == 1
                    || getViewModel().getFilteredContainers().get(selectedPosition).getViewType() == 3) {
                selectedSshKeys[i] = selectedPosition;
            }
        }

        deleteSshKeys(selectedSshKeys);

        identityActions.deleteItemsWithSync(selectedIdentities, this);

        refreshList();
    }

    /**
     * Uses the identities menu while selection is active and the bottom bar menu otherwise.
     * getIdentitiesMenuRes is public, so a subclass can swap the selection menu.
     */
    private int getSelectionMenu() {
        if (selectionMode.isActive()) {
            return getIdentitiesMenuRes();
        }
        return R.menu.keychain_bottom_app_bar;
    }

    public int getIdentitiesMenuRes() {
        return R.menu.identities_menu;
    }

    /**
     * The Activity Result API requires the four launchers to be registered here, before the
     * fragment is started. Compose actions from the view model are collected first. The helper
     * block runs only when both action helpers are null. The deleter it creates posts
     * UpdateIdentityEvent once deletions finish, so onUpdateIdentityEvent refreshes the list.
     * Picker modes and the target vault are also copied into the view model.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeychainFragmentKotlinExtensionKt.collectEventFlow(this, getViewModel().getComposeActions());
        exportKeyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onExportResult(result));
        importKeyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onImportKeyResult(result));
        importCertificateLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onImportCertificateResult(result));
        keyExporter = new SshKeyExporter(CoroutineDispatchers.getBackground(), TermiusApplication.getAppContext().getContentResolver(), ErrorLogger.INSTANCE);
        routerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onEditResult(result));

        if (identityActions == null && multiKeyActions == null) {
            identityActions = new IdentityDeleter(
                    AppComponents.getInstance().getIdentityApiAdapter(),
                    new HistoryDeletedItemLastIdInteractor(AppComponents.getInstance().getIdentityDBAdapter()),
                    AppComponents.getInstance().getIdentityDBAdapter()
            ) {
                // This override opens the identity editor route for the given identity.
                @Override
                public void deleteIdentity(Identity identity) {
                    getViewModel().sendFragmentAction(
                            new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditIdentityRoute(identity.getId(), null, isIdentityPickerMode()))
                    );
                }
            };

            multiKeyActions = new SshKeyItemListener() {
                @Override
                public void onKeyItemSelected(SshMultiKeyItem item) {
                    getViewModel().sendFragmentAction(
                            new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditMultiKeyRoute(
                                    item.getId(),
                                    item.getName(),
                                    item.getUsername(),
                                    item.getType(),
                                    item.getEncryptedWith()
                            ))
                    );
                }
            };

            deleteManager = new SshKeyDeleter(new DialogBuilder(requireContext()));
            deleteManager.setOnDeletedListener(() -> EventBusProvider.getDefault().post(new UpdateIdentityEvent()));
            getViewModel().setIdentityPicker(isIdentityPickerMode());
            getViewModel().setSshKeyPicker(isSshKeyPickerMode());
            getViewModel().setTargetEncryptedWith(getTargetEncryptedWith());
        }
    }
    /**
     * Inflates the grid layout and puts the swipeable list and the empty views into its content
     * frame. setupRecyclerView must run before recyclerView is used below. The grid starts with
     * one span, and the global layout listener raises that once the width is measured. The sync
     * flag is observed with the view lifecycle, so the spinner stops when a sync ends.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.grid_view_layout, container, false);

        KeychainFragmentKotlinExtensionKt.initEmptyViews(this, inflater, inflater.inflate(R.layout.swipable_recycler_fragment,
                        view.findViewById(R.id.content_frame)), emptyStateHolder,
                this::onBackToPersonalVault);
        setupRecyclerView(view);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshHelper.applyStyle(swipeRefreshLayout);
        swipeRefreshLayout.setSwipeableChildren(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(createRefreshListener());

        gridLayoutManager = new GridLayoutManager(requireActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);


        TermiusStorage.getInstance()
                .getSyncInProgress()
                .observe(getViewLifecycleOwner(),
                        isSyncInProcess -> onRefreshFinished(isSyncInProcess));
        return view;
    }

    /**
     * Uses the field directly. onCreate has already filled it through getViewModel by the time the
     * empty view can call this.
     */
    private Unit onBackToPersonalVault() {
        viewModel.onBackToPersonalVaultClick();
        return Unit.INSTANCE;
    }

    /**
     * Null counts as not syncing. A true value leaves the spinner as it is.
     */
    private void onRefreshFinished(Boolean isRefreshing) {
        if (isRefreshing == null || !isRefreshing) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Binds the filtered list flow to the adapter and the empty-state flow to its holder. The
     * adapter was created in onCreateView, which runs before this.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KeychainFragmentKotlinExtensionKt.bindKeychainScreen(this, getViewModel().getFilteredItems(), getViewModel(), adapter);
        KeychainFragmentKotlinExtensionKt.collectEmptyStateFlow(this, getViewModel().getEmptyScreenStateFlow(), emptyStateHolder);
    }

    public int getEmptyHintRes() {
        return R.string.empty_hint_ssh_keychain;
    }

    /**
     * Every refresh path goes through the view model's updateList. The adapter then follows the
     * list binding set up in onViewCreated.
     */
    public void refreshList() {
        getViewModel().updateList();
    }

    /**
     * Sends the copy or move finished event under the current wizard id. It sends nothing when the
     * mode string maps to no vault action. The entity type is taken from whatever is selected at
     * call time, which may be nothing.
     */
    private void startVaultAction(String mode) {
        VaultWizardAnalytics.Companion vaultWizardStarted = VaultWizardAnalytics.Companion;
        VaultAction source = vaultWizardStarted.toVaultAction(mode);
        if (source == null) {
            return;
        }

        List<SyncableModel> selectedEntities = getSelectedEntities(adapter.getSelectedPositions());
        VaultEntityType selectedEntityType = vaultWizardStarted.toEntityType(selectedEntities);
        VaultCopyMoveFinished event = new VaultCopyMoveFinished(
                source,
                getViewModel().getVaultWizardId(),
                selectedEntityType,
                VaultActionSource.CONTEXT_MENU
        );

        Analytics.getInstance().sendVaultCopyMoveFinished(event);
    }

    /**
     * Makes a new wizard id before looking at the selection, so the id changes even when no event
     * is sent afterwards. The origin comes from the first selected entity's vault value only, and
     * the destination from the flag.
     */
    private void startVaultWizard(String mode, boolean isPrivateVaultTransition) {
        VaultWizardAnalytics.Companion vaultWizardStarted = VaultWizardAnalytics.Companion;
        VaultAction source = vaultWizardStarted.toVaultAction(mode);
        if (source == null) {
            return;
        }

        getViewModel().setVaultWizardId(UUID.randomUUID().toString());
        List<SyncableModel> selectedEntities = getSelectedEntities(adapter.getSelectedPositions());
        if (selectedEntities.isEmpty()) {
            return;
        }

        SyncableModel entity = selectedEntities.get(0);
        VaultDestination destination = vaultWizardStarted.toDestination(isPrivateVaultTransition);
        VaultOrigin fromEntityType = vaultWizardStarted.toOrigin(entity.getEncryptedWith());
        VaultEntityType selectedEntityType = vaultWizardStarted.toEntityType(selectedEntities);

        VaultCopyMoveStarted vaultCopyMoveStarted = new VaultCopyMoveStarted(
                source,
                VaultActionSource.CONTEXT_MENU,
                selectedEntityType,
                getViewModel().getVaultWizardId(),
                destination,
                fromEntityType
        );

        Analytics.getInstance().sendVaultCopyMoveStarted(vaultCopyMoveStarted);
    }

    /**
     * Exactly one selected position counts; zero is not single.
     */
    private boolean isSingleSelection() {
        return adapter.getSelectedPositions().size() == 1;
    }

    /**
     * For example, with the 400 ms gap and a last accepted click at 1000, a click at 1300 gives
     * 300 and is rejected, with lastClickTime staying at 1000. A click at 1401 gives 401 and is
     * accepted. Rejected clicks do not push the window forward.
     */
    private boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        boolean enoughTimePassed = currentTime - lastClickTime > CLICK_DEBOUNCE_MS;

        if (enoughTimePassed) {
            lastClickTime = currentTime;
        }

        return enoughTimePassed;
    }

    /**
     * Counts every row in the filtered list, not only the selected ones: identities, keys with a
     * biometric alias, and other keys. The last count passed comes from the certificate adapter's
     * non-deleted items.
     */
    private void sendSelectionAnalytics(KeychainEventType eventType, KeyType keyType) {
        int totalIdentities = AppComponents.getInstance().getSshCertificateDBAdapter().getItemsCountWhichNotDeleted();
        int selectedBiometricKeys = 0;
        int selectedIdentities = 0;
        int selectedSshKeys = 0;

        for (KeyListAdapter.ListItem item : getViewModel().getFilteredContainers()) {
            if (item.identity != null) {
                selectedIdentities++;
            } else if (item.keyItem != null && item.keyItem.getBiometricAlias() != null) {
                selectedBiometricKeys++;
            } else if (item.keyItem != null) {
                selectedSshKeys++;
            }
        }

        Analytics.getInstance().sendKeychainItemsCount(selectedBiometricKeys, selectedIdentities, selectedSshKeys, eventType, keyType, totalIdentities);
    }

    @Override
    public void onSyncChosen(KeychainEventType eventType, KeyType keyType) {
        sendSelectionAnalytics(eventType, keyType);
    }

    /**
     * Opens the PF conflicts screen when the checker finds PF conflicts, and the ordinary
     * conflicts screen otherwise. A null target vault becomes -1 in the extras.
     */
    private void startConflictsFlow(List sourceEntities, ConflictsResult targetTeam, Long targetEncryptedWith, String ways) {
        ConflictsArgData[] conflictsData = VaultArgsMapper.Companion.toConflictsArgs(targetTeam);
        boolean hasPfConflicts = conflictsChecker.hasPfConflicts(conflictsData);

        long targetTeamId = targetEncryptedWith == null ? -1L : targetEncryptedWith;
        SourceEntitiesArgData[] selectedSource = VaultArgsMapper.Companion.toSourceArgs(sourceEntities);

        if (hasPfConflicts) {
            openPfConflicts(targetTeamId, ways, conflictsData, selectedSource);
        } else {
            openOrdinaryConflicts(targetTeamId, ways, conflictsData, selectedSource);
        }
    }

    /**
     * Launched through routerLauncher, so its result reaches onEditResult. It sends -1 as the
     * drag-and-drop target, "context_menu" as the way to move, and the current wizard id.
     */
    private void openOrdinaryConflicts(
            long targetTeamId,
            String ways,
            ConflictsArgData[] conflictsData,
            SourceEntitiesArgData[] selectedSource
    ) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showOrdinaryConflictsScreen");
        intent.putExtra("sourceData", selectedSource);
        intent.putExtra("conflictsData", conflictsData);
        intent.putExtra("targetEncryptedWith", targetTeamId);
        intent.putExtra("credentialsMode", ways);
        intent.putExtra("targetDragAndDropIdArg", -1L);
        intent.putExtra("wizardId", getViewModel().getVaultWizardId());
        intent.putExtra("wayToMove", "context_menu");
        routerLauncher.launch(intent);
    }

    /**
     * Same extras as openOrdinaryConflicts, plus ordinaryConflictsResolveMethod set to "No
     * conflicts" and a different action.
     */
    private void openPfConflicts(
            long targetTeamId,
            String ways,
            ConflictsArgData[] conflictsData,
            SourceEntitiesArgData[] selectedSource
    ) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showPFConflictsScreen");
        intent.putExtra("ordinaryConflictsResolveMethod", "No conflicts");
        intent.putExtra("sourceData", selectedSource);
        intent.putExtra("conflictsData", conflictsData);
        intent.putExtra("targetEncryptedWith", targetTeamId);
        intent.putExtra("credentialsMode", ways);
        intent.putExtra("targetDragAndDropIdArg", -1L);
        intent.putExtra("wizardId", getViewModel().getVaultWizardId());
        intent.putExtra("wayToMove", "context_menu");
        routerLauncher.launch(intent);
    }

    /**
     * A fresh flow id ties the opened analytics event to the setup flow started with the given
     * identifiers.
     */
    private void openSetupTeamVault(List<TypedEntityIdentifier> identifiers, TeamVaultSetupSource source) {
        String flowId = UUID.randomUUID().toString();
        analytics.sendSetupTeamVaultOpened(source, flowId);
        NavigationPopUpWhenLargeActivity.Companion.start(requireActivity(),
                new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                        new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(identifiers,
                                flowId)));
    }

    /**
     * The analytics source depends on the selection. Nothing selected gives VAULT_PICKER, one item
     * gives the keychain context menu with an SSH key or identity entity, and several give the
     * multiselect values. Identifiers are read before clearSelection runs.
     */
    @Override
    public void onSetupTeamVaultClick() {
        TeamVaultSetupSource source = TeamVaultSetupSource.VAULT_PICKER;
        List<TypedEntityIdentifier> identifiers = getSelectedTypedIdentifiers();
        if (!identifiers.isEmpty()) {
            source = TeamVaultSetupSource.CONTEXT_MULTISELECT_KEYCHAIN;
            ContextMenuSource menuSource = ContextMenuSource.KEYCHAIN_MULTIMINUSSELECT_CONTEXT_MENU;
            ContextMenuEntity menuEntity = ContextMenuEntity.KEYCHAIN_MULTIMINUSSELECT;
            if (identifiers.size() == 1) {
                TypedEntityIdentifier identifier = identifiers.get(0);
                source = TeamVaultSetupSource.CONTEXT_KEYCHAIN;
                menuSource = ContextMenuSource.KEYCHAIN_CONTEXT_MENU;
                if (identifier.getType() == SshKeyDBModel.class) {
                    menuEntity = ContextMenuEntity.SSH_KEY;
                } else if (identifier.getType() == IdentityDBModel.class) {
                    menuEntity = ContextMenuEntity.IDENTITY;
                }
            }
            analytics.sendContextMenuAction(menuSource, menuEntity);
        }
        clearSelection();
        openSetupTeamVault(identifiers, source);
    }

    /**
     * Maps positions to stored models. Any row with a key item yields its key model, biometric
     * keys included. Rows with neither an identity nor a key item yield nothing, and models
     * missing from the database are skipped.
     */
    private List<SyncableModel> getSelectedEntities(List<Integer> selectedIds) {
        List<SyncableModel> entities = new ArrayList<>();
        for (int id : selectedIds) {
            KeyListAdapter.ListItem listItem = getViewModel().getFilteredContainers().get(id);
            if (listItem.identity != null) {
                long identityId = listItem.identity.getId();
                SyncableModel identity = identityDbAdapter.getItemByLocalId(identityId);
                if (identity != null) {
                    entities.add(identity);
                }
            } else if (listItem.keyItem != null) {
                long sshKeyId = listItem.keyItem.getId();
                SyncableModel sshKey = sshKeyDbAdapter.getItemByLocalId(sshKeyId);
                if (sshKey != null) {
                    entities.add(sshKey);
                }
            }
        }

        return entities;
    }

    /**
     * Chooses by view type, so only identities (0) and plain keys (1) are included; biometric keys
     * (3) are not, unlike in getSelectedEntities. Each identifier pairs the database id with the
     * model's runtime class, which onSetupTeamVaultClick compares against the model classes.
     */
    private List<TypedEntityIdentifier> getSelectedTypedIdentifiers() {
        List<TypedEntityIdentifier> identifiers = new ArrayList<>();
        for (int id : adapter.getSelectedPositions()) {
            KeyListAdapter.ListItem listItem = getViewModel().getFilteredContainers().get(id);
            if (listItem.getViewType() == 0) {
                long identityId = listItem.identity.getId();
                SyncableModel identity = identityDbAdapter.getItemByLocalId(identityId);
                if (identity == null) {
                    continue;
                }
                identifiers.add(new TypedEntityIdentifier(identity.getIdInDatabase(), identity.getClass()));
            } else if (listItem.getViewType() == 1) {
                long sshKeyId = listItem.keyItem.getId();
                SyncableModel sshKey = sshKeyDbAdapter.getItemByLocalId(sshKeyId);
                if (sshKey == null) {
                    continue;
                }
                identifiers.add(new TypedEntityIdentifier(sshKey.getIdInDatabase(), sshKey.getClass()));
            }
        }

        return identifiers;
    }

    /**
     * Null-aware equality, so two nulls count as the same vault.
     */
    private boolean isSameEncryptedWith(Long sourceEntitiesTeamId, Long teamId) {
        return Objects.equals(sourceEntitiesTeamId, teamId);
    }

    /**
     * Returns the identity's vault value, else the key item's, else null.
     */
    private Long getEncryptedWithFor(KeyListAdapter.ListItem item) {
        if (item.identity != null) {
            return item.identity.getEncryptedWith();
        } else if (item.keyItem != null) {
            return item.keyItem.getEncryptedWith();
        }

        return null;
    }

    /**
     * Compares every listed row against the reference value, null-aware, and skips rows with
     * neither an identity nor a key item. For example, reference 5 with rows 5 and null gives
     * false, while reference null with rows null and null gives true. The loop continues after a
     * mismatch, which does not change the result.
     */
    private boolean allShareSameEncryption(List<Integer> mergedChainIds, Long encryptedWithFor) {
        boolean sameEncryption = true;
        for (int i = 0; i < mergedChainIds.size(); i++) {
            KeyListAdapter.ListItem chainListItem = getViewModel().getFilteredContainers().get(mergedChainIds.get(i));
            Identity identity = chainListItem.identity;
            if (identity != null) {
                if (encryptedWithFor == null ? identity.getEncryptedWith() != null
                        : !encryptedWithFor.equals(identity.getEncryptedWith())) {
                    sameEncryption = false;
                }
            } else if (chainListItem.keyItem != null) {
                if (encryptedWithFor == null ? chainListItem.keyItem.getEncryptedWith() != null
                        : !encryptedWithFor.equals(chainListItem.keyItem.getEncryptedWith())) {
                    sameEncryption = false;
                }
            }
        }
        return sameEncryption;
    }

    /**
     * Needs at least one selected position, because the first row's vault value is the starting
     * point. With one row the selector opens with that value. With several it is kept only when
     * all rows agree; otherwise -1 is passed.
     */
    private void copyOrMoveToVault(List<Integer> selectedIds, String ways) {
        Long currentEncWith = getEncryptedWithFor(getViewModel().getFilteredContainers().get(selectedIds.get(0)));
        if (isSingleSelection()) {
            showVaultSelector(currentEncWith, ways);
            return;
        }

        boolean sameEncryption = allShareSameEncryption(selectedIds, currentEncWith);
        showVaultSelector(!sameEncryption ? Long.valueOf(-1L) : currentEncWith, ways);
    }

    /**
     * Keeps the sheet in bottomSheetDialog so the conflict and move callbacks can close or notify
     * it. This fragment receives the sheet's callbacks.
     */
    private void showVaultSelector(Long encryptedWithForIdentity, String ways) {
        bottomSheetDialog = new EditorVaultSelectorBottomSheet(VaultArgsMapper.Companion.toSelectorArgs(encryptedWithForIdentity, ways), false, this);
        bottomSheetDialog.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    @Override
    public void onVaultSelectorCanceled() {
    }

    /**
     * Closes the selector before the conflict screens start.
     */
    @Override
    public void onConflictsFound(List sourceEntities, ConflictsResult targetTeam, Long targetEncryptedWith, String wizard) {
        dismissBottomSheet();
        startConflictsFlow(sourceEntities, targetTeam, targetEncryptedWith, wizard);
    }

    /**
     * Notifies the sheet if one is still held, then sends the move finished event.
     */
    @Override
    public void onMoveCompleted(VaultMoveResult moveResult) {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.onVaultMoveCompleted();
        }
        startVaultAction("Move");
    }

    /**
     * Closes the sheet and stops when every selected row already shares one vault value equal to
     * the chosen target. Otherwise it reads the selected models, converts them for the target,
     * clears the selection, sends wizard analytics, and then copies or moves. A copy sends its
     * finished event at once, while a move goes through moveHelper with this fragment as the
     * callback. Any other action string does neither. Past the early return, the list is refreshed
     * and a full sync starts.
     */
    @Override
    public void onVaultSelected(ConflictItem conflictItem) {
        List<Integer> mergedChainIds = adapter.getSelectedPositions();
        List<KeyListAdapter.ListItem> allEntities = getViewModel().getFilteredContainers();
        boolean conflictItemEncWith = false;
        Long sourceEntitiesTeamId = getEncryptedWithFor(allEntities.get(mergedChainIds.get(0)));
        Long teamId = conflictItem.getTargetEncryptedWith();

        if (allShareSameEncryption(mergedChainIds, sourceEntitiesTeamId) && isSameEncryptedWith(sourceEntitiesTeamId, teamId)) {
            dismissBottomSheet();
            return;
        }

        List<SyncableModel> sourceEntities = getSelectedEntities(mergedChainIds);
        List targetList = VaultEntityConverter.INSTANCE.convertForTarget(sourceEntities, conflictItem.getTargetEncryptedWith());
        clearSelection();

        String ways = conflictItem.getAction();

        // conflictItemEncWith is always false here, so this flag is true only when the target
        // vault is null.
        boolean itemWasMovedInGroupVaultAccount = conflictItem.getTargetEncryptedWith() == null ? true : conflictItemEncWith;
        startVaultWizard(conflictItem.getAction(), itemWasMovedInGroupVaultAccount);

        switch (ways) {
            case "Copy":
                VaultEntityCopier.INSTANCE.copy(targetList, teamId, conflictItem.getCredentialsMode());
                startVaultAction(ways);
                break;
            case "Move":
                moveHelper.move(targetList, teamId, conflictItem.getCredentialsMode(), "context_menu", this);
                break;
        }

        refreshList();
        AppComponents.getInstance().getSyncServiceHelper().startFullSync();
    }

    private void dismissBottomSheet() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }

    /**
     * A stored -1024 and a missing key both give null; any other stored value is returned as is.
     */
    protected Long getTargetEncryptedWith() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("current_encrypted_with")) {
            long encryptedWith = arguments.getLong("current_encrypted_with");
            return encryptedWith == -1024L ? null : encryptedWith;
        }
        return null;
    }

    /**
     * Received only while registered, between onResume and onPause. This includes the events the
     * deleter posts after deleting.
     */
    @Subscribe
    public void onUpdateIdentityEvent(UpdateIdentityEvent event) {
        refreshList();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(TermiusStorage.getInstance().isSyncEnabled());
        }
    }

    /**
     * Marker event with no data. Posting it makes every registered instance refresh.
     */
    public static class UpdateIdentityEvent { }

    /**
     * Replaces the content frame with the identity editor and adds the change to the back stack.
     * The lock flag is the identity picker mode. A null locked vault value is replaced by -1 and
     * kept in the field. The transaction's commit id is returned.
     */
    protected int openLockedVaultFragment() {
        Fragment fragment = new IdentityEditorFragment();
        Bundle bundle = new Bundle();
        boolean lockVaultFlag = isIdentityPickerMode();
        bundle.putBoolean("bundle_vault_should_be_locked", lockVaultFlag);
        if (lockedEncryptedWith == null) {
            lockedEncryptedWith = -1L;
        }
        bundle.putLong("bundle_encrypted_with_value_to_be_locked", lockedEncryptedWith);
        fragment.setArguments(bundle);
        return getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
    }

    /**
     * Hotkey handler. It opens the editor, then posts a label event carrying the hotkey toast
     * text.
     */
    @Subscribe
    public void onNewItemEvent(HotkeyHandler.NavigationHotkeyEvent event) {
        openLockedVaultFragment();
        String labelText = getString(R.string.hotkey_new_identity_toast);
        EventBusProvider.getDefault().post(new SshNavigationDrawerActivity.LabelHolder(labelText));
    }

    /**
     * Unregisters before calling super, mirroring the registration in onResume.
     */
    @Override
    public void onPause() {
        EventBusProvider.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Sends a GENERATE key action, then navigates. This is the second analytics event for one
     * click, after the one sent in onGenerateBiometricKeyClick.
     */
    private void openBiometricKeyGeneration() {
        KeySource source = isSshKeyPickerMode()
                ? KeySource.KEY_PICKER
                : KeySource.KEYCHAIN;
        KeyType sshKeyType = KeyType.BIOMETRIC_KEY;
        Analytics.getInstance().sendSshKeyAction(
                KeyAction.GENERATE,
                requestId,
                source,
                sshKeyType
        );

        Intent intent = new Intent(requireContext(), FragmentNavigationContainerActivity.class);
        intent.setAction("biometricKeyGenerationFlow");

        // Get current bundle or create new one
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        boolean isFromKeyPickerArgument = bundle.getBoolean("is_from_key_picker", false);

        Bundle newBundle = new Bundle();
        newBundle.putBoolean("is_from_key_picker", isFromKeyPickerArgument);
        intent.putExtra("is_from_key_picker", isFromKeyPickerArgument);

        // The target vault comes from the view model, set in onCreate through
        // getTargetEncryptedWith, so a -1024 argument arrives here as null.
        getViewModel().sendFragmentAction(
                new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.GenerateBiometricKeyRoute(
                        requestId,
                        getViewModel().getTargetEncryptedWith(),
                        isSshKeyPickerMode()
                ))
        );
    }

    /**
     * Needs both an accepted click and an active selection. isClickAllowed runs first, so a
     * request made with no selection still uses up the debounce window. With exactly one plain or
     * biometric key selected, the share flow opens, with the analytics flag true for biometric
     * keys.
     */
    public void onKeyEditRequested() {
        if (!isClickAllowed() || !selectionMode.isActive()) {
            return;
        }

        List<Integer> selectedItems = adapter.getSelectedPositions();
        if (selectedItems.size() == 1) {
            KeyListAdapter.ListItem selectedItem = getViewModel().getFilteredContainers().get(selectedItems.get(0));
            if (selectedItem.getViewType() == 1) {
                Analytics.getInstance().sendShareKeyClicked(false);
                openKeyForExport(selectedItem);
            } else if (selectedItem.getViewType() == 3) {
                Analytics.getInstance().sendShareKeyClicked(true);
                openKeyForExport(selectedItem);
            }
        }
    }

    /**
     * Logs the paste action, then hands the clipboard text to openPasteKey, which decides whether
     * a public key can be derived.
     */
    public void onPasteKeyClick() {
        KeySource source = isSshKeyPickerMode()
                ? KeySource.KEY_PICKER
                : KeySource.KEYCHAIN;
        KeyType sshKeyType = KeyType.SSH_KEY;
        Analytics.getInstance().sendSshKeyAction(
                KeyAction.PASTE,
                requestId,
                source,
                sshKeyType
        );

        String key = clipboardHelper.pasteText();
        openPasteKey(key);
    }

    /**
     * Logs the paste, then passes the clipboard text on unchecked as the certificate.
     */
    public void onPasteCertificateClick() {
        KeySource source = isSshKeyPickerMode()
                ? KeySource.KEY_PICKER
                : KeySource.KEYCHAIN;
        KeyType sshKeyType = KeyType.SSH_CERTIFICATE;
        Analytics.getInstance().sendSshKeyAction(
                KeyAction.PASTE,
                requestId,
                source,
                sshKeyType
        );

        String cert = clipboardHelper.pasteText();
        openPasteCertificate(cert);
    }

    /**
     * Resets the temporary export model, then sets it from the first selected row when that row is
     * a plain or biometric key. Delete and edit fall through to clearSelection and return true.
     * The selection and vault items return true without clearing, so onVaultSelected can still
     * read the selected positions later. Unknown ids return false.
     */
    public boolean onContextMenuItemClick(int itemId) {
        List<Integer> ids = adapter.getSelectedPositions();
        getViewModel().setTempSshKeyDBModelForExport(null);
        if (!ids.isEmpty()) {
            KeyListAdapter.ListItem sshKeyListItem = getViewModel().getFilteredContainers().get(ids.get(0));
            int viewType = sshKeyListItem.getViewType();
            if (viewType == 1 || viewType == 3) {
                SshKeyItem selectedKey = sshKeyListItem.keyItem;
                getViewModel().setTempSshKeyDBModelForExport(sshKeyDbAdapter.getItemByLocalId(selectedKey.getId()));
            }
        }

        switch (itemId) {
            case R.id.delete:
                deleteSelected();
                break;
            case R.id.edit:
                editSelected(ids);
                break;
            case R.id.select_identities:
                selectAllOfType(0);
                return true;
            case R.id.select_ssh_keys:
                // Selecting keys takes both plain (1) and biometric (3) rows.
                selectAllOfType(1);
                selectAllOfType(3);
                return true;
            case R.id.clear_selections:
                clearSelection();
                return true;
            case R.id.copy_to_vault:
                copyOrMoveToVault(ids, "Copy");
                return true;
            case R.id.move_to_vault:
                copyOrMoveToVault(ids, "Move");
                return true;
            default:
                return false;
        }
        clearSelection();
        return true;
    }

    /**
     * The source is KEY_PICKER in key picker mode and KEYCHAIN otherwise. The same requestId goes
     * to the analytics event and the route.
     */
    public void onGenerateSshKeyClick() {
        KeySource source = isSshKeyPickerMode()
                ? KeySource.KEY_PICKER
                : KeySource.KEYCHAIN;
        KeyType sshKeyType = KeyType.SSH_KEY;
        Analytics.getInstance().sendSshKeyAction(
                KeyAction.GENERATE,
                requestId,
                source,
                sshKeyType
        );

        openGenerateSshKey();
    }

    /**
     * Uses a dedicated FIDO analytics call instead of sendSshKeyAction, with the same requestId
     * that the route receives.
     */
    public void onGenerateFidoKeyClick() {
        analytics.sendGenerateFidoKeyClicked(requestId);

        openGenerateFidoKey(requestId);
    }

    /**
     * Sends a generate-click event here. openBiometricKeyGeneration then sends a GENERATE key
     * action, so one click produces two events.
     */
    public void onGenerateBiometricKeyClick() {
        KeySource source = isSshKeyPickerMode()
                ? KeySource.KEY_PICKER
                : KeySource.KEYCHAIN;
        Analytics.getInstance().sendGenerateKeyClicked(KeyType.BIOMETRIC_KEY, source);

        openBiometricKeyGeneration();
    }

    /**
     * Logs an IMPORT action for an SSH key before the storage check in openImportKeyFile, so the
     * event is sent even when storage is unavailable.
     */
    public void onImportSshKeyClick() {
        KeySource source = isSshKeyPickerMode()
                ? KeySource.KEY_PICKER
                : KeySource.KEYCHAIN;
        KeyType sshKeyType = KeyType.SSH_KEY;
        Analytics.getInstance().sendSshKeyAction(
                KeyAction.IMPORT,
                requestId,
                source,
                sshKeyType
        );

        openImportKeyFile();
    }

    /**
     * Logs an IMPORT action for a certificate before the storage check in
     * openImportCertificateFile, so the event is sent even when the picker never opens.
     */
    public void onImportSshCertificateClick() {
        KeySource source = isSshKeyPickerMode()
                ? KeySource.KEY_PICKER
                : KeySource.KEYCHAIN;
        KeyType sshKeyType = KeyType.SSH_CERTIFICATE;
        Analytics.getInstance().sendSshKeyAction(
                KeyAction.IMPORT,
                requestId,
                source,
                sshKeyType
        );

        openImportCertificateFile();
    }
}
