/*
 * Shows and navigates the file listing of one attached SFTP-style session (remote or local), and
 * can swap that listing for a host and group picker so the user can choose another connection.
 * attachSession installs a listener on the session that drives navigation. requestHomePath leads
 * to onHomePathReceived, which asks for the real current path. onPathReceived then either changes
 * into pendingPath or lists the directory, and onLsReceived refills the shared fileItems list.
 * Every session callback moves its work onto the UI thread before touching views. Long presses
 * start a selection mode whose options are rebuilt in onAttached and pushed to SftpScreenViewModel
 * as a top-bar mode. onContextMenuItemSelected or the FileListPanel buttons then act on the
 * selected entries.
 */
package com.server.auditor.ssh.client.sftp.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.amazonaws.services.s3.model.StorageClass;
import com.valmenex.termius.libtermius.wrappers.sftp.OnLibTermiusSftpSessionActionListener;
import com.valmenex.termius.libtermius.wrappers.sftp.SftpManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SftpScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TopBarMode;
import com.server.auditor.ssh.client.sftp.SftpActionListener;
import com.server.auditor.ssh.client.sftp.SftpConnectionPickerActivity;
import com.server.auditor.ssh.client.sftp.PathChangeListener;
import com.server.auditor.ssh.client.sftp.SftpPathBreadcrumb;
import com.server.auditor.ssh.client.sftp.SftpSession;
import com.server.auditor.ssh.client.sftp.SftpTransferController;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;

import app.common.ThemeColors;
import app.lorrerex.VaultRepository;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.di.AppComponents;

import hostlist.HostListAdapter;
import app.hostlist.HostListPresenter;

import app.sftp.loading.ConnectionLoadingFragment;
import loading.DialogHelper;

import history.ActionModeManager;

import databinding.SftpFileListBinding;

import app.hosts.menu.ContainerClickListener;

import alerts.DialogBuilder;
import analytics.Analytics;
import analytics.AnalyticsEvents;
import base.BaseSftpFragment;
import app.hosts.menu.ButtonItem;
import app.hosts.menu.ContainerItem;
import app.hosts.menu.GroupContainer;
import app.hosts.menu.HeaderContainer;
import app.hosts.menu.HostItem;
import app.hosts.menu.ItemCheckListener;
import errors.ErrorDialogBuilder;
import filelist.FileListAdapter;
import filelist.FileListPanel;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry;
import app.vault.filter.VaultItemFilter;
import app.dalvorio.DalvoRioFragment;
import app.dalvorio.SftpDalvoRioView;
import icons.HostOsIcons;
import app.connection.LocationType;
import listing.HiddenFilesMode;
import sessions.LocalSftpSession;
import app.snippets2.SnippetsContainerFragment;
import tags.ItemTag;

/**
 * Acts as the callback for four collaborators: ActionModeManager reports selection-mode events,
 * the list adapters report taps and long presses, SftpPathBreadcrumb reports path jumps, and
 * HostListPresenter delivers host and group results while edit mode is on.
 */
public class SftpFileListFragment extends BaseSftpFragment implements ActionModeManager.ActionModeCallback, ContainerClickListener, PathChangeListener, HostListPresenter.HostListCallback {

    /**
     * Assigned in onCreateView and set back to null in onDestroyView. Any method that touches
     * views after that point depends on its own isAdded or null guard.
     */
    private SftpFileListBinding binding;
    private FileListAdapter listAdapter;
    protected ActionModeManager selectionTracker = new ActionModeManager();
    /**
     * Handed to FileListAdapter by reference in setupRecycler. updateFileList clears and refills
     * this same final instance rather than replacing it, and handleBackNavigation reads its first
     * entry to find the ".." row.
     */
    private final List<FileSystemEntry> fileItems = new ArrayList<>();
    private SftpTransferController sftpController;
    /**
     * Path reported by the session in onPathReceived. Child paths for editing, copying, script and
     * put actions are built by appending the separator and the entry name to it. resetPath sets it
     * back to empty.
     */
    private String currentPath = "";
    /**
     * Filled by onHomePathReceived. It seeds the session history and is passed to the panel on
     * every successful listing.
     */
    private String homePath;
    /**
     * Relative name (a directory, a link or "..") to enter once the real current path is known. It
     * is set by clicks, by back navigation and by a failed listing, and onPathReceived reads it
     * once and clears it.
     */
    private String pendingPath;
    private FileListPanel actionMode;
    private SftpSession sftpSession;
    /**
     * Default only. onCreateView overwrites it from the "show_hidden_settings" preference, and
     * setHiddenFilesMode changes it at runtime and lists again.
     */
    private HiddenFilesMode hiddenFilesMode = HiddenFilesMode.Abc_show;
    /**
     * Loading dialog used while listing, deleting or creating a folder. It is dismissed when a
     * listing succeeds or when showErrorOrReload receives an error.
     */
    private final ConnectionLoadingFragment progressDialog = new ConnectionLoadingFragment();
    private final List<FileSystemEntry> selectedFiles = new ArrayList<>();
    /**
     * Separate dialog for transfers. showTransferDialog configures it with arguments, and
     * dismissTransferDialog closes it, including at the end of attachSession.
     */
    private final ConnectionLoadingFragment transferDialog = new ConnectionLoadingFragment();
    /**
     * Receives hosts chosen through the picker activity or the host list. It is also handed to
     * SftpDalvoRioView when the view is built in onCreateView.
     */
    private DalvoRioFragment.HostSelectListener hostPickListener;
    private final DialogHelper dialogs = new DialogHelper();
    /**
     * Set to true by onActivityResult for request code 457 and reset to false in onResume.
     */
    private boolean returnedFromSettings = false;
    /**
     * When true, the listing is hidden and the host search results are shown instead. Clicks then
     * go to fileActions rather than to the file list.
     */
    private boolean editMode = false;
    private SnippetsContainerFragment selectionBar;
    private SftpPathBreadcrumb pathNavigator;
    private HostListAdapter resultsAdapter;
    /**
     * Set when a long press starts selection mode, so that the first toggle in onContainerTouch
     * invalidates the mode instead of finishing it. It is cleared after that toggle or on any tap
     * while selection mode is active.
     */
    private boolean contextMenuPending;
    private SftpDalvoRioView hostSelectorView;
    /**
     * Read from the isTablet resource in onCreate. On tablets outside embedded mode, the panel's
     * own send button is used instead of the top-bar menu.
     */
    boolean tabletLayout = false;
    private VaultItemFilter vaultFilter = VaultItemFilter.Companion.getInstance();
    /**
     * Built during construction, so AppComponents and VaultRepository must already be initialised
     * when this fragment is instantiated. It reports back through the HostListCallback methods
     * onItemsLoaded, onListUpdated and onHostSelected.
     */
    private final HostListPresenter fileActions =
            new HostListPresenter(AppComponents.getInstance().getHostDBAdapter(), AppComponents.getInstance().getGroupRepository(), AppComponents.getInstance().getConnectionRepository(), vaultFilter, VaultRepository.Companion.getInstance(), this);
    /**
     * Registered in onCreate. Results from the connection picker arrive in onHostPicked.
     */
    private ActivityResultLauncher<Intent> connectionPickerLauncher;
    /**
     * Read when the FileListPanel is first built in attachSession, and in onAttached and
     * showFileList. It therefore needs to be set before a session is attached.
     */
    private boolean embeddedMode;
    private SftpScreenViewModel viewModel;


    /**
     * Returns a two-element array {lastEditor, lastButOne}. A key that has never been stored comes
     * back as an empty string, which onAttached uses to hide the matching "Edit with" item.
     */
    private String[] getLastUsedEditors(Context appCtx) {
        SharedPreferences preferences = appCtx.getSharedPreferences("sharedPreferenceSftpEditorsRate", Context.MODE_PRIVATE);
        String lastEditor = preferences.getString("lastEditor", "");
        String lastButOne = preferences.getString("lastButOne", "");

        return new String[]{lastEditor, lastButOne};
    }

