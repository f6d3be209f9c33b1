/*
 * Runs a two-pane remote file browser in which each pane, left or right, can be bound to an SSH,
 * local or S3 bucket connection, held in the shared view model as two connection containers. On
 * view creation it builds fresh panes and gives each one a session listener and a host-pick hook.
 * It lays the panes out either in a tabbed pager or side by side, then schedules a delayed refresh
 * that reopens whatever the containers hold. A host pick goes through ConnectionHelper, which
 * stores the container and asks the SessionLoader to load it; the listener then attaches the
 * session to its pane or resets the pane when loading ends. After each change the menu state is
 * recomputed into a scratch menu and pushed to the view model's top bar as a list of items, whose
 * ids come back through onMenuItemSelected.
 */
package com.server.auditor.ssh.client.sftp.fragments;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.model.Bucket;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.google.android.material.tabs.TabLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.fragments.hostngroups.HostConnectionController;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.HostBucketWrapper;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SftpScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TopBarMode;
import com.server.auditor.ssh.client.sftp.SessionLoader;
import com.server.auditor.ssh.client.sftp.SftpSession;
import com.server.auditor.ssh.client.sftp.SftpSessionListener;
import com.server.auditor.ssh.client.sftp.SftpTransferController;

import adapters.SftpPagerAdapter;
import analytics.Analytics;
import app.ui.connections.ConnectionActionListener;
import app.di.AppComponents;
import dialogs.DialogHelper;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry;
import hostconfig.SshPropertiesResolver;
import panel.SftpPanel;
import listing.HiddenFilesMode;
import storage.EncryptedKeyValueStorage;
import app.common.ThemeColors;
import app.vault.filter.VaultItemFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatFragment;

public class SftpFragment extends MvpAppCompatFragment {

    /**
     * Replaced with fresh instances on every onCreateView, so listeners and helpers compare
     * against whichever instance the field holds at that moment.
     */
    protected SftpFileListFragment leftPanel = new SftpFileListFragment();
    protected SftpFileListFragment rightPanel = new SftpFileListFragment();
    private MenuItem closeAllItem;
    /**
     * Holds left then right. The shared transfer controller and applySortMode walk this list, and
     * applySortMode casts every entry to SftpFileListFragment.
     */
    private final List<Fragment> panels = new ArrayList<>(2);

    /**
     * Receives load results for the left pane, and listener2 does the same for the right. Both
     * stay null until onCreateView runs, which refreshConnections checks before it loads anything.
     */
    private SftpSessionListener listener1;
    private SftpSessionListener listener2;

    private SessionLoader sessionLoader;
    private HostConnectionController hostGroupsHelper;
    private final ConnectionHelper connectionHelper = new ConnectionHelper();
    private final DialogHelper dialogHelper = new DialogHelper();
    private final Handler handler = new Handler();
    /**
     * The pending refresh, kept so that a new request or onStop can cancel it; it is cleared once
     * it runs.
     */
    private Runnable refreshTask;
    protected boolean enabled = true;
    /** Set when a command opened a terminal session from this screen (SftpCommandFragment). */
    protected boolean shouldNavigateOnTwoConnections;
    boolean isTablet = false;
    private TabLayout tabLayout;
    private SftpScreenViewModel viewModel;

    /**
     * Null or hidden in the side-by-side layout. In that case getActivePanel and
     * getActiveConnection return null, which hides the path-dependent menu items.
     */
    protected ViewPager viewPager;

    private final VaultItemFilter cloudSyncHelper
            = VaultItemFilter.Companion.getInstance();

    private final AppStorage appInstance = AppStorage.getInstance();
    private final Analytics featureFlags = Analytics.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Terminal mode comes from isInTerminalMode, which this class always answers with false.
        getViewModel().setInTerminal(isInTerminalMode());
        // When opened over a terminal, the left pane reuses that terminal's connection and the
        // right pane starts from the loader's empty placeholder, so refreshConnections has a
        // target for both.
        if (getViewModel().getTerminalConnection() != null) {
            getViewModel().setConnectionContainer1(new ConnectionContainer(getViewModel()
                    .getTerminalConnection()));
            getViewModel().setConnectionContainer2(new ConnectionContainer(SessionLoader.EMPTY_CONNECTION));
        }
        ComposeActionsBinder.bind(this, getViewModel().getComposeActions());
        // Back goes to the panes first (up a folder, out of the host picker); only when neither takes it
        // does it go on to the screen behind.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disabling the callback around the re-dispatch makes the dispatcher skip it and
                // hand the press to the next handler; without that the press would come straight
                // back here. When there is no view yet, the press goes on at once.
                if (getView() == null || isActivePanelLoading()) {
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });

        // A controller supplied earlier through setHostGroupsHelper is kept. Otherwise one is
        // built whose host, connection and data callbacks all do nothing, and openWithCommand uses
        // it only for toggleConnection.
        if (hostGroupsHelper == null) {
            hostGroupsHelper = new HostConnectionController(requireActivity(),
                    id -> {},
                    id -> {},
                    AppComponents.getInstance().createHostProvider(AppComponents.getInstance().getHostDataSource()),
                    new ConnectionActionListener() {
                        @Override
                        public void onConnectionOpened(Connection connection) {}

                        @Override
                        public void onConnectionDeleted(Connection connection) {}
                    },
                    AppComponents.getInstance().getConnectionDataSource()) {
                @Override
                public void openHost(long hostId, Host host) {}

                @Override
                public void onDataChanged() {}
            };
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        isTablet = requireContext().getResources().getBoolean(R.bool.isTablet);
        // Panes are rebuilt from scratch for each new view. Clearing the list first keeps it at
        // exactly two entries.
        panels.clear();
        leftPanel = new SftpFileListFragment();
        leftPanel.setEmbeddedMode(isInTerminalMode());
        rightPanel = new SftpFileListFragment();
        rightPanel.setEmbeddedMode(isInTerminalMode());

        // Listeners are created after the new panes, so their identity checks against leftPanel
        // and rightPanel match these instances.
        listener1 = connectionHelper.createSftpListener(leftPanel);
        listener2 = connectionHelper.createSftpListener(rightPanel);

        connectionHelper.subscribeHostSelection(leftPanel);
        connectionHelper.subscribeHostSelection(rightPanel);

        // One transfer controller is shared by both panes and receives the same two-element pane
        // list.
        SftpTransferController sftpTransferController = new SftpTransferController(this);
        leftPanel.setSftpController(sftpTransferController);
        rightPanel.setSftpController(sftpTransferController);

        panels.add(leftPanel);
        panels.add(rightPanel);

        sftpTransferController.setFileList(panels);

        super.onCreateView(inflater, container, savedInstanceState);

        View contentView;
        // Terminal mode always uses the pager layout. Otherwise the layout resource decides
        // whether the pager or the second container is visible.
        if (isInTerminalMode()) {
            contentView = inflater.inflate(R.layout.sftp_view_pager_fragment,
                    container, false);
        } else {
            contentView = inflater.inflate(R.layout.sftp_fragment,
                    container, false);
        }
        viewPager = contentView.findViewById(R.id.view_pager);
        if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
            // State saving is off because the pager gets new page fragments on every view
            // creation.
            viewPager.setSaveEnabled(false);
            setupPageListener(viewPager);
            SftpPagerAdapter pagerAdapter = new SftpPagerAdapter(getChildFragmentManager());
            pagerAdapter.addFragments(panels);
            viewPager.setAdapter(pagerAdapter);
            // Tabs are wired on phones and in terminal mode. On a tablet outside terminal mode the
            // pager has no tabs and tabLayout stays null.
            if (!(getResources().getBoolean(R.bool.isTablet)) || isInTerminalMode()) {
                tabLayout = contentView.findViewById(R.id.tabLayout);
                tabLayout.setupWithViewPager(viewPager);
            }
        }

        // Only the side-by-side layout shows this container; there both panes go straight into
        // child containers instead of the pager.
        View secondFragmentContainer = contentView.findViewById(R.id.second_filesystem_fragment);
        if (secondFragmentContainer != null
                && secondFragmentContainer.getVisibility() == View.VISIBLE) {
            addPanelFragments();
        }

        // The loader needs the activity, so it is not created while the fragment is detached.
        createSessionLoader();
        // Schedules refreshConnections half a second later to reopen whatever the view model's
        // containers still hold.
        requestRefresh();

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only phones reveal the tab strip here; on tablets it keeps whatever visibility the
        // layout gave it.
        if (!(getResources().getBoolean(R.bool.isTablet))) {
            if (tabLayout != null) {
                tabLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Overridden by the terminal-embedded variant. It controls the layout choice, pane embedding,
     * and whether close-all is offered.
     */
    protected boolean isInTerminalMode() {
        return false;
    }

    /**
     * Prefers the view model already shared with the Compose screen and falls back to one scoped
     * to this fragment. The result is cached, so the panes, the refresh and the menu all read the
     * same containers.
     */
    protected SftpScreenViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = SftpScreenViewModel.Companion.getComposeViewModel();
            if (viewModel == null) {
                viewModel = new ViewModelProvider(this).get(SftpScreenViewModel.class);
            }
        }
        return viewModel;
    }

    private void createSessionLoader() {
        if (getActivity() != null) {
            sessionLoader = new SessionLoader(getActivity());
        }
    }

    private void setupPageListener(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Switching page drops any open host selector on either pane.
                resetHostSelectors();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // The menu is rebuilt on every scroll-state change so that its items follow the
                // newly current pane.
                rebuildOptionsMenu();
            }
        });
    }

    private void resetHostSelectors() {
        if (leftPanel != null) {
            leftPanel.clearHostSelector();
        }
        if (rightPanel != null) {
            rightPanel.clearHostSelector();
        }
    }

    /**
     * Pages other than 0 and 1 are ignored.
     */
    public void setActivePanelMode(int mode) {
        if (viewPager == null) {
            // Side by side: the pane with a selection acts on it, the other finds none.
            leftPanel.onContextMenuItemSelected(mode);
            rightPanel.onContextMenuItemSelected(mode);
        } else if (viewPager.getCurrentItem() == 0) {
            leftPanel.onContextMenuItemSelected(mode);
        } else if (viewPager.getCurrentItem() == 1) {
            rightPanel.onContextMenuItemSelected(mode);
        }
    }

    /**
     * In the pager, returns the current pane's handleBackPress result. Side by side, it asks the
     * left pane first and the right one only when the left returns true, so the result is true
     * only if both do. The back callback forwards the press when this is true.
     */
    public boolean isActivePanelLoading() {
        boolean cancelConnection = false;
        if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
            if (viewPager.getCurrentItem() == 0) {
                cancelConnection = leftPanel.handleBackPress();
            } else {
                cancelConnection = rightPanel.handleBackPress();
            }
        } else {
            cancelConnection = leftPanel.handleBackPress();
            if (cancelConnection) {
                cancelConnection = rightPanel.handleBackPress();
            }
        }
        return cancelConnection;
    }

    private void addPanelFragments() {
        // Uses replace rather than add, so repeated view creations don't stack panes in the same
        // container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.first_filesystem_fragment, leftPanel);
        transaction.replace(R.id.second_filesystem_fragment, rightPanel);
        transaction.commit();
    }

    /**
     * Appends a trailing slash to the current path, so a pane at /var/log copies /var/log/.
     */
    private void copyPath() {

        SftpPanel activePanel = getActivePanel();
        if(activePanel != null) {
            String currentPath = activePanel.getCurrentPath();
            FileSystemEntry fileSystemEntry = new FileSystemEntry(currentPath + "/",
                    "", 0L, true, 0);
            activePanel.getFileActionListener().copyPath(fileSystemEntry);
        }

    }

    /**
     * Creates the directory inside the active pane's current path. It does nothing side by side,
     * where no active panel is found.
     */
    private void createDirectory() {

        SftpPanel activePanel = getActivePanel();
        if(activePanel != null) {
            String currentPath = activePanel.getCurrentPath();
            activePanel.getFileActionListener().createDirectory(currentPath);
        }

    }

    private void uploadFile() {
        SftpPanel activePanel = getActivePanel();
        if(activePanel != null) {
            activePanel.getFileActionListener().uploadFile("");
        }

    }

    private void runScript() {
        SftpPanel activePanel = getActivePanel();
        if(activePanel != null) {
            activePanel.getFileActionListener().runScript("");
        }
    }

    /**
     * Dispatches the top-bar item ids built in populateMenu; unknown ids are ignored.
     */
    public void onMenuItemSelected(int id) {
        if (id == R.id.sftp_new_directory_item) {
            createDirectory();
        } else if (id == R.id.close_all_sftp) {
            // Close-all drops every SFTP session the session manager holds, not only those of
            // these panes, and then empties both panes.
            SessionManager.getInstance().disconnectAllSftpSessions();
            resetAllAndShowItem();
        } else if (id == R.id.sftp_sort_item) {
            toggleSortMode();
        } else if (id == R.id.sftp_preferences) {
            showSortDialog();
        } else if (id == R.id.sftp_backward_item) {
            navigateBackward();
        } else if (id == R.id.sftp_forward_item) {
            navigateForward();
        } else if (id == R.id.sftp_root_item) {
            navigateRoot();
        } else if (id == R.id.sftp_home_item) {
            navigateHome();
        } else if (id == R.id.sftp_put_item) {
            uploadFile();
        } else if (id == R.id.sftp_copy_path_item) {
            copyPath();
        }else if (id == R.id.sftp_script_item) {
            runScript();
        }
    }

    private void requestRefresh() {
        scheduleRefresh();
    }

    // Drops any pending refresh and schedules a new one after a short delay.
    private void scheduleRefresh() {
        if (handler == null) {
            return;
        }
        // Cancelling first makes several requests within 500 ms collapse into one refresh. For
        // example, calls at 0 ms and 300 ms run refreshConnections once, at 800 ms.
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        refreshTask = this::refreshConnections;
        handler.postDelayed(refreshTask, 500);
    }

    /**
     * Does nothing once the fragment is detached, which the delayed callback can outlive.
     */
    private void refreshConnections() {
        if (!isAdded()) {
            return;
        }
        refreshTask = null;
        // Each pane follows the same order. A stored connection wins; next comes an S3 bucket, but
        // only when S3 credentials are stored. Otherwise the pane is put in edit mode with nothing
        // loaded.
        if (getViewModel().getConnectionContainer1() != null && getViewModel()
                .getConnectionContainer1().getConnection() != null
                && listener1 != null) {
            leftPanel.setEditMode(false);
            // The transfer dialog is opened with its ssh flag false here, unlike on a fresh host
            // pick.
            connectionHelper.openPanelConnection(leftPanel,
                    getViewModel().getConnectionContainer1().getConnection(), false);
            // The loader reports back through listener1, which attaches the session to the left
            // pane or resets it.
            sessionLoader.loadConnection(
                    getViewModel().getConnectionContainer1().getConnection(),
                    getViewModel().getConnectionContainer1().getConnection().getId(), listener1);
        } else if (getViewModel().getConnectionContainer1() != null && getViewModel()
                .getConnectionContainer1().getS3Connection() != null && listener1 != null &&
                getViewModel().getConnectionContainer1().hasS3Credentials()) {
            leftPanel.setEditMode(false);
            connectionHelper.openPanelConnection(leftPanel, new HostBucketWrapper(getViewModel()
                    .getConnectionContainer1().getS3Connection()), false);
            sessionLoader.loadBucket(getViewModel().getConnectionContainer1()
                            .getS3Connection().getAWSCredentials(),
                    getViewModel().getConnectionContainer1().getS3Connection().getBucket(),
                    getViewModel().getConnectionContainer1().getS3Connection().getRegionName(),
                    listener1);
        } else {
            leftPanel.setEditMode(true);
        }
        // The right pane gets the same order of checks and reports through listener2.
        if (getViewModel().getConnectionContainer2() != null && getViewModel()
                .getConnectionContainer2().getConnection() != null
                && listener2 != null) {
            rightPanel.setEditMode(false);
            connectionHelper.openPanelConnection(rightPanel,
                    getViewModel().getConnectionContainer2().getConnection(), false);
            sessionLoader.loadConnection(
                    getViewModel().getConnectionContainer2().getConnection(),
                    getViewModel().getConnectionContainer2().getConnection().getId(), listener2);
        } else if (getViewModel().getConnectionContainer2() != null && getViewModel()
                .getConnectionContainer2().getS3Connection() != null && listener2 != null &&
                getViewModel().getConnectionContainer2().hasS3Credentials()) {
            rightPanel.setEditMode(false);
            connectionHelper.openPanelConnection(rightPanel, new HostBucketWrapper(getViewModel()
                    .getConnectionContainer2().getS3Connection()), false);
            sessionLoader.loadBucket(getViewModel().getConnectionContainer2().getS3Connection()
                            .getAWSCredentials(),
                    getViewModel().getConnectionContainer2().getS3Connection().getBucket(),
                    getViewModel().getConnectionContainer2().getS3Connection().getRegionName(),
                    listener2);
        } else {
            rightPanel.setEditMode(true);
        }
    }

    /**
     * Hidden without a session; otherwise shown only while the session has history to go back to.
     * updateForwardItem does the same for forward history.
     */
    private void updateBackwardItem(Menu menu, SftpSession session) {
        MenuItem backwardMenuItem = menu.findItem(R.id.sftp_backward_item);
        if (backwardMenuItem == null) {
            return;
        }
        if (session == null) {
            backwardMenuItem.setVisible(false);
        } else {
            backwardMenuItem.setVisible(session.hasBackwardHistory());
        }
    }

    /**
     * Enabled when the session manager holds any SFTP session or either container holds an S3 or
     * local connection. Terminal mode disables it in every case.
     */
    private void updateCloseAllItem(Menu menu) {
        MenuItem closeAll = menu.findItem(R.id.close_all_sftp);
        if (closeAll == null) {
            return;
        }
        closeAll.setEnabled(hasSftpSessions() || hasS3Connection() || hasLocalConnection());
        if (isInTerminalMode()) closeAll.setEnabled(false);
        ThemeColors.tintMenuItem(requireContext(), closeAll);
    }

    private void updateForwardItem(Menu menu, SftpSession session) {
        MenuItem forwardMenuItem = menu.findItem(R.id.sftp_forward_item);
        if (forwardMenuItem == null) {
            return;
        }
        if (session == null) {
            forwardMenuItem.setVisible(false);
        } else {
            forwardMenuItem.setVisible(session.hasForwardHistory());
        }
    }

    private void updateNewDirectoryItem(Menu menu) {
        MenuItem newDirectoryItem = menu.findItem(R.id.sftp_new_directory_item);
        if (getActiveConnection() == null) {
            newDirectoryItem.setVisible(false);
        } else {
            newDirectoryItem.setVisible(true);
        }
    }

    /**
     * The title names the order the toggle switches to: the alphabetical modes offer size, and the
     * size modes offer alphabetical.
     */
    private void updateSortItem(Menu menu) {
        MenuItem sortItem = menu.findItem(R.id.sftp_sort_item);
        if (sortItem == null) {
            return;
        }
        HiddenFilesMode mode = getSortMode();
        switch (mode) {
            case Abc_show:
            case Abc_hide:
                sortItem.setTitle(getString(R.string.sort_size_menu));
                break;
            case Size_hide:
            case Size_show:
                sortItem.setTitle(getString(R.string.sort_alpha_beta_menu));
                break;
        }
        sortItem.setVisible(getActiveConnection() != null);
    }

    private void updateRootItem(Menu menu) {
        MenuItem rootMenuItem = menu.findItem(R.id.sftp_root_item);
        if (rootMenuItem == null) {
            return;
        }
        // Hidden when the pane is already at root or has no active session; updateHomeItem applies
        // the same rule to the home path.
        rootMenuItem.setVisible(!isAtRootPath() && getActiveConnection() != null);
    }

    private void updateHomeItem(Menu menu) {
        MenuItem homeMenuItem = menu.findItem(R.id.sftp_home_item);
        if (homeMenuItem == null) {
            return;
        }
        homeMenuItem.setVisible(!isAtHomePath() && getActiveConnection() != null);
    }

    private void updatePutItem(Menu menu) {
        MenuItem putItem = menu.findItem(R.id.sftp_put_item);
        if (putItem == null) {
            return;
        }
        // Put and script appear only with a terminal session outside MainActivity. Copy path
        // appears only in the opposite case, so the two groups never show together.
        putItem.setVisible(isTerminalSessionActive() && getActiveConnection() != null);
    }

    private void updateCopyPathItem(Menu menu) {
        MenuItem copyPathItem = menu.findItem(R.id.sftp_copy_path_item);
        if (copyPathItem == null) {
            return;
        }
        copyPathItem.setVisible(!isTerminalSessionActive() && getActiveConnection() != null);
    }

    private void updateScriptItem(Menu menu) {
        MenuItem scriptItem = menu.findItem(R.id.sftp_script_item);
        if (scriptItem == null) {
            return;
        }
        scriptItem.setVisible(isTerminalSessionActive() && getActiveConnection() != null);
    }

    /**
     * True when the active pane's controller holds a terminal session and the host activity is not
     * MainActivity. It is false side by side, where there is no active panel.
     */
    private boolean isTerminalSessionActive() {
        SftpPanel th = getActivePanel();
        return th != null && th.getController().getTerminalSession() != null
                && !(requireActivity() instanceof MainActivity);
    }

    /**
     * Flips the sort key and keeps the hidden-files half: Abc_show becomes Size_show, Size_show
     * becomes Abc_show, Abc_hide becomes Size_hide, and Size_hide becomes Abc_hide. The new mode
     * is set on the panel and then applied through its file action listener.
     */
    private void toggleSortMode() {
        SftpPanel activePanel = getActivePanel();
        if (activePanel == null) {
            return;
        }

        HiddenFilesMode mode = getSortMode();
        HiddenFilesMode newMode = HiddenFilesMode.Size_show;
        switch (mode) {
            case Abc_show: {
                activePanel.setSortMode(newMode);
                break;
            }
            case Size_show: {
                newMode = HiddenFilesMode.Abc_show;
                break;
            }
            case Abc_hide: {
                newMode = HiddenFilesMode.Size_hide;
                activePanel.setSortMode(newMode);
                break;
            }
            case Size_hide: {
                newMode = HiddenFilesMode.Abc_hide;
                activePanel.setSortMode(newMode);
                break;
            }
        }
        activePanel.setSortMode(newMode);
        activePanel.getFileActionListener().applySortMode(newMode);
    }

    /**
     * History navigation is left to the pane's controller; this is a no-op side by side.
     */
    private void navigateBackward() {
        SftpPanel th = getActivePanel();
        if (th != null) {
            th.getController().cdBackward();
        }
    }

    private void navigateForward() {
        SftpPanel th = getActivePanel();
        if (th != null) {
            th.getController().cdForward();
        }
    }

    private void navigateHome() {
        SftpPanel th = getActivePanel();
        if (th != null) {
            th.getController().cd(th.getHomePath());
        }
    }

    private void navigateRoot() {
        SftpPanel th = getActivePanel();
        if (th != null) {
            // File.separator is / on Android, the same value isAtRootPath compares against.
            th.getController().cd(File.separator);
        }
    }

    public void resetAllAndShowItem() {
        if (closeAllItem != null) {
            closeAllItem.setVisible(true);
        }
        resetAllPanels();
    }

    /**
     * Tab titles are reset through runOnUiThread, so this can be called from a non-UI thread; the
     * work is skipped once detached.
     */
    private void resetAllPanels() {
        if (tabLayout != null) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> resetTabTitle(tab));
                    }
                }
            }
        }
        resetFirstPanel();
        resetSecondPanel();
    }

    /**
     * Returns the left pane to an empty, unconnected state and clears its container, so a later
     * refreshConnections leaves it in edit mode. It ends by calling onFragmentResumed on the right
     * pane.
     */
    private void resetFirstPanel() {
        leftPanel.updateFileList(new ArrayList<>());
        leftPanel.detachSession();
        leftPanel.setEditMode(true);
        leftPanel.resetPath();
        leftPanel.clearSelectionAndRefresh();
        getViewModel().setConnectionContainer1(null);
        if (tabLayout != null) {
            if (tabLayout.getTabCount() > 0) {
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                if (tab != null) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> resetFirstTabTitle(tab));
                    }
                }
            }
        }
        rightPanel.onFragmentResumed();
    }

    private void resetTabTitle(TabLayout.Tab tab) {
        tab.setText(getString(R.string.sftp_host_select_title));
    }

    private void resetFirstTabTitle(TabLayout.Tab tab) {
        tab.setText(getString(R.string.sftp_host_select_title));
    }

    private void resetSecondTabTitle(TabLayout.Tab tab) {
        tab.setText(getString(R.string.sftp_host_select_title));
    }

    /**
     * Mirror of resetFirstPanel for the right pane: it clears container 2, resets the second tab
     * title, and ends by calling onFragmentResumed on the left pane.
     */
    private void resetSecondPanel() {
        rightPanel.updateFileList(new ArrayList<>());
        rightPanel.detachSession();
        rightPanel.setEditMode(true);
        rightPanel.resetPath();
        rightPanel.clearSelectionAndRefresh();
        getViewModel().setConnectionContainer2(null);
        if (tabLayout != null) {
            if (tabLayout.getTabCount() > 1) {
                TabLayout.Tab tab = tabLayout.getTabAt(1);
                if (tab != null) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> resetSecondTabTitle(tab));
                    }
                }
            }
        }
        leftPanel.onFragmentResumed();
    }

    /**
     * A null or empty path counts as not at root; only an exact match with the separator does.
     */
    private boolean isAtRootPath() {
        SftpPanel th = getActivePanel();
        if (th != null) {
            String currentPath = th.getController().mCurrentPath;
            return !TextUtils.isEmpty(currentPath) && currentPath.equals(File.separator);
        }
        return false;
    }

    /**
     * Compares the path against the pane's home path. With no active panel it reports false, which
     * hides the home item.
     */
    private boolean isAtHomePath() {
        SftpPanel th = getActivePanel();
        if (th != null) {
            String currentPath = th.getController().mCurrentPath;
            return !TextUtils.isEmpty(currentPath) && currentPath.equals(th.getHomePath());
        }
        return false;
    }

    /**
     * Counts sessions across the whole session manager, so a session opened elsewhere also enables
     * close-all.
     */
    private boolean hasSftpSessions() {
        return SessionManager.getInstance().getSFTPSessionIds().size() > 0;
    }

    private boolean hasS3Container1() {
        return getViewModel().getConnectionContainer1() != null && getViewModel().getConnectionContainer1().getS3Connection() != null;
    }

    private boolean hasS3Container2() {
        return getViewModel().getConnectionContainer2() != null && getViewModel().getConnectionContainer2().getS3Connection() != null;
    }

    private boolean hasS3Connection() {
        return hasS3Container1() || hasS3Container2();
    }

    /**
     * A connection counts as local when its local properties are set.
     */
    private boolean hasLocalProperties1() {
        return getViewModel().getConnectionContainer1() != null && getViewModel()
                .getConnectionContainer1().getConnection() != null
                && getViewModel().getConnectionContainer1().getConnection().getLocalProperties() != null;
    }

    private boolean hasLocalProperties2() {
        return getViewModel().getConnectionContainer2() != null && getViewModel().getConnectionContainer2().getConnection() != null
                && getViewModel().getConnectionContainer2().getConnection().getLocalProperties() != null;
    }

    private boolean hasLocalConnection() {
        return hasLocalProperties1() || hasLocalProperties2();
    }

    /**
     * Size_show is the fallback when no panel is active.
     */
    private HiddenFilesMode getSortMode() {
        SftpPanel activePanel = getActivePanel();
        if (activePanel != null) {
            return activePanel.getSortMode();
        } else {
            return HiddenFilesMode.Size_show;
        }
    }

    /**
     * Returns the current page's panel through getActionMode, where page 0 is the left pane and
     * any other page the right. Side by side there is no single active pane, so it returns null.
     */
    private SftpPanel getActivePanel() {
        if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
            if (viewPager.getCurrentItem() == 0) {
                return leftPanel.getActionMode();
            } else {
                return rightPanel.getActionMode();
            }
        } else {
            return null;
        }
    }

    private SftpSession getActiveConnection() {
        if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
            if (viewPager.getCurrentItem() == 0) {
                return leftPanel.getSftpSession();
            } else {
                return rightPanel.getSftpSession();
            }
        } else {
            return null;
        }
    }

    /**
     * Resets each pane whose container connection has the removed host's id, so both panes are
     * reset if both point to it.
     */
    public void onHostRemoved(Long id) {
        if (isAdded() && getViewModel() != null) {
            if (getViewModel().getConnectionContainer1() != null && getViewModel().getConnectionContainer1().connection != null &&
                    id.equals(getViewModel().getConnectionContainer1().connection.getHostId())) {
                resetFirstPanel();
            }
            if (getViewModel().getConnectionContainer2() != null && getViewModel().getConnectionContainer2().connection != null &&
                    id.equals(getViewModel().getConnectionContainer2().connection.getHostId())) {
                resetSecondPanel();
            }
        }
    }

    public void onConnectionSelected(SftpFileListFragment fileListFragment,
                                     Connection connection) {
        // Panes are matched against the current fields. A fragment that is neither leaves the
        // containers unchanged.
        if (fileListFragment.equals(leftPanel)) {
            getViewModel().setConnectionContainer1(new ConnectionContainer(connection));
        } else if (fileListFragment.equals(rightPanel)) {
            getViewModel().setConnectionContainer2(new ConnectionContainer(connection));
        }
        resetAllPanels();
    }

    /**
     * Fills the left container first, then the right. If the left already holds a connection the
     * next one goes right, otherwise left, and a connection without a URI is stored as the
     * loader's empty placeholder. For [A, B] with an empty left, A goes left and B right; a third
     * connection would overwrite the right.
     */
    public void onConnectionsLoaded(List<Connection> connections) {
        for (Connection connection : connections) {
            if (getViewModel().getConnectionContainer1() != null && getViewModel()
                    .getConnectionContainer1().getConnection() != null) {
                if (connection.getUri() == null) {
                    getViewModel().setConnectionContainer2(new ConnectionContainer(SessionLoader.EMPTY_CONNECTION));
                } else {
                    getViewModel().setConnectionContainer2(new ConnectionContainer(connection));
                }
            } else {
                if (connection.getUri() == null) {
                    getViewModel().setConnectionContainer1(new ConnectionContainer(SessionLoader.EMPTY_CONNECTION));
                } else {
                    getViewModel().setConnectionContainer1(new ConnectionContainer(connection));
                }
            }
        }
    }

    /**
     * Holds an S3 bucket together with its region and the access and secret keys used to reach it.
     * It can travel in a Parcel and through Java serialization.
     */
    public static class S3Connection implements Parcelable, java.io.Serializable {
        private Bucket mBucket;
        private String mAccessKey;
        private String mSecretKey;
        private String mRegionName;

        public S3Connection(String aKey, String sKey, Bucket bucket, String regionName) {
            mBucket = bucket;
            mRegionName = regionName;
            mAccessKey = aKey;
            mSecretKey = sKey;
        }

        /**
         * Builds a new credentials object from the stored keys on each call.
         */
        public BasicAWSCredentials getAWSCredentials() {
            return new BasicAWSCredentials(mAccessKey, mSecretKey);
        }

        public Bucket getBucket() {
            return mBucket;
        }

        public String getRegionName() {
            return mRegionName;
        }

        public void setBucket(Bucket bucket) {
            mBucket = bucket;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in the order access key, secret key, bucket, region, and the Parcel
         * constructor must read them in exactly that order. The bucket goes through Java
         * serialization.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mAccessKey);
            dest.writeString(mSecretKey);
            dest.writeSerializable(mBucket);
            dest.writeString(mRegionName);
        }

        protected S3Connection(Parcel in) {
            this.mAccessKey = in.readString();
            this.mSecretKey = in.readString();
            this.mBucket = (Bucket) in.readSerializable();
            this.mRegionName = in.readString();
        }

        /**
         * Parcelable factory that Android uses to recreate instances and arrays from a Parcel.
         */
        public static final Creator<S3Connection> CREATOR = new Creator<S3Connection>() {
            @Override
            public S3Connection createFromParcel(Parcel source) {
                return new S3Connection(source);
            }

            @Override
            public S3Connection[] newArray(int size) {
                return new S3Connection[size];
            }
        };
    }

    /**
     * Holds one pane's target, either a Connection or an S3Connection; the constructor used
     * decides which, and the other stays null.
     */
    public static class ConnectionContainer {

        private Connection connection = null;
        private S3Connection s3Connection = null;

        public ConnectionContainer(S3Connection s3Connection) {
            this.s3Connection = s3Connection;
        }

        public ConnectionContainer(Connection connection) {
            this.connection = connection;
        }

        /**
         * Reads two entries from the app's encrypted storage, each defaulting to an empty array,
         * and returns true only when both become non-empty strings. It checks app-wide storage,
         * not this container's own S3Connection.
         */
        public boolean hasS3Credentials() {
            EncryptedKeyValueStorage encryptedStorage = AppStorage.getInstance().getEncryptedStorage();
            String firstStoredValue = new String(encryptedStorage.getValue("6177735F6163636573735F6B6579", new byte[0]));
            String secondStoredValue = new String(encryptedStorage.getValue("6177735F7365637265745F6B6579", new byte[0]));
            return !TextUtils.isEmpty(firstStoredValue) && !TextUtils.isEmpty(secondStoredValue);
        }

        public S3Connection getS3Connection() {
            return s3Connection;
        }

        public Connection getConnection() {
            return connection;
        }
    }

    /**
     * Has to be called before onCreate to take the place of the default controller built there.
     */
    public void setHostGroupsHelper(HostConnectionController hostGroupsHelper) {
        this.hostGroupsHelper = hostGroupsHelper;
    }

    /**
     * The dialog's button callback goes to applySortMode.
     */
    public void showSortDialog() {
        dialogHelper.showSortDialog(getActivity(), (dialogInterface, i) -> applySortMode(dialogInterface, i));
    }

    // Switches each panel between the "show" and "hide" variants of its sort mode
    // according to the hidden-files preference.
    private void applySortMode(DialogInterface dialogInterface, int i) {
        // Only the positive button applies. The preference counts as showing hidden files when it
        // is unset.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            SharedPreferences sharedPreferences = AppStorage.getInstance().getPreferences();

            for (Fragment panel : panels) {
                // Abc_show is the starting value, so an Abc_hide pane ends up as Abc_show when
                // hidden files are shown, because that case is not listed below.
                HiddenFilesMode panelSortMode = HiddenFilesMode.Abc_show;
                if (sharedPreferences.getBoolean("show_hidden_settings", true)) {
                    switch (((SftpFileListFragment) panel).getHiddenFilesMode()) {
                        case Size_hide:
                            panelSortMode = HiddenFilesMode.Size_show;
                            break;
                        case Abc_show:
                            panelSortMode = HiddenFilesMode.Abc_show;
                            break;
                        case Size_show:
                            panelSortMode = HiddenFilesMode.Size_show;
                            break;
                    }
                } else {
                    // Hiding keeps the sort key and picks the hide variant; for example, Size_show
                    // becomes Size_hide.
                    switch (((SftpFileListFragment) panel).getHiddenFilesMode()) {
                        case Size_hide:
                            panelSortMode = HiddenFilesMode.Size_hide;
                            break;
                        case Abc_hide:
                            panelSortMode = HiddenFilesMode.Abc_hide;
                            break;
                        case Abc_show:
                            panelSortMode = HiddenFilesMode.Abc_hide;
                            break;
                        case Size_show:
                            panelSortMode = HiddenFilesMode.Size_hide;
                            break;
                    }
                }
                ((SftpFileListFragment) panel).setHiddenFilesMode(panelSortMode);
            }

        }
    }

    /**
     * Opens a new terminal connection that runs a command for the chosen pane. Position 0 uses the
     * left container and 1 the right; any other value keeps the container chosen before.
     */
    public void openWithCommand(String command, int position) {
        switch (position) {
            case 0:
                getViewModel().setCurrentConnectionContainer(getViewModel().getConnectionContainer1());
                break;
            case 1:
                getViewModel().setCurrentConnectionContainer(getViewModel().getConnectionContainer2());
                break;
        }
        if (getViewModel().getCurrentConnectionContainer() != null) {
            Connection connection = getViewModel().getCurrentConnectionContainer().getConnection();
            ActiveConnection connect = null;
            // An open terminal connection whose host id equals the connection's id is cloned in
            // preference to the stored connection.
            for (ActiveConnection activeConnection : SessionManager.getInstance().getActiveTerminalConnection()) {
                Long hostId = activeConnection.getHostId();
                if (hostId != null && hostId.equals(connection.getId())) {
                    connect = activeConnection;
                    break;
                }
            }
            Connection connectionToCreate;
            if (connect != null) {
                connectionToCreate = connect.cloneConnection();
            } else {
                connectionToCreate = connection.cloneConnection();
            }
            // The clone's UUID is cleared. The command becomes its startup snippet with id -1, set
            // only when the clone has SSH properties.
            connectionToCreate.setUUID(null);
            SnippetItem startupSnippet = new SnippetItem(command, -1L);
            if(connectionToCreate.getSshProperties() != null) {
                connectionToCreate.getSshProperties().setStartupSnippet(startupSnippet);
            }
            // The clone gets a short title and the sftp-edit flag, and is handed to the controller
            // only when one exists.
            String title = buildCommandTitle(command);
            connectionToCreate.setSftpCommand(title);
            connectionToCreate.setSftpEdit(true);
            if (hostGroupsHelper != null) {
                hostGroupsHelper.toggleConnection(
                        connectionToCreate,
                        connectionToCreate.getId()
                );
            }
        }

    }

    /**
     * Drops "; exit", then keeps the first word plus the last path segment of the second word;
     * "nano /etc/hosts; exit" gives "nano hosts". The command needs a second space-separated word,
     * or reading commandArr[1] throws.
     */
    private String buildCommandTitle(String command) {
        command = command.replace("; exit", "");
        String[] commandArr = command.split(" ");
        String commandTitle = commandArr[0];
        String[] path = commandArr[1].split("/");
        commandTitle += " " + path[path.length - 1];
        return commandTitle;
    }

    /**
     * Clears the selection on both panes without reloading them.
     */
    public void refreshPanelContents() {

        if (leftPanel != null) {
            leftPanel.resetSelection();
        }
        if (rightPanel != null) {
            rightPanel.resetSelection();
        }

    }

    @Override
    public void onStop() {
        // Cancels a pending refresh so it does not fire after the fragment stops; the next view
        // creation schedules a new one.
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        super.onStop();
    }

    /**
     * Links the panes to the loader: it creates one listener per pane, handles host picks, and
     * opens SSH, local or S3 targets into the matching container and listener.
     */
    private class ConnectionHelper {

        /**
         * Set from each attached session's SSH connection, one field per pane.
         */
        private Connection firstConnection;
        private Connection secondConnection;

        private SftpSessionListener createSftpListener(SftpFileListFragment sftpListFragment) {
            return new SftpSessionListener() {

                // Ignored once detached. Otherwise it records the session's SSH connection for its
                // side, attaches the session to the pane, then refreshes the tabs and the menu.
                @Override
                public void onSessionAttached(SftpSession sftpSession) {
                    if (!isAdded()) {
                        return;
                    }
                    if (sftpListFragment.equals(leftPanel)) {
                        setFirstConnection(sftpSession.getSshConnection());
                    } else {
                        setSecondConnection(sftpSession.getSshConnection());
                    }
                    if (closeAllItem != null) {
                        updateCloseAllVisibility();
                    }
                    sftpListFragment.attachSession(sftpSession);
                    if (tabLayout != null) {
                        int currentTab = tabLayout.getSelectedTabPosition();
                        // setupWithViewPager rebuilds the tabs from the adapter, so the selected
                        // tab is read first and restored afterwards without animation.
                        tabLayout.setupWithViewPager(viewPager);
                        viewPager.setCurrentItem(currentTab, false);
                    }
                    rebuildOptionsMenu();
                }

                @Override
                public void onLoadError(String errorMessage) {
                    // Both load callbacks move onto the UI thread and act only while the fragment
                    // is still added.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> refreshAfterLoadError(sftpListFragment));
                    }
                }

                @Override
                public void onLoadFinished() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> refreshAfterLoadFinished(sftpListFragment));
                    }
                }

                // On a load error the pane's dialog is dismissed and the pane is reset, which also
                // clears its container.
                private void refreshAfterLoadError(SftpFileListFragment sftpListFragment) {
                    if (!isAdded()) {
                        return;
                    }
                    sftpListFragment.dismissTransferDialog();
                    if (sftpListFragment.equals(leftPanel)) {
                        resetFirstPanel();
                    } else {
                        resetSecondPanel();
                    }
                    rebuildOptionsMenu();
                }

                // A finished load likewise dismisses the dialog and resets that pane, then updates
                // close-all visibility.
                private void refreshAfterLoadFinished(SftpFileListFragment sftpListFragment) {
                    if (!isAdded()) {
                        return;
                    }
                    sftpListFragment.dismissTransferDialog();
                    if (sftpListFragment.equals(leftPanel)) {
                        resetFirstPanel();
                    } else {
                        resetSecondPanel();
                    }
                    if (closeAllItem != null) {
                        updateCloseAllVisibility();
                    }
                    rebuildOptionsMenu();
                }
            };
        }

        private void setFirstConnection(Connection firstConnection) {
            this.firstConnection = firstConnection;
        }

        private void setSecondConnection(Connection secondConnection) {
            this.secondConnection = secondConnection;
        }

        private void subscribeHostSelection(SftpFileListFragment listFragment) {
            // Each pane reports picked hosts here; a null host means nothing was picked.
            listFragment.setHostPickListener(host -> onHostLoaded(listFragment, host));
        }

        private void onHostLoaded(SftpFileListFragment listFragment, Host host) {
            if (host == null) {
                // Without a host the pane only shows its current path again.
                SftpPanel th = listFragment.getActionMode();
                if (th != null) {
                    th.showPath(listFragment.getCurrentPath());
                }
                return;
            }
            connectByType(host, listFragment);
        }

        private void connectByType(Connection currentConnection,
                                   SftpFileListFragment sftpListFragment) {
            // Plain hosts get their SSH properties resolved before connecting; bucket wrappers
            // skip this step.
            if (currentConnection instanceof Host && !(currentConnection instanceof HostBucketWrapper)) {
                Host currentHost = (Host) currentConnection;
                SshPropertiesResolver.resolveHost(currentHost);
            }
            // Type none connects only when the value is a bucket wrapper. The ssh and
            // both_ssh_telnet types take the SSH path with the dialog, local connects without the
            // dialog, and any other type does nothing.
            switch (currentConnection.getType()) {
                case none:
                    if (currentConnection instanceof HostBucketWrapper) {
                        HostBucketWrapper hostBucketWrapper = (HostBucketWrapper) currentConnection;
                        connectS3(hostBucketWrapper, sftpListFragment);
                    }
                    break;
                case ssh:
                case both_ssh_telnet:
                    connectPanel(sftpListFragment, currentConnection, true);
                    break;
                case local:
                    connectPanel(sftpListFragment, currentConnection, false);
                    break;
            }
        }

        /**
         * Shows the dialog, stores the bucket in the pane's container and loads it through that
         * pane's listener.
         */
        private void connectS3(HostBucketWrapper hostBucketWrapper, SftpFileListFragment sftpListFragment) {
            openPanelConnection(sftpListFragment, hostBucketWrapper, true);
            if (sftpListFragment.equals(leftPanel)) {
                getViewModel().setConnectionContainer1(new ConnectionContainer(hostBucketWrapper.getS3Connection()));
                sessionLoader.loadBucket(hostBucketWrapper.getS3Connection().getAWSCredentials(), hostBucketWrapper.getS3Connection().getBucket(), hostBucketWrapper.getS3Connection().getRegionName(), listener1);
            } else {
                getViewModel().setConnectionContainer2(new ConnectionContainer(hostBucketWrapper.getS3Connection()));
                sessionLoader.loadBucket(hostBucketWrapper.getS3Connection().getAWSCredentials(), hostBucketWrapper.getS3Connection().getBucket(), hostBucketWrapper.getS3Connection().getRegionName(), listener2);
            }
        }

        private void connectPanel(SftpFileListFragment sftpListFragment,
                                  Connection currentConnection, boolean isSSH) {
            if (isSSH) {
                openPanelConnection(sftpListFragment, currentConnection, true);
            }
            // The container is written before loading, so a later refreshConnections reopens the
            // same target.
            if (sftpListFragment.equals(leftPanel)) {
                getViewModel().setConnectionContainer1(new ConnectionContainer(currentConnection));
                sessionLoader.loadConnection(currentConnection, currentConnection
                        .getId(), listener1);
            } else {
                getViewModel().setConnectionContainer2(new ConnectionContainer(currentConnection));
                sessionLoader.loadConnection(currentConnection, currentConnection
                        .getId(), listener2);
            }
        }

        /**
         * Shows the transfer dialog, whose cancel action runs onAuthCanceled, then empties the
         * list so the old listing is not shown during the load.
         */
        private void openPanelConnection(SftpFileListFragment sftpListFragment,
                                         Connection currentConnection, boolean ssh) {
            sftpListFragment.showTransferDialog(currentConnection.getUri(), currentConnection.getId(),
                    () -> onAuthCanceled(currentConnection, sftpListFragment), ssh);
            sftpListFragment.updateFileList(new ArrayList<>());
        }

        /**
         * Disconnects the session for this connection id and reports a cancelled-auth error
         * through the pane's listener, which then resets the pane.
         */
        private void onAuthCanceled(Connection currentConnection, SftpFileListFragment listFragment) {
            SessionManager.getInstance().disconnectSftpSession(currentConnection.getId(), true);
            String error = getString(R.string.toast_auth_canceled);
            if (listFragment.equals(leftPanel)) {
                listener1.onLoadError(error);
            } else {
                listener2.onLoadError(error);
            }
        }

    }

    /**
     * Clears the selection and reloads the current page's pane, then rebuilds the menu.
     */
    public void refreshActivePanel() {
        if (viewPager.getCurrentItem() == 0) {
            leftPanel.clearSelectionAndRefresh();
        } else if (viewPager.getCurrentItem() == 1) {
            rightPanel.clearSelectionAndRefresh();
        }
        rebuildOptionsMenu();
    }

    /**
     * Inflates the menu into a scratch MenuBuilder that is never shown; it only carries visibility
     * and titles for populateMenu.
     */
    public void rebuildOptionsMenu() {
        MenuBuilder menu = new MenuBuilder(requireContext());
        MenuInflater menuInflater = requireActivity().getMenuInflater();
        menuInflater.inflate(R.menu.sftp_menu, menu);
        populateMenu(menu);
    }

    public void populateMenu(Menu menu){
        if (closeAllItem != null) {
            updateCloseAllVisibility();
        }

        // Each update step sets visibility on the given menu. The visible items are then copied,
        // in a fixed order, into the list the top bar shows.
        updateBackwardItem(menu, getActiveConnection());
        updateForwardItem(menu, getActiveConnection());
        updateNewDirectoryItem(menu);
        updateCloseAllItem(menu);
        updateSortItem(menu);
        updateRootItem(menu);
        updateHomeItem(menu);
        updatePutItem(menu);
        updateScriptItem(menu);
        updateCopyPathItem(menu);

        List<MenuItem2> menuItem2s = new ArrayList<>();
        if (menu.findItem(R.id.sftp_new_directory_item).isVisible()){
            menuItem2s.add(new MenuItem2.OptionsItemData(R.id.sftp_new_directory_item,
                    getString(R.string.new_dir_menu), null));
        }

        if (menu.findItem(R.id.sftp_copy_path_item).isVisible()){
            menuItem2s.add(new MenuItem2.OptionsItemData(R.id.sftp_copy_path_item,
                    getString(R.string.copy_path_menu), null));
        }

        // The label is the title set by updateSortItem for the current sort mode.
        if (menu.findItem(R.id.sftp_sort_item).isVisible()){
            menuItem2s.add(new MenuItem2.OptionsItemData(R.id.sftp_sort_item,
                    menu.findItem(R.id.sftp_sort_item).getTitle().toString(), null));
        }

        if (menu.findItem(R.id.sftp_backward_item).isVisible()){
            menuItem2s.add(new MenuItem2.OptionsItemData(R.id.sftp_backward_item,
                    getString(R.string.backward_sftp), null));
        }

        if (menu.findItem(R.id.sftp_forward_item).isVisible()){
            menuItem2s.add(new MenuItem2.OptionsItemData(R.id.sftp_forward_item,
                    getString(R.string.forward_sftp), null));
        }

        if (menu.findItem(R.id.sftp_root_item).isVisible()){
            menuItem2s.add(new MenuItem2.OptionsItemData(R.id.sftp_root_item,
                    getString(R.string.root_sftp), null));
        }

        if (menu.findItem(R.id.sftp_home_item).isVisible()){
            menuItem2s.add(new MenuItem2.OptionsItemData(R.id.sftp_home_item,
                    getString(R.string.home_sftp), null));
        }

        if (menu.findItem(R.id.sftp_put_item).isVisible()){
            menuItem2s.add(new MenuItem2.OptionsItemData(R.id.sftp_put_item,
                    getString(R.string.put), null));
        }

        if (menu.findItem(R.id.sftp_script_item).isVisible()){
            menuItem2s.add(new MenuItem2.OptionsItemData(R.id.sftp_script_item,
                    getString(R.string.script), null));
        }

        // The divider separates pane actions from settings and close-all, and is added only when
        // at least one action came before it.
        if (!menuItem2s.isEmpty())
            menuItem2s.add(MenuItem2.Divider.INSTANCE);

        if (menu.findItem(R.id.sftp_preferences).isVisible()){
            menuItem2s.add(new MenuItem2.OptionsItemData(R.id.sftp_preferences,
                    getString(R.string.sftp_settings), null));
        }

        // Close-all is never listed in terminal mode.
        if (menu.findItem(R.id.close_all_sftp).isVisible() && !isInTerminalMode()){
            menuItem2s.add(new MenuItem2.OptionsItemData(R.id.close_all_sftp,
                    getString(R.string.close_all_connection), null));
        }
        getViewModel().updateSftpTopBarMode(new TopBarMode.BaseMode(menuItem2s));
    }

    private void updateCloseAllVisibility() {
        // Visible only when there is no SFTP session, S3 container or local container, which is
        // the opposite of the close-all enabled state.
        closeAllItem.setVisible(!hasSftpSessions() && !hasS3Connection() && !hasLocalConnection());
    }

    public boolean isEnabled() {
        return enabled;
    }

}