    private Menu createContextMenu() {
        // The menu is never shown; it is only inflated to read the items' visibility and titles
        Menu menu = new MenuBuilder(requireContext());
        // The activity's inflater fills the items with their resource-defined visibility.
        // onAttached then overrides them one by one and reads them back.
        requireActivity()
                .getMenuInflater()
                .inflate(R.menu.sftp_contextual_menu, menu);

        return menu;
    }

    private void setupRecycler() {
        // The fragment is passed as the ContainerClickListener, so row taps and presses come back
        // into onContainerClick, onContainerTouch and onContainerLongClick.
        listAdapter = new FileListAdapter(requireActivity(), fileItems, this);
        binding.sftpRecyclerView.setAdapter(listAdapter);
        binding.sftpRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.sftpRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setupSwipeRefresh() {
        SwipeRefreshHelper.setup(binding.sftpRefreshLayout);
        binding.sftpRefreshLayout.setSwipeableChildren(R.id.sftp_recyclerView);
        // A pull only asks the session to list again. The spinner is stopped in onLsReceived when
        // the listing succeeds.
        binding.sftpRefreshLayout.setOnRefreshListener(this::reloadFiles);
    }

    private void handleItemClick(View view) {
        // The view tag's id selects the group. An id of -1 means the root: the presenter reloads
        // the root and the selection bar is reset. Any other id opens that group.
        long clickedGroupId = ((ItemTag) view.getTag()).id;
        if (clickedGroupId == -1L) {
            fileActions.loadRoot();
            selectionBar.setCurrentGroupId(-1L);
        } else {
            fileActions.openGroup(clickedGroupId);
        }
    }

    private void reloadFiles() {
        // Does nothing until a session is attached. The result arrives asynchronously through
        // onLsRequestFinished.
        if (sftpSession == null || hiddenFilesMode == null) {
            return;
        }

        sftpSession.ls(hiddenFilesMode);
    }

    /**
     * Confirm callback of the delete dialog opened from the context menu. Positions are turned
     * into entries only at confirmation time, so they index whatever the adapter holds at that
     * moment, and the session's rm result comes back through the listener installed in
     * attachSession.
     */
    private void deleteSelected(List<Integer> selected, DialogInterface dialog, int which) {
        if (!isAdded())
            return;

        progressDialog.showDialog(getChildFragmentManager());
        if (listAdapter.getItemCount() == 0) {
            return;
        }

        List<FileSystemEntry> selectedItems = new ArrayList<>();
        for (Integer i : selected) {
            selectedItems.add(listAdapter.getItem(i));
        }
        sftpSession.rm(selectedItems);
    }

    private void onHostInfoClicked(View view) {
        toggleEditMode();
    }

    /**
     * The positive button sends the edited text (or "" if the field has no text) to the session as
     * a put path and cancels the dialog. The negative button hides the soft keyboard using the
     * input's window token before dismissing. Other buttons are ignored.
     */
    private void onScriptDialogButton(TextInputEditText input, FragmentActivity activity,
                                      DialogInterface alertDialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                Editable text = input.getText();
                String value = text != null ? text.toString() : "";
                setPutPath(value);
                alertDialog.cancel();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                InputMethodManager inputMethodManager = (InputMethodManager) activity.
                        getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                alertDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the script-path dialog, the context-menu put-path action and the panel's put-path
     * button.
     */
    private void setPutPath(String path){
        sftpSession.putPath(path);
    }

    private void toggleEditMode() {
        // The analytics event is recorded before the mode flips, on every toggle in either
        // direction.
        Analytics.getInstance().trackSftpHostInfoClicked();
        setEditMode(!editMode);
    }

    private void openLocalPicker() {
        // Both pickers open the same activity and differ only in the intent action string. Their
        // results come back through connectionPickerLauncher to onHostPicked.
        Intent intent = new Intent(getActivity(), SftpConnectionPickerActivity.class);
        intent.setAction("localFromMainScreen");
        connectionPickerLauncher.launch(intent);
    }

    private void openS3Picker() {
        Intent intent = new Intent(getActivity(), SftpConnectionPickerActivity.class);
        intent.setAction("s3FromMainScreen");
        connectionPickerLauncher.launch(intent);
    }

    /**
     * This and the following visibility setters ignore ids that the inflated menu does not
     * contain, so a menu resource without that item is tolerated.
     */
    private void setStorageClassVisible(Menu menu, boolean value) {
        MenuItem item = menu.findItem(R.id.change_storage_class);
        if(item != null){
            item.setVisible(value);
        }
    }

    private void setCopyPathVisible(Menu menu, boolean value) {
        MenuItem item = menu.findItem(R.id.copy_path);
        if(item != null){
            item.setVisible(value);
        }
    }

    private void setEditInTerminalVisible(Menu menu, boolean value) {
        MenuItem item = menu.findItem(R.id.edit_in_terminal);
        if(item != null){
            item.setVisible(value);
        }
    }

    /**
     * The title is set even when the item is hidden. For example, editor "nano" gives "Edit with
     * nano", and onAttached copies that title into the top-bar option.
     */
    private void setEditWith1stEditorItem(Menu menu, boolean value, String editor) {
        MenuItem item = menu.findItem(R.id.edit_with_1st_editor);
        if(item != null){
            item.setTitle(String.format("Edit with %s", editor));
            item.setVisible(value);
        }
    }

    /**
     * Same as the first-editor setter, for the second stored editor name.
     */
    private void setEditWith2ndEditorItem(Menu menu, boolean value, String editor) {
        MenuItem item = menu.findItem(R.id.edit_with_2nd_editor);
        if(item != null){
            item.setTitle(String.format("Edit with %s", editor));
            item.setVisible(value);
        }
    }

    private void setPermissionVisible(Menu menu, boolean value) {
        MenuItem item = menu.findItem(R.id.permission);
        if(item != null){
            item.setVisible(value);
        }
    }

    private void setRenameVisible(Menu menu, boolean value) {
        MenuItem item = menu.findItem(R.id.rename);
        if(item != null){
            item.setVisible(value);
        }
    }

    private void setScriptPathVisible(Menu menu, boolean value){
        MenuItem item = menu.findItem(R.id.script_path);
        if(item != null){
            item.setVisible(value);
        }
    }

    private void setPutPathVisible(Menu menu, boolean value){
        MenuItem item = menu.findItem(R.id.put_path);
        if(item != null){
            item.setVisible(value);
        }
    }

    /**
     * Switches to the host picker. It hides the header, the listing and the tablet bar, and shows
     * the search results container. The info frame is hidden only when no session is attached.
     * Each call builds a fresh HostListAdapter and asks the presenter for the root, whose results
     * arrive in onItemsLoaded.
     */
    private void showEmptyState() {
        if (!isAdded()) return;

        binding.sftpHeader.setVisibility(View.GONE);
        binding.fileListContainer.setVisibility(View.GONE);
        binding.tabletActionBar.setVisibility(View.GONE);
        if (sftpSession == null)
            binding.sftpInfoFrameNative.setVisibility(View.GONE);
        binding.containerSftpInfo.setVisibility(View.GONE);
        binding.containerHostSearchResults.setVisibility(View.VISIBLE);
        // resultsAdapter is created only here. onItemsLoaded and onListUpdated rely on this having
        // run first.
        resultsAdapter = new HostListAdapter(new ArrayList<>(), this);
        binding.hostSearchRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.hostSearchRecycler.setAdapter(resultsAdapter);
        fileActions.loadRoot();
    }

    /**
     * Reverses showEmptyState. The tablet action bar is shown only on tablets outside embedded
     * mode, and it is not hidden otherwise. The search results adapter is kept.
     */
    private void showFileList() {
        if (!isAdded()) return;

        binding.sftpHeader.setVisibility(View.VISIBLE);
        binding.fileListContainer.setVisibility(View.VISIBLE);
        if (tabletLayout && !embeddedMode) {
            binding.tabletActionBar.setVisibility(View.VISIBLE);
        }
        binding.sftpInfoFrameNative.setVisibility(View.VISIBLE);
        binding.containerSftpInfo.setVisibility(View.VISIBLE);
        binding.containerHostSearchResults.setVisibility(View.GONE);

    }

    /**
     * The result code picks which extra to read: 1000 reads "selected_local_host", 1001 reads
     * "selected_remote_host" and 1002 reads "selected_aws_host". A missing intent, an unknown
     * code, a missing host or a missing hostPickListener all end without any action.
     */
    private void onHostPicked(ActivityResult activityResult) {

        int resultCode = activityResult.getResultCode();
        Intent data = activityResult.getData();
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case 1000: {
                Host localHost = (Host) data.getSerializableExtra("selected_local_host");
                if (localHost != null) {
                    if (hostPickListener != null) {
                        hostPickListener.onHostSelected(localHost);
                    }
                }
                break;
            }
            case 1002: {
                Host awsHost = (Host) data.getSerializableExtra("selected_aws_host");
                if (awsHost != null) {
                    if (hostPickListener != null) {
                        hostPickListener.onHostSelected(awsHost);
                    }
                }
                break;
            }
            case 1001: {
                Host remoteHost = (Host) data.getSerializableExtra("selected_remote_host");
                if (remoteHost != null) {
                    if (hostPickListener != null) {
                        hostPickListener.onHostSelected(remoteHost);
                    }
                }
                break;
            }
        }
    }

    private void sendSelectedFiles() {
        // Positions are turned into entries before the selection is cleared at the end; clearing
        // first would leave nothing to send.
        List<Integer> selection = listAdapter.getSelectedPositions();
        List<FileSystemEntry> selectionItems = new ArrayList<>();
        for (Integer i : selection) {
            selectionItems.add(listAdapter.getItem(i));
        }
        selectedFiles.clear();
        // selectedFiles keeps a copy of what was last sent, replacing any earlier set.
        selectedFiles.addAll(selectionItems);
        sftpController.startTransfer(SftpFileListFragment.this, selectionItems);
        clearSelectionAndRefresh();
    }

    private boolean isParentEntry(int position) {
        // Only the first row counts as the parent entry, and only when it is literally named "..".
        return position == 0 && listAdapter.getItem(position).getName().equals("..");
    }

    /**
     * Back presses leave edit mode only when a session exists to return to. The return value tells
     * handleBackPress whether the press was used.
     */
    private boolean closeEditModeIfOn() {
        if (editMode && sftpSession != null) {
            setEditMode(false);
            return true;
        }
        return false;
    }

    /**
     * Finishes selection mode, clears the adapter's selection and refreshes the panel, in that
     * order. Each step is skipped when there is nothing to do, so calling this repeatedly is
     * harmless.
     */
    public void clearSelectionAndRefresh() {
        if (selectionTracker.isActive()) {
            selectionTracker.finish(this);
        }
        if (listAdapter != null && listAdapter.getSelectedCount() > 0) {
            listAdapter.clearSelection();
        }
        if (actionMode != null) {
            actionMode.updateState();
        }
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public FileListPanel getActionMode() {
        return actionMode;
    }

    @Override
    public void onAttached() {
        // A throwaway menu serves as a table of item visibilities. It is never displayed; only the
        // resulting option list reaches the UI.
        Menu contextMenu = createContextMenu();

        int selectedCount = listAdapter.getSelectedCount();
        List<Integer> selectedItems = listAdapter.getSelectedPositions();
        // Any selection size other than exactly one counts as a directory. For example, selecting
        // two files gives isSelectionDir true, which hides rename for local sessions and the
        // editor items for remote ones.
        boolean isSelectionDir = (selectedItems.size() == 1)
                ? listAdapter.getItem(selectedItems.get(0)).isDirectory()
                : true;

        actionMode.setSelectedCount(selectedCount);

        // On tablets outside embedded mode, only the panel's send button is updated. The menu
        // keeps its resource visibilities, so the option list built below reflects those defaults.
        if(tabletLayout && !embeddedMode){
            actionMode.setSendEnabled(sftpController.allHostsReadyForTransfer());
        } else {
            String[] editors = getLastUsedEditors(requireActivity());

            String edit1stEditor = editors[0];
            String edit2ndEditor = editors[1];
            boolean isSelectedOne = selectedCount == 1;

            MenuItem sendItem = contextMenu.findItem(R.id.send);
            if (sendItem != null) {
                sendItem.setEnabled(sftpController.allHostsReadyForTransfer());
                ThemeColors.tintMenuItem(requireContext(), sendItem);
            }

            // True only when the connection exists and is of the local type. It hides the
            // terminal-editor items even for single files.
            boolean isLocalHostType = sftpSession.getSshConnection() != null &&
                sftpSession.getSshConnection().getHostType() == LocationType.local;

            // A session id of 0 hides permissions and allows rename for a single selection; any
            // other id does the opposite. The local-session branch below then overrides rename
            // again: for a single file it becomes visible, and for a folder or a multi-selection
            // it is hidden.
            if (sftpSession.getId() == 0L) {
                setPermissionVisible(contextMenu, false);
                setRenameVisible(contextMenu, isSelectedOne);
            } else {
                setPermissionVisible(contextMenu, isSelectedOne);
                setRenameVisible(contextMenu,false);
            }
            if(sftpSession instanceof LocalSftpSession) {
                setStorageClassVisible(contextMenu, isSelectedOne);
                setEditInTerminalVisible(contextMenu, false);
                setEditWith1stEditorItem(contextMenu, false, edit1stEditor);
                setEditWith2ndEditorItem(contextMenu, false, edit2ndEditor);
                setScriptPathVisible(contextMenu, false);
                setPutPathVisible(contextMenu, false);
                setRenameVisible(contextMenu, !isSelectionDir);
            } else {
                setStorageClassVisible(contextMenu, false);
                // Editor actions need exactly one non-directory entry on a non-local host. Each
                // "Edit with" item also needs a stored editor name, so an empty preference hides
                // that item.
                setEditInTerminalVisible(contextMenu, !isSelectionDir && !isLocalHostType);
                setEditWith1stEditorItem(contextMenu, !isSelectionDir && !isLocalHostType && !TextUtils.isEmpty(edit1stEditor), edit1stEditor);
                setEditWith2ndEditorItem(contextMenu, !isSelectionDir && !isLocalHostType && !TextUtils.isEmpty(edit2ndEditor), edit2ndEditor);
                // Script and put path actions are offered only for a single selection in embedded
                // mode.
                setScriptPathVisible(contextMenu, isSelectedOne && embeddedMode);
                setPutPathVisible(contextMenu, isSelectedOne && embeddedMode);
            }

            setCopyPathVisible(contextMenu, isSelectedOne);
        }

        // The order of these checks fixes the order of the options in the top bar. Delete has no
        // setter above, so it appears whenever the menu resource makes it visible.
        List<MenuItem2.OptionsItemData> selectedFilesOptions = new ArrayList<>();
        if (contextMenu.findItem(R.id.send).isVisible()) {
            selectedFilesOptions.add(new MenuItem2.OptionsItemData(R.id.send, getString(R.string.sftp_send_copy), null));
        }
        if (contextMenu.findItem(R.id.copy_path).isVisible()) {
            selectedFilesOptions.add(new MenuItem2.OptionsItemData(R.id.copy_path, getString(R.string.sftp_copy_path), null));
        }
        if (contextMenu.findItem(R.id.script_path).isVisible()) {
            selectedFilesOptions.add(new MenuItem2.OptionsItemData(R.id.script_path, getString(R.string.sftp_script_path), null));
        }
        if (contextMenu.findItem(R.id.put_path).isVisible()) {
            selectedFilesOptions.add(new MenuItem2.OptionsItemData(R.id.put_path, getString(R.string.sftp_put_path), null));
        }
        if (contextMenu.findItem(R.id.permission).isVisible()) {
            selectedFilesOptions.add(new MenuItem2.OptionsItemData(R.id.permission, getString(R.string.permissions_title), null));
        }
        if (contextMenu.findItem(R.id.change_storage_class).isVisible()) {
            selectedFilesOptions.add(new MenuItem2.OptionsItemData(R.id.change_storage_class, getString(R.string.storage_class), null));
        }
        if (contextMenu.findItem(R.id.rename).isVisible()) {
            selectedFilesOptions.add(new MenuItem2.OptionsItemData(R.id.rename, getString(R.string.sftp_rename), null));
        }
        if (contextMenu.findItem(R.id.edit_in_terminal).isVisible()) {
            selectedFilesOptions.add(new MenuItem2.OptionsItemData(R.id.edit_in_terminal, getString(R.string.edit_in_terminal), null));
        }
        if (contextMenu.findItem(R.id.edit_with_1st_editor).isVisible()) {
            // The editor options reuse the menu title, so the label includes the editor name set
            // by setEditWith1stEditorItem or setEditWith2ndEditorItem.
            selectedFilesOptions.add(new MenuItem2.OptionsItemData(R.id.edit_with_1st_editor, contextMenu.findItem(R.id.edit_with_1st_editor).getTitle().toString(), null));
        }
        if (contextMenu.findItem(R.id.edit_with_2nd_editor).isVisible()) {
            selectedFilesOptions.add(new MenuItem2.OptionsItemData(R.id.edit_with_2nd_editor, contextMenu.findItem(R.id.edit_with_2nd_editor).getTitle().toString(), null));
        }
        if (contextMenu.findItem(R.id.delete).isVisible()) {
            selectedFilesOptions.add(new MenuItem2.OptionsItemData(R.id.delete, getString(R.string.delete), null));
        }
        // The view model receives both the options and the selected count, replacing whatever
        // top-bar mode it held before.
        getScreenViewModel().updateSftpTopBarMode(new TopBarMode.ActionMode(selectedFilesOptions, selectedCount));
    }

    public ConnectionLoadingFragment getLoadingDialog() {
        return progressDialog;
    }

    /**
     * Accessor used by the storage-class callback, which reads the session through this method
     * rather than through the field.
     */
    public synchronized SftpSession getSftpSession() {
        return sftpSession;
    }

    public HiddenFilesMode getHiddenFilesMode() {
        return hiddenFilesMode;
    }

    /**
     * Prefers the view model shared through the companion's getComposeViewModel. Only when that
     * returns null is a fragment-scoped instance created. The result is cached, so later calls
     * return the same object.
     */
    protected SftpScreenViewModel getScreenViewModel() {
        if (viewModel == null) {
            viewModel = SftpScreenViewModel.Companion.getComposeViewModel();
            if (viewModel == null) {
                viewModel = new ViewModelProvider(this).get(SftpScreenViewModel.class);
            }
        }
        return viewModel;
    }

    /**
     * Re-evaluates the selection menu and, on tablets, whether sending is currently possible. The
     * panel may not exist yet if no session has been attached.
     */
    public void onFragmentResumed() {
        if (selectionTracker.isActive()) {
            selectionTracker.invalidate(this);
        }
        if (tabletLayout) {
            FileListPanel checkActionMode = getActionMode();
            if (null != checkActionMode) {
                checkActionMode.setSendEnabled(sftpController.allHostsReadyForTransfer());
            }
        }
    }

    @Override
    public void onItemsLoaded(ArrayList loadedItems, Long parentGroupId) {
        selectionBar.setCurrentGroupId(parentGroupId);
        resultsAdapter.setItems(loadedItems);
        resultsAdapter.notifyDataSetChanged();
    }

    /**
     * Handles an option id chosen from the top bar. Single-entry actions use the first selected
     * position. With an empty selection no action runs, but selection mode is still finished at
     * the end.
     */
    public void onContextMenuItemSelected(int selectedItem) {
        List<Integer> selectedIds = listAdapter.getSelectedPositions();
        if (selectedIds.size() > 0) {
            FileSystemEntry selectedEntry = listAdapter.getItem(selectedIds.get(0));
            String[] editors = getLastUsedEditors(requireActivity());

            switch (selectedItem) {
                case R.id.send:
                    // Same steps as sendSelectedFiles, but without clearing the selection here,
                    // because the finish call at the end of this method ends selection mode.
                    List<FileSystemEntry> selectionItems = new ArrayList<>();
                    for (Integer i : selectedIds) {
                        selectionItems.add(listAdapter.getItem(i));
                    }
                    selectedFiles.clear();
                    selectedFiles.addAll(selectionItems);
                    sftpController.startTransfer(SftpFileListFragment.this, selectionItems);
                    break;
                case R.id.permission:
                    if (selectedIds.size() != 1)
                        return;

                    if (selectedEntry != null) {
                        sftpController.delegateFileAction(SftpFileListFragment.this, selectedEntry);
                    }
                    break;
                case R.id.change_storage_class:
                    if (selectedEntry != null){
                    // The current storage class is fetched asynchronously and only then shown in
                    // the dialog. Confirming the dialog lists the directory again on the UI thread
                    // so the change shows up.
                    getSftpSession().getStorageClass(selectedEntry.getName(), new SftpSession.StorageClassCallback() {
                        @Override
                        public void onStorageClassReceived(StorageClass oldStorageClass) {
                            dialogs.showStorageClassDialog(SftpFileListFragment.this, (dialog, which) -> {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    requireActivity().runOnUiThread(this::reloadListing);
                                }
                            }, null, selectedEntry, oldStorageClass);
                        }
                        @Override
                        public void onFailure() {
                            Toast.makeText(getActivity(),
                                    "Could't change storage class",
                                    Toast.LENGTH_SHORT).show();
                        }

                        private void reloadListing() {
                            getSftpSession().ls(getHiddenFilesMode());
                        }
                    });
                }
                    break;
                case R.id.rename:
                    sftpController.showRenameDialog(SftpFileListFragment.this, selectedEntry.getName());
                    break;
                case R.id.delete:
                    // selectedIds is captured now. The positions are resolved only when the user
                    // confirms, inside deleteSelected.
                    dialogs.showDeleteConfirmation(requireContext(), (dialog, which) -> {
                        deleteSelected(selectedIds, dialog, which);
                    }, selectedIds.size());
                    break;
                case R.id.edit_in_terminal: {
                    String fileName = selectedEntry.getName();
                    // The path is built as current path, separator, then name; the editor command
                    // quotes it. Example: "/var/log" and "app log" give "/var/log/app log".
                    String filePath = currentPath.concat(File.separator).concat(fileName);
                    sftpController.showEditorChooser(SftpFileListFragment.this, filePath);
                    break;
                } case R.id.edit_with_1st_editor: {
                    String fileName = selectedEntry.getName();
                    String filePath = currentPath.concat(File.separator).concat(fileName);
                    String editor = editors[0];
                    sftpController.openInEditor(SftpFileListFragment.this, filePath, editor);
                    break;
                } case R.id.edit_with_2nd_editor: {
                    String fileName = selectedEntry.getName();
                    String filePath = currentPath.concat(File.separator).concat(fileName);
                    String editor = editors[1];
                    sftpController.openInEditor(SftpFileListFragment.this, filePath, editor);
                    break;
                } case R.id.copy_path:
                    ClipboardManager clipboardPath = (ClipboardManager) requireActivity()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip has the label "Copied Text" and the text current path, separator,
                    // name. For example, "/home/me" and "notes.txt" give "/home/me/notes.txt".
                    ClipData clipPath = ClipData.newPlainText("Copied Text",  currentPath+File.separator+selectedEntry.getName());
                    clipboardPath.setPrimaryClip(clipPath);
                    Toast.makeText(requireActivity(), R.string.copy_finished, Toast.LENGTH_SHORT).show();
                    break;
                case R.id.script_path:
                    String scriptFileName = selectedEntry.getName();
                    // The path is escaped before the dialog, so the user edits an already-escaped
                    // value. For example, "/opt" and "my script.sh" give "/opt/my\ script.sh".
                    String scriptFilePath = escapeSpaces(currentPath.concat(File.separator).concat(scriptFileName));
                    showScriptPathDialog(scriptFilePath);
                    break;
                case R.id.put_path:
                    String putFileName = selectedEntry.getName();
                    // Sent to the session directly, with no dialog, after the same escaping as the
                    // script path.
                    String putFilePath = escapeSpaces(currentPath.concat(File.separator).concat(putFileName));
                    setPutPath(putFilePath);
                    break;
            }
        }
        // Runs for every option id, and also when nothing was selected.
        selectionTracker.finish(this);
    }

    public boolean handleBackPress() {
        // Returns false while the group selection bar is below its root. Otherwise edit mode is
        // closed first; only when that did nothing is back navigation tried. The result is true
        // only when neither step consumed the press.
        if (!selectionBar.isAtRoot()) return false;

        return !closeEditModeIfOn() && !handleBackNavigation();
    }

    /**
     * Only swaps the visible panels. Entering edit mode also reloads the host root through
     * showEmptyState.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            showEmptyState();
        } else {
            showFileList();
        }
    }

    /**
     * Must be called before the first attachSession, because the panel captures the flag when it
     * is constructed.
     */
    public void setEmbeddedMode(boolean embeddedMode){
        this.embeddedMode = embeddedMode;
    }

    /**
     * Replaces the list contents; null is treated as an empty listing. The list is refilled even
     * before the adapter exists, so a later setupRecycler sees the entries. Afterwards the view
     * scrolls to the top with bind animations on, and selection mode is ended if no selected items
     * remain.
     */
    public void updateFileList(Collection<FileSystemEntry> fileEntries) {
        if (!isAdded()) return;

        fileItems.clear();
        if (fileEntries != null) {
            fileItems.addAll(fileEntries);
        }
        if (listAdapter == null) return;

        listAdapter.resetItemAnimations();
        binding.sftpRecyclerView.scrollToPosition(0);
        listAdapter.setAnimateOnBind(true);
        listAdapter.notifyDataSetChanged();

        if (listAdapter.getSelectedCount() == 0 && selectionTracker.isActive()) {
            clearSelectionAndRefresh();
        }
    }

    /**
     * Only updates the field. The host selector view gets the listener value passed at its
     * construction in onCreateView, so this should be called before the view is created.
     */
    public void setHostPickListener(DalvoRioFragment.HostSelectListener listener) {
        hostPickListener = listener;
    }

    @Override
    public void onListUpdated(ArrayList hosts) {
        resultsAdapter.setItems(hosts);
        resultsAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves edit mode, stores the session, installs the listener that drives navigation, then
     * builds or rebinds the panel before requesting the home path. The session must be an
     * SftpManager, or the cast fails.
     */
    public void attachSession(SftpSession session) {
        setEditMode(false);
        sftpSession = session;
        ((SftpManager) session).setLibTermiusSftpActionListener(new OnLibTermiusSftpSessionActionListener() {

            // Each callback below re-posts its work with runOnUiThread and drops it when there is
            // no activity. Most also drop it while the activity is finishing;
            // onGetPathRequestFinished checks only for null.
            @Override
            public void onGetHomePathRequestFinished(String realCurrentPath) {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) return;

                activity.runOnUiThread(() -> onHomePathReceived(realCurrentPath));
            }

            @Override
            public void onGetPathRequestFinished(String path) {
                Activity activity = getActivity();
                if (activity == null) return;

                activity.runOnUiThread(() -> onPathReceived(path));
            }

            @Override
            public void onMkDirRequestFinished(String errorMessage) {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) return;

                activity.runOnUiThread(() -> onMkDirResult(errorMessage));
            }

            // A non-empty message is shown as a long toast, and the progress dialog is closed with
            // the list made visible again. An empty message means the operation succeeded, so the
            // directory is listed again to reflect it.
            private void showErrorOrReload(String errorMessage) {
                if (!TextUtils.isEmpty(errorMessage)) {
                    Toast.makeText(SftpFileListFragment.this.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                    if (progressDialog.isVisible() && isAdded()) {
                        progressDialog.dismiss();
                        binding.fileListContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    sftpSession.ls(hiddenFilesMode);
                }
            }

            // On error, pendingPath is cleared. The session then steps back in its history if it
            // can; otherwise ".." becomes the pending path and the real path is resolved. For
            // example, a failed listing of "/root/private" with no history makes onPathReceived cd
            // to "/root/private/..". Only the exact message "LS error: 3" gets the permission
            // toast.
            private void onLsReceived(String errorMessage, List<FileSystemEntry> entries) {
                if (!isAdded()) return;

                if (!TextUtils.isEmpty(errorMessage)) {
                    if (errorMessage.equals("LS error: 3")) {
                        Toast.makeText(SftpFileListFragment.this.getActivity(), "Permission denied", Toast.LENGTH_LONG).show();
                    }
                    pendingPath = null;

                    // return to previous path
                    if (sftpSession.hasBackwardHistory()) {
                        sftpSession.cdBackward();
                        return;
                    }
                    // or try to get and go up
                    pendingPath = "..";
                    sftpSession.getRealCurrentPath();
                } else {
                    // On success, the list is refreshed, any loading dialog and refresh spinner
                    // are stopped, the panel's paths are updated, and the view model is told that
                    // selection mode ended.
                    updateFileList(entries);
                    if (progressDialog.isVisible()) {
                        progressDialog.dismiss();
                        binding.fileListContainer.setVisibility(View.VISIBLE);
                    }
                    binding.sftpRefreshLayout.setRefreshing(false);
                    actionMode.updatePaths(getCurrentPath(), homePath);
                    getScreenViewModel().sendFragmentAction(SftpScreenViewModel.DismissEvent.OnActionModeDismissed.INSTANCE);

                    // The breadcrumb shows the label "Root" instead of "/"; every other path is
                    // shown as it is.
                    if ("/".equals(getCurrentPath())) {
                        pathNavigator.setPath("Root");
                    } else {
                        pathNavigator.setPath(getCurrentPath());
                    }
                }
            }

            @Override
            public void onLsRequestFinished(List entries, String errorMessage) {
                final Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(() -> onLsReceived(errorMessage, entries));
                }
            }

            @Override
            public void onRenameRequestFinished(String errorMessage) {
                final Activity activity = getActivity();
                if (activity == null || activity.isFinishing())
                    return;

                activity.runOnUiThread(() -> onRenameResult(errorMessage));
            }

            @Override
            public void onRmRequestFinished(String oldName, String errorMessage) {
                final Activity activity = getActivity();
                if (activity == null || activity.isFinishing())
                    return;

                activity.runOnUiThread(() -> onRmResult(oldName));
            }

            private void onNegativeClick(DialogInterface dialog, int which) {
                onError(-1);
            }

            @Override
            public void showErrorMessage(String errorMessage) {
                ErrorDialogBuilder builder = new ErrorDialogBuilder(new DialogBuilder(requireContext()));

                builder.withErrorMessage(errorMessage)
                        .setNegativeButton(R.string.close, (dialog, which) -> onNegativeClick(dialog, which))
                        .create()
                        .show();
            }

            @Override
            public void onChangeModeRequestFinished(String errorMessage) {
                final Activity activity = getActivity();
                if (activity == null || activity.isFinishing())
                    return;

                activity.runOnUiThread(() -> onChangeModeResult(errorMessage));
            }

            // Seeds the session history with the home path, then requests the channel path and the
            // real current path. With no pendingPath set, the latter leads onPathReceived to list
            // that directory.
            private void onHomePathReceived(String path) {
                homePath = path;

                ((SftpManager) sftpSession).initHistory(homePath);
                sftpSession.getChannelPath();
                sftpSession.getRealCurrentPath();
            }

            // A null path keeps the previous currentPath. If a relative name is pending it is
            // consumed and the session changes into it; otherwise the loading dialog is shown and
            // the directory is listed.
            private void onPathReceived(String path) {
                if (!isAdded()) return;

                if (path != null) {
                    currentPath = path;
                    sftpSession.setCurrentPath(path);
                    actionMode.setPath(path);
                }

                if (pendingPath != null) {
                    String escapedPendingPath = pendingPath;
                    // Cleared before cd, so a later path callback does not enter the same name
                    // twice.
                    pendingPath = null;

                    String realCurrentPath = path != null ? path : "";
                    // if current path is root, just append
                    if (File.separator.equals(realCurrentPath)) {
                        sftpSession.cd(realCurrentPath.concat(escapedPendingPath));
                    } else {
                        sftpSession.cd(realCurrentPath + File.separator + escapedPendingPath);
                    }
                } else {
                    progressDialog.showDialog(getChildFragmentManager());
                    sftpSession.ls(hiddenFilesMode);
                }
            }

            private void onMkDirResult(String errorMessage) {
                showErrorOrReload(errorMessage);
            }

            private void onRenameResult(String errorMessage) {
                showErrorOrReload(errorMessage);
            }

            private void onRmResult(String errorMessage) {
                showErrorOrReload(errorMessage);
            }

            private void onChangeModeResult(String errorMessage){
                showErrorOrReload(errorMessage);
            }

            // An empty message means success, so the listing is refreshed. Otherwise a removal
            // dialog shows the message with the session-supplied listener.
            private void onRmDirResult(String errorMessage, FragmentActivity context,
                                       View.OnClickListener okClickListener, String autoMessage) {
                if (TextUtils.isEmpty(errorMessage)) {
                    showErrorOrReload(errorMessage);
                } else {
                    dialogs.showRemoveDirectoryDialog(context, okClickListener, errorMessage, autoMessage,
                            DialogHelper.Style.remove);
                }
            }

            // Part of the transfer chain: onRequestSizeExecuted triggers preparePutList, which
            // reports back here. The session is told to drop the prepared entries when there is
            // nothing to send, or to transfer them.
            @Override
            public void onFilesListPrepared(int operation, boolean isEmpty, boolean isUpload,
                                            String path, List files) {
                if (isEmpty) {
                    ((SftpManager) session).removePreparedEntries(files);
                } else {
                    ((SftpManager) session).transferEntries(operation, path, files);
                }
            }

            @Override
            public void onFileTransferred(int transferredFilesCount, boolean isEmpty) {
                // When the session reports an empty remainder and the controller's progress dialog
                // is still showing, the session ends the transfer, the dialog is dismissed and
                // cleared, and the other pane is refreshed.
                if (isEmpty) {
                    if (sftpController.getProgressDialog() != null && sftpController.getProgressDialog().isShowing()) {
                        ((SftpManager) session).endOfTransferring();

                        if (sftpController.getProgressDialog() != null) {
                            sftpController.getProgressDialog().dismiss();
                        }

                        sftpController.clearProgressDialog();
                        sftpController.refreshOtherList(SftpFileListFragment.this);
                    }
                    if (transferredFilesCount == 0 || transferredFilesCount == 7) {
                        sftpController.clearReverseDirection();
                    } else {
                        sftpController.clearReverseDirection();
                    }
                } else {
                    ((SftpManager) session).transferNextFileFromList(transferredFilesCount);
                }
            }

            @Override
            public void onRequestSizeExecuted(int mode, boolean isDir, String destination, long requestSize) {
                ((SftpManager) session).preparePutList(mode, isDir, destination, requestSize);
            }

            // The directory name travels as the extra message for the removal dialog in
            // onRmDirResult.
            @Override
            public void onRmDirRequestFinished(final String directoryName, final String errorMessage, final View.OnClickListener listener) {
                FragmentActivity context = getActivity();

                if (context == null || context.isFinishing()) return;

                context.runOnUiThread(() -> onRmDirResult(errorMessage, context, listener, directoryName));
            }

            @Override
            public void onError(int errorCode) {
                SftpFragment parent = (SftpFragment) getParentFragment();
                if (parent == null)
                    return;

                parent.onConnectionSelected(SftpFileListFragment.this, sftpSession.getSshConnection());
            }

            @Override
            public void onTransferredUriReady(Uri uri) {
                sftpController.setPendingUri(uri);
            }
        });

        // The panel is built once, on the first attach, and inserted relative to the grandparent
        // of fileListContainer, so a view is required. Returning here also skips requestHomePath.
        // Later attaches only swap the session and clear the breadcrumb.
        if (actionMode == null) {
            if (getView() == null)
                return;

            actionMode = new FileListPanel(requireActivity(),
                    (ViewGroup) binding.fileListContainer.getParent().getParent(),
                    hostSelectorView,
                    createFileActionListener(),
                    session,
                    embeddedMode);
            actionMode.attachAdapter(listAdapter);
        } else {
            actionMode.setSession(session);
            pathNavigator.setPath("");
        }

        // Starts the navigation chain described at onHomePathReceived; the transfer dialog is
        // closed right after.
        session.requestHomePath();
        dismissTransferDialog();
    }

    @Override
    public void onContainerClick(final int position, ItemCheckListener checkListener) {
        if (editMode) {
            fileActions.onResultClicked(position);
            return;
        }

        if (selectionTracker.isActive()) {
            contextMenuPending = false;
            if (isParentEntry(position)) {
                listAdapter.notifyItemChanged(position);
                return;
            }

            // toggleSelection reports whether the state changed; the check animation and menu
            // refresh run only in that case.
            if (listAdapter.toggleSelection(position)) {
                checkListener.animateCheck(
                        listAdapter.isSelected(position),
                        300L
                );
                if (listAdapter.getSelectedCount() == 0) {
                    selectionTracker.finish(this);
                } else {
                    selectionTracker.invalidate(this);
                }
            }
        } else {
            listAdapter.setCheckAnimationDuration(0L);
            FileSystemEntry fileSystemEntry = listAdapter.getItem(position);

            if (fileSystemEntry.isDirectory() || fileSystemEntry.isLink()) {
                // Only the relative name is stored. onPathReceived joins it to the server's real
                // current path before changing into it.
                pendingPath = fileSystemEntry.getName();
                progressDialog.showDialog(getChildFragmentManager());
                sftpSession.getRealCurrentPath();
            } else {
                sftpController.openFile(SftpFileListFragment.this, fileSystemEntry);
            }
            actionMode.updateState();
            listAdapter.clearSelection();
            listAdapter.notifyDataSetChanged();
        }
    }

    public void setSftpController(SftpTransferController sftpController) {
        this.sftpController = sftpController;
    }

    /**
     * Relists immediately when a session exists; otherwise the mode is only stored for the next
     * listing.
     */
    public void setHiddenFilesMode(HiddenFilesMode mode) {
        hiddenFilesMode = mode;
        if (sftpSession != null) {
            sftpSession.ls(mode);
        }
    }

    @Override
    public void onResumed(){
        selectionTracker.finish(this);
        actionMode.onActionModeFinished();
        if (listAdapter.getSelectedCount() > 0) {
            listAdapter.clearSelection();
            listAdapter.notifyDataSetChanged();
        }
        getScreenViewModel().sendFragmentAction(SftpScreenViewModel.DismissEvent.OnActionModeDismissed.INSTANCE);
    }

    @Override
    public void onItemClicked(ContainerItem containerItem) {
        if (containerItem instanceof HostItem) {
            Host clickedHost = ((HostItem) containerItem).getHost();
            if (clickedHost.getHostType() == LocationType.remote) {
                fileActions.selectHost(clickedHost.getId());
            }
        } else if (containerItem instanceof GroupContainer) {
            long newGroupId = ((GroupContainer) containerItem).getGroup().getIdInDatabase();
            fileActions.openGroup(newGroupId);
        } else if (containerItem instanceof ButtonItem) {
            openLocalPicker();
        } else if (containerItem instanceof HeaderContainer) {
            openS3Picker();
        }
    }

    @Override
    public void onHostSelected(Host host) {
        if (hostPickListener != null) {
            hostPickListener.onHostSelected(host);
            selectionBar.setCurrentGroupId(-1L);
            setEditMode(false);
            hostSelectorView.setHostName(host.getHost());
            Drawable drawable = HostOsIcons.forOsType(host.getOsModelType()).getDrawable(requireContext());
            hostSelectorView.setIconDrawable(drawable);
        }
    }

    public void showTransferDialog(URI uri, long connectionId, ConnectionLoadingFragment.OnCancelListener transferCallback, boolean isClosable) {
        // Any earlier transfer dialog is dismissed first. The arguments carry the cancelable flag,
        // the URI's authority only (omitted for a null URI) and the connection id. The panel path
        // is cleared even when the fragment is not added, in which case the dialog is not shown.
        dismissTransferDialog();
        Bundle args = new Bundle();

        args.putBoolean("Cancelable", isClosable);
        if (uri != null) {
            args.putString("Uri", uri.getAuthority());
        }
        args.putLong("ConnectionId", connectionId);
        transferDialog.setArguments(args);

        if (actionMode != null) {
            actionMode.setPath("");
        }

        if (!isAdded()) return;

        transferDialog.showDialog(getChildFragmentManager());
        transferDialog.setCancelListener(transferCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 457 only sets returnedFromSettings; all other results are ignored.
        if (requestCode == 457) {
            returnedFromSettings = true;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per creation. The launcher is registered here, during creation, as the
        // Activity Result API requires.
        tabletLayout = requireContext().getResources().getBoolean(R.bool.isTablet);
        connectionPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onHostPicked((ActivityResult) result));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SftpFileListBinding.inflate(inflater, container, false);
        View contentView = binding.getRoot();

        initSelectionBar();
        hostSelectorView = new SftpDalvoRioView(requireContext(), requireActivity().getSupportFragmentManager(),
                R.id.content_frame, HostsRecyclerFragment.ListMode.Common, hostPickListener);
        hostSelectorView.inflateView(binding.toolbar);

        if (editMode) {
            showEmptyState();
        } else {
            showFileList();
        }
        // Tapping the host info area toggles between the listing and the host picker.
        contentView.findViewById(R.id.sftp_host_info).setOnClickListener(this::onHostInfoClicked);

        pathNavigator = new SftpPathBreadcrumb(requireContext(), this);
        pathNavigator.attachTo(binding.pathNavigator);

        setupRecycler();
        setupSwipeRefresh();
        updateHiddenFilesMode();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listAdapter != null) {
            // The adapter is released with the fragment rather than with its view.
            listAdapter.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the view hierarchy is not kept alive after the view is destroyed.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is only reset here.
        if (returnedFromSettings) {
            returnedFromSettings = false;
        }
        // Refreshes the host root each time the fragment resumes while the picker is showing.
        if (editMode) {
            fileActions.loadRoot();
        }
    }

    @Override
    public void onStop() {
        // Selection is cleared before stopping, so a returning fragment starts without an active
        // selection mode.
        clearSelectionAndRefresh();
        super.onStop();
    }

    @Override
    public boolean onContainerTouch(final int position, final Point touchPoint, ItemCheckListener checkListener) {
        if (editMode)
            return false;

        boolean isParentEntry = listAdapter.getItem(position).getName().equals("..");
        if (!isParentEntry) {
            listAdapter.setCheckAnimationDuration(300L);

            if (!selectionTracker.isActive()) {
                contextMenuPending = true;
                selectionTracker.start(this);
            }
            if (listAdapter.toggleSelection(position)) {
                checkListener.animateCheck(
                        listAdapter.isSelected(position),
                        300L
                );
                // The mode ends only when the last selection was removed by a later press, not by
                // the press that opened it.
                if (listAdapter.getSelectedCount() == 0 && !contextMenuPending) {
                    selectionTracker.finish(this);
                } else {
                    selectionTracker.invalidate(this);
                    contextMenuPending = false;
                }
                actionMode.updateState();
            }
        }
        return !isParentEntry;
    }

    public void dismissTransferDialog() {
        // Safe to call while detached; it does nothing unless the dialog is showing and the
        // fragment is added.
        if (isAdded() && transferDialog.isVisible()) {
            transferDialog.dismiss();
        }
    }

    @Override
    public void onStarted() {
        // Reports the SFTP screen to analytics each time this callback runs.
        Analytics.getInstance().trackScreen(AnalyticsEvents.Screen.SFTP);
    }

    /**
     * Navigates up on phones when the first entry of the list is the parent directory.
     *
     * @return true if the navigation was started
     */
    protected boolean handleBackNavigation() {
        // The tablet resource is read on every call. The ".." row must be the first entry and be a
        // directory or link. It is then entered the same way as a tap, by setting pendingPath and
        // requesting the real path.
        if (!getResources().getBoolean(R.bool.isTablet) && listAdapter != null && fileItems.size() > 0) {
            FileSystemEntry entry = fileItems.get(0);
            if (entry != null &&
                    entry.getName().equals("..") && (entry.isDirectory() || entry.isLink())) {
                // navigate up

                pendingPath = entry.getName();
                sftpSession.getRealCurrentPath();

                actionMode.updateState();
                clearSelectionAndRefresh();
                listAdapter.notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    public void detachSession() {
        // Only clears the reference; the session keeps the listener installed in attachSession.
        sftpSession = null;
    }

    public void resetPath() {
        // Clears both the stored path and the breadcrumb text, without asking the session for
        // anything.
        currentPath = "";
        pathNavigator.setPath("");
    }

    public void resetSelection() {
        // Only acts in edit mode, where it reloads the host root and resets the group bar.
        if (editMode) {
            fileActions.loadRoot();
            selectionBar.setCurrentGroupId(-1L);
        }
    }

    public void clearHostSelector() {
        if (hostSelectorView != null) {
            hostSelectorView.clear();
        }
    }

    @Override
    public void navigateTo(String path) {
        sftpSession.cd(path);
    }

    @Override
    public boolean onContainerLongClick(int position, ItemCheckListener checkListener) {
        if (editMode) {
            return false;
        }
        return onContainerTouch(position, null, checkListener);
    }

    private void initSelectionBar() {
        // Needs binding.parentContainer, so it can only run after the binding is inflated. Group
        // taps come back through handleItemClick.
        selectionBar =
                new SnippetsContainerFragment(getActivity(),
                        binding.parentContainer,
                        this::handleItemClick,
                        AppComponents.getInstance().getGroupRepository());
    }

    private void updateHiddenFilesMode() {
        // The preference defaults to true, so without a stored value hidden files are shown
        // (Abc_show); false selects Abc_hide.
        SharedPreferences sharedPreferences = TermiusStorage.getInstance().getPreferences();
        boolean isUnixHidden = sharedPreferences.getBoolean(
                "show_hidden_settings", true);

        hiddenFilesMode = isUnixHidden
                ? HiddenFilesMode.Abc_show
                : HiddenFilesMode.Abc_hide;
    }

    /**
     * Spaces and other shell-special characters are escaped with a backslash. Example:
     * "/tmp/a b c" becomes "/tmp/a\ b\ c".
     */
    private String escapeSpaces(String filePath)
    {
        StringBuilder escaped = new StringBuilder(filePath.length());
        for (int i = 0; i < filePath.length(); i++) {
            char c = filePath.charAt(i);
            // The backslash is in the set too, so existing backslashes are doubled. For example,
            // "$HOME/a\b" becomes "\$HOME/a\\b".
            if ("\\ \t\n'\"`$&|;<>()*?[]{}!#~".indexOf(c) >= 0) {
                escaped.append('\\');
            }
            escaped.append(c);
        }
        return escaped.toString();
    }

    /**
     * Listener for the FileListPanel buttons. It repeats the context-menu actions, mostly clearing
     * the selection right after acting.
     */
    private SftpActionListener createFileActionListener() {
        return new SftpActionListener() {
            @Override
            public void onDeleteClicked() {
                // Positions are read before clearSelectionAndRefresh runs, which happens right
                // after the dialog opens and before the user confirms.
                final List<Integer> selectedIds = listAdapter.getSelectedPositions();
                dialogs.showDeleteConfirmation(requireContext(), (dialog, which) -> {
                    deleteItems(selectedIds, dialog, which);
                }, selectedIds.size());
                clearSelectionAndRefresh();
            }

            @Override
            public void onCreateFolderClicked(String realCurrentPath) {
                LinearLayout nameDialogContainer = (LinearLayout) View.inflate(getActivity(),
                        R.layout.edit_text_dialog, null);
                final TextInputEditText editText = (TextInputEditText)
                        nameDialogContainer.findViewById(R.id.editTextDialog);
                final TextInputLayout inputLayout = (TextInputLayout)
                        nameDialogContainer.findViewById(R.id.edit_text_dialog_input_layout);
                inputLayout.setHint(R.string.folder_name_hint);
                final AlertDialog mkdirDialog = dialogs.createFolderDialog(getActivity(), nameDialogContainer);

                mkdirDialog.setOnShowListener(
                        dialog -> bindConfirmButtonWithDi(mkdirDialog, inputLayout, editText, realCurrentPath, dialog));

                mkdirDialog.show();
            }

            private void bindConfirmButtonWithDi(final AlertDialog mkdirDialog, final TextInputLayout inputLayout,
                                                 final TextInputEditText editText, final String realCurrentPath,
                                                 DialogInterface dialog) {
                bindConfirmButton(mkdirDialog, inputLayout, editText, realCurrentPath);
            }

            private void bindConfirmButton(final AlertDialog mkdirDialog, final TextInputLayout inputLayout,
                                           final TextInputEditText editText, final String realCurrentPath) {
                Button confirmButton = mkdirDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                confirmButton.setOnClickListener(
                        v -> validateAndCreateFolder(editText, inputLayout, realCurrentPath, mkdirDialog, v));
            }

            private void validateAndCreateFolder(final TextInputEditText editText, final TextInputLayout inputLayout,
                                                 final String realCurrentPath, final AlertDialog mkdirDialog, final View v) {
                // An empty name only shows an error under the field. A non-empty name creates the
                // folder and closes the dialog.
                if (TextUtils.isEmpty(editText.getText())) {
                    inputLayout.setError(getString(R.string.sftp_error_dialog_empty_folder_name));
                } else {
                    createFolder(editText, realCurrentPath);
                    mkdirDialog.dismiss();
                }
            }

            private void createFolder(final EditText editText, final String realCurrentPath) {
                // The folder path is the given parent path plus separator plus name; for example,
                // "/srv" and "logs" give "/srv/logs". The loading dialog is skipped for local
                // hosts and when the fragment is detached; the mkdir result comes back through
                // onMkDirRequestFinished.
                if (sftpSession != null) {
                    String defaultName = getString(R.string.sftp_default_folder_name);
                    String newFolderName = TextUtils.isEmpty(editText.getText().toString())
                            ? defaultName
                            : editText.getText().toString();
                    String newFolderPath = realCurrentPath.concat(File.separator).concat(newFolderName);

                    sftpSession.mkDir(newFolderPath);
                    if (!isAdded() || (sftpSession.getSshConnection() != null &&
                            sftpSession.getSshConnection().getHostType() == LocationType.local))
                        return;

                    progressDialog.showDialog(getChildFragmentManager());
                }
            }

            @Override
            public void onPermissionsClicked() {
                List<Integer> selectedIds = listAdapter.getSelectedPositions();

                final FileSystemEntry selectedEntry = listAdapter.getItem(selectedIds.get(0));
                if (selectedIds.size() != 1) {
                    return;
                }

                if (selectedEntry != null) {
                    sftpController.delegateFileAction(SftpFileListFragment.this, selectedEntry);
                }
                clearSelectionAndRefresh();
            }

            private void deleteItems(List<Integer> selectedIds, DialogInterface dialogInterface, int i) {
                // Same as deleteSelected, with the positions captured when the delete button was
                // pressed.
                if (!isAdded()) return;

                progressDialog.showDialog(getChildFragmentManager());

                List<FileSystemEntry> selectionItems = new ArrayList<>();
                for (Integer integer : selectedIds) {
                    selectionItems.add(listAdapter.getItem(integer));
                }
                sftpSession.rm(selectionItems);

            }

            @Override
            public void onEditInTerminalClicked() {
                editSelectedInTerminal();
            }

            @Override
            public void onScriptPathClicked(String path) {
                String escapedFilePath = escapeSpaces(currentPath.concat(File.separator).concat(path));
                showScriptPathDialog(escapedFilePath);
            }

            @Override
            public void onHiddenFilesModeChanged(HiddenFilesMode newMode) {
                listAdapter.clearSelection();
                if (selectionTracker.isActive()) {
                    selectionTracker.finish(SftpFileListFragment.this);
                }

                setHiddenFilesMode(newMode);
            }

            @Override
            public void onCopyPathClicked(FileSystemEntry selectedEntry) {
                ClipboardManager clipboardPath = (ClipboardManager) requireActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipPath = ClipData.newPlainText("Copied Text",  selectedEntry.getName());
                clipboardPath.setPrimaryClip(clipPath);
                Toast.makeText(getActivity(), R.string.copy_finished, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSendClicked() {
                sendSelectedFiles();
            }

            @Override
            public void onPutPathClicked(String path) {
                String escapedFilePath = escapeSpaces(currentPath.concat(File.separator).concat(path));
                setPutPath(escapedFilePath);
            }
        };
    }

    private void editSelectedInTerminal() {
        // Uses the first selected position, so at least one row must be selected. The path is
        // current path, separator, name.
        List<Integer> selectedIds = listAdapter.getSelectedPositions();
        String fileName = listAdapter.getItem(selectedIds.get(0)).getName();
        String filePath = currentPath.concat(File.separator).concat(fileName);
        sftpController.showEditorChooser(SftpFileListFragment.this, filePath);
        clearSelectionAndRefresh();
    }

    private void showScriptPathDialog(String path) {
        // The dialog is pre-filled with the escaped path so the user can edit it; both buttons are
        // handled by onScriptDialogButton.
        FragmentActivity context = requireActivity();
        LinearLayout dialogContainer = (LinearLayout) View.inflate(context,
                R.layout.edit_text_dialog, null);
        final TextInputLayout inputLayout =
                (TextInputLayout) dialogContainer.findViewById(R.id.edit_text_dialog_input_layout);
        final TextInputEditText textInput =
                (TextInputEditText) dialogContainer.findViewById(R.id.editTextDialog);
        textInput.setText(path);

        DialogInterface.OnClickListener clickListener = (dialog, which) ->
                onScriptDialogButton(textInput, context, dialog, which);

        dialogs.showScriptDialog(this, R.string.script, clickListener,
                inputLayout, textInput, dialogContainer);
    }
}
