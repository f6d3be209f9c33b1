/*
 * Runs one snippet on several SSH targets and follows each run until it ends. Built by
 * newRunningHostsInstance, it opens a new session for each host id, and that session runs the
 * snippet as soon as it starts. Built by newActiveInstance, it types the script into sessions that
 * are already open. Both paths fill sessionIds and activeConnections, which the inherited list
 * shows as rows. While the fragment is resumed, a Handler reads each session's
 * SnippetExecutionResult every POLL_INTERVAL ms, disconnects finished sessions and updates the
 * summary and title in the view model. sessionIds, finishedSessionIds and startTimeMillis are
 * saved in the instance state, so a recreated fragment goes back to polling without starting the
 * run again.
 */
package com.server.auditor.ssh.client.fragments.terminals;

import android.content.Context;
import android.graphics.Point;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ExecuteSnippetConnectionsScreenViewModel;

import analytics.AnalyticsEvents;
import app.common.AppEventBus;
import app.common.ThemeColors;
import app.di.AppComponents;
import events.ToolbarVisibilityEvent;
import hostconfig.SshPropertiesResolver;
import app.hosts.menu.ItemCheckListener;
import storage.SnippetExecutionResult;
import app.session.TerminalSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ExecuteSnippetFragment extends TerminalsRecyclerFragment {

    /**
     * Tied to the looper of the thread that constructs the fragment, so every poll callback runs
     * on that thread.
     */
    private Handler handler = new Handler();
    /**
     * The poll callback that is waiting to run, or null when none is scheduled; cancelPolling,
     * onPause and a finishing poll set it back to null.
     */
    private Runnable pollRunnable;
    private Ringtone ringtone;
    /**
     * Set only by cancel; it picks the "cancelled" title and blocks the success sound.
     */
    private boolean cancelled = false;
    /**
     * Stays true once any check reports a failure, so one failed host rules out the success sound
     * for the whole run.
     */
    private boolean hadError = false;
    private SnippetItem snippetItem;
    private ExecuteSnippetConnectionsScreenViewModel viewModel;

    private final static String SNIPPET_TITLE = "snippet_item";
    private final static String ACTIVE_CONNECTION = "active_connections";
    private final static String RUNNING_HOSTS = "running_hosts";
    private final static String ADD_EXTENSION = "add_extension";
    private final static String SESSION_IDS = "session_ids";
    private final static String FINISHED_SESSION_IDS = "finished_session_ids";
    private final static String START_TIME = "start_time";

    /**
     * Host ids for RUNNING_HOSTS mode, and an empty list in ACTIVE_CONNECTION mode. onViewCreated
     * always sets it, and updateSummaryStatus2 reads it without a null check.
     */
    private ArrayList<Integer> runningHostIds;
    /**
     * Queue that processPendingHosts drains from the front.
     */
    private final List<Integer> pendingHostIds = new ArrayList<>();
    /**
     * Every session the run tracks, in start order; finishedSessionIds is a subset, and
     * pollSessions adds each id to it at most once because it skips ids already there.
     */
    private final List<Integer> sessionIds = new ArrayList<>();
    private final List<Integer> finishedSessionIds = new ArrayList<>();
    private final List<ActiveConnection> activeConnections = new ArrayList<>();

    private static final long POLL_INTERVAL = 700;
    private long startTimeMillis;

    /**
     * Minimum time since startTimeMillis before handleFinished will play the success sound.
     */
    private static final long SUCCESS_TIMEOUT_MS = 15000;

    /**
     * Works on a copy of snippetItem, so appending " ; exit" changes only this host's script. For
     * example, with ADD_EXTENSION set, "uptime" becomes "uptime ; exit" and the remote shell exits
     * after the command. Returns the session id that every later SessionManager lookup uses.
     */
    private int startSnippetSession(Host host) {
        host.setConnectionOrigin(AnalyticsEvents.ConnectionOrigin.RUN_SNIPPET);
        SnippetItem snippet = new SnippetItem(snippetItem);
        Bundle args = getArguments();
        if (args != null && args.getBoolean(ADD_EXTENSION, false)) {
            snippet.setScript(snippet.getScript() + " ; exit");
        }

        // The session runs the snippet on start without opening the terminal screen
        host.getSafeSshProperties().setStartupSnippet(snippet);
        host.getSafeSshProperties().setNeedShowTerminal(false);

        return TerminalConnectionManager.enqueueStartTerminalSession(host, null, true);
    }

    /**
     * Records the start time before any session is opened, plays the start sound and then starts
     * every queued host in one pass.
     */
    private void enqueueHosts(List<Integer> hostIds) {
        startTimeMillis = Calendar.getInstance().getTimeInMillis();
        playSound("/raw/trigger_snippet_run");
        pendingHostIds.addAll(hostIds);
        processPendingHosts();
    }

    /**
     * A host missing from the repository, or still without SSH properties after resolveHost, is
     * dropped with no session and no error. It still counts in runningHostIds, and so in the
     * summary's total. The head of the queue is removed only after it has been handled.
     */
    private void processPendingHosts() {
        if (!pendingHostIds.isEmpty()) {
            while (!pendingHostIds.isEmpty()) {
                Integer hostId = pendingHostIds.get(0);
                Host host = AppComponents.getInstance()
                        .getHostRepository()
                        .getHostById(hostId.longValue());
                if (host != null) {
                    // Resolution has to come before the null check, because the check tests what
                    // resolveHost fills in.
                    SshPropertiesResolver.resolveHost(host);
                    if (host.getSshProperties() != null) {
                        int sessionId = startSnippetSession(host);
                        sessionIds.add(sessionId);

                        SessionManager sessionManager = SessionManager.getInstance();
                        ActiveConnection connection = sessionManager.getActiveConnection(sessionId);
                        activeConnections.add(connection);
                    }
                }
                pendingHostIds.remove(0);
            }
        }
    }


    private void cancelPolling() {
        if (pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
            pollRunnable = null;
        }
    }

    /**
     * Counts as failures only finished sessions with a nonzero exit code, then builds the summary
     * line. For example, three hosts with two finished, one of them exiting with code 1, gives "2
     * of 3 completed, 1 error"; a second failure would give "2 errors".
     */
    private void updateSummaryStatus2() {
        int failedCount = 0;
        SessionManager sessionManager = SessionManager.getInstance();

        for (Integer sessionId : sessionIds) {
            SnippetExecutionResult result = sessionManager.getSnippetExecutionResult(sessionId);
            if (finishedSessionIds.contains(sessionId) && result != null) {
                if (result.getExitCode() != 0) {
                    failedCount++;
                }
            }
        }

        StringBuilder summary = new StringBuilder();
        summary.append(finishedSessionIds.size());
        summary.append(" of ");
        // In host mode the total is the number of requested hosts, including hosts that were
        // skipped; in active mode it is the number of tracked sessions.
        summary.append(runningHostIds.isEmpty() ? sessionIds.size() : runningHostIds.size());
        summary.append(" completed");
        if (failedCount > 0) {
            summary.append(", ");
            summary.append(failedCount);
            summary.append(" error");
            if (failedCount > 1) {
                summary.append("s");
            }
        }

        getViewModel().updateSummaryStatus(summary.toString());
    }

    /**
     * Sends the script as typed input to each listed session, if send is set. Ids with no active
     * connection are left out of sessionIds, so they are never polled.
     */
    private void loadActiveConnections(boolean send) {
        if (getArguments() != null && getArguments().containsKey(ACTIVE_CONNECTION)) {
            ArrayList<Integer> connectionList =
                    getArguments().getIntegerArrayList(ACTIVE_CONNECTION);
            if (connectionList != null) {
                SessionManager sessionManager = SessionManager.getInstance();

                String finalLine = snippetItem.isExecute() ? "\r" : "";
                String script = snippetItem.getScript() + finalLine;

                for (Integer sessionId : connectionList) {
                    ActiveConnection connection = sessionManager.getActiveConnection(sessionId);
                    if (connection != null) {
                        sessionIds.add(sessionId);
                        activeConnections.add(connection);

                        TerminalSession session = sessionManager.getTerminalSession(sessionId);
                        if (session != null && send) {
                            session.sendInput(script);
                        }
                    }
                }
            }
        }
    }

    // True once at least SUCCESS_TIMEOUT_MS have passed since the run was started
    private boolean hasTimedOut() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        return (currentTime - startTimeMillis) >= SUCCESS_TIMEOUT_MS;
    }


    /**
     * Checks each unfinished session once. It returns false only if some session finished with a
     * failure during this call; sessions that finished earlier do not change the result. A session
     * with a live transport finishes when its exit code is no longer -1, and is then disconnected.
     * A session that is gone or has lost its transport, but does have a result, counts as failed.
     * A session with no result stays unfinished and is checked again on the next poll.
     */
    private boolean pollSessions() {
        boolean allSuccess = true;
        SessionManager sessionManager = SessionManager.getInstance();

        for (Integer sessionId : sessionIds) {
            if (!finishedSessionIds.contains(sessionId)) {
                SnippetExecutionResult result =
                        sessionManager.getSnippetExecutionResult(sessionId);
                TerminalSession session = sessionManager.getTerminalSession(sessionId);
                if (session != null &&
                        session.getTransport() != null &&
                        result != null) {
                    int exitCode = result.getExitCode();
                    // -1 means the snippet has not finished yet
                    if (exitCode != -1) {
                        finishedSessionIds.add(sessionId);
                        // The id is marked finished first, so the disconnect does not make the
                        // next poll count the session as a lost transport.
                        sessionManager.disconnectTerminalSession(sessionId);
                        refreshConnections();
                        if (exitCode != 0) {
                            allSuccess = false;
                        }
                    }
                } else if (result != null) {
                    finishedSessionIds.add(sessionId);
                    refreshConnections();
                    allSuccess = false;
                }
            }
            // Runs once per tracked id, inside the loop, so the summary is rebuilt after each
            // session.
            updateSummaryStatus2();
        }

        return allSuccess;
    }

    /**
     * Uses the instance the companion exposes when there is one, otherwise one scoped to this
     * fragment, and caches the choice in viewModel.
     */
    private ExecuteSnippetConnectionsScreenViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ExecuteSnippetConnectionsScreenViewModel.Companion.getInstance();
            if (viewModel == null) {
                viewModel = new ViewModelProvider(this).get(ExecuteSnippetConnectionsScreenViewModel.class);
            }
        }
        return viewModel;
    }

    // Returns false while the fragment is visible and some sessions are still running
    private boolean handleFinished(boolean hasError) {
        // The error sound plays on every call that reports an error, before the visibility check,
        // so each poll that sees a new failure plays it again.
        if (hasError) {
            hadError = true;
            playSound("/raw/error");
        }

        // When the fragment is not visible, the run is closed out at once, even if sessions are
        // still running.
        if (isVisible() && finishedSessionIds.size() < sessionIds.size()) {
            return false;
        }

        getViewModel().updateIsCancelableMode(false);

        Bundle args = getArguments();
        if (args != null && args.containsKey(SNIPPET_TITLE)) {
            // When the title is blank, the script is used instead; for example, an untitled "df
            // -h" shows "'df -h' completed".
            snippetItem = args.getParcelable(SNIPPET_TITLE);

            if (snippetItem != null) {
                String snippetTitle = snippetItem.getTitle();
                if (TextUtils.isEmpty(snippetTitle)) {
                    snippetTitle = snippetItem.getScript();
                }

                String resTitle = (cancelled) ? "'%s' cancelled"
                        : "'%s' completed";

                getViewModel().updateScreenTitle(String.format(Locale.ENGLISH,
                        resTitle,
                        snippetTitle));
            }

            // The success sound needs three things: no error in the whole run, no cancel, and at
            // least SUCCESS_TIMEOUT_MS since startTimeMillis.
            if (!hadError && !cancelled && hasTimedOut()) {
                playSound("/raw/success");
            }
        }
        return true;
    }

    private void updateRunningTitle() {
        if (snippetItem == null) {
            return;
        }
        String title = getString(R.string.snippet_status_running_snippet);
        getViewModel().updateScreenTitle(title);
    }

    private void schedulePoll() {
        // Removes any waiting callback first, so repeated resumes never leave two poll chains
        // running.
        cancelPolling();

        pollRunnable = this::poll;
        handler.postDelayed(pollRunnable, POLL_INTERVAL);
    }

    /**
     * Posts itself again through pollRunnable until handleFinished returns true.
     */
    private void poll() {
        boolean success = pollSessions();
        boolean finished = handleFinished(!success);
        if (finished) {
            pollRunnable = null;
        } else {
            handler.postDelayed(pollRunnable, POLL_INTERVAL);
        }
    }

    /**
     * ACTIVE_CONNECTION mode: targets are ids of open sessions, and the script is typed into them.
     */
    public static ExecuteSnippetFragment newActiveInstance(SnippetItem snippet,
                                                           ArrayList<Integer> targets) {
        Bundle args = new Bundle();
        args.putIntegerArrayList(ACTIVE_CONNECTION, targets);
        args.putParcelable(SNIPPET_TITLE, snippet);
        ExecuteSnippetFragment fragment = new ExecuteSnippetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * RUNNING_HOSTS mode: targets are host ids that get new sessions; addExit appends " ; exit"
     * and also turns on compact rows in onCreateView.
     */
    public static ExecuteSnippetFragment newRunningHostsInstance(SnippetItem snippet,
                                                                 boolean addExit,
                                                                 ArrayList<Integer> targets) {
        Bundle args = new Bundle();
        args.putIntegerArrayList(RUNNING_HOSTS, targets);
        args.putParcelable(SNIPPET_TITLE, snippet);
        args.putBoolean(ADD_EXTENSION, addExit);
        ExecuteSnippetFragment fragment = new ExecuteSnippetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void playSound(String fileName) {
        // Stops a sound that is still playing, so two sounds never overlap.
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }

        Context context = requireActivity();
        String dir = "android.resource://" + context.getPackageName() + fileName;
        Uri notification = Uri.parse(dir);
        ringtone = RingtoneManager.getRingtone(context, notification);
        if (ringtone != null) {
            ringtone.play();
        }
    }

    @Override
    public void onDisconnectItem(int position) {
        super.onDisconnectItem(position);
        // Once the base class has closed the row, the sessions are checked right away, so the
        // summary and finish state update without waiting for the next tick.
        boolean success = pollSessions();
        boolean finished = handleFinished(!success);
        if (finished) {
            cancelPolling();
        }
    }

    @Override
    protected List<ActiveConnection> getActiveConnections() {
        return activeConnections;
    }

    @Override
    protected TerminalsAdapter createAdapter() {
        TerminalsAdapter adapter = super.createAdapter();
        return adapter;
    }

    @Override
    public boolean onItemLongPress(int itemId, Point location, ItemCheckListener listener) {
        return false;
    }

    @Override
    public boolean onItemLongPressSimple(int itemId, ItemCheckListener listener) {
        return false;
    }

    @Override
    public void onItemClicked(int itemId, ItemCheckListener listener) {
        // The row's connection id is its session id. Rows of finished or already closed sessions
        // do not open a terminal.
        int sessionId = (int) ((TerminalsAdapter.ConnectionItem) items.get(itemId)).connection.getId();
        if (!finishedSessionIds.contains(sessionId)) {
            if (SessionManager.getInstance().getTerminalSession(sessionId) != null) {
                TerminalConnectionManager.openActiveTerminalSession(
                        requireContext(),
                        sessionId
                );
            }
        }
    }

    /**
     * Disconnects every unfinished session that still exists, then runs a final check. Because
     * handleFinished gets true, a cancel always plays the error sound and sets hadError. The
     * "cancelled" title is set here even when handleFinished returned false, and the screen is
     * then asked to close.
     */
    public void cancel() {
        for (Integer sessionId : sessionIds) {
            if (!finishedSessionIds.contains(sessionId)) {
                TerminalSession session = SessionManager.getInstance().getTerminalSession(sessionId);
                if (session != null) {
                    SessionManager.getInstance().disconnectTerminalSession(sessionId);
                }
            }
        }

        cancelled = true;
        pollSessions();
        boolean finished = handleFinished(true);
        if (finished) {
            cancelPolling();
        }
        if (snippetItem != null) {
            String title = snippetItem.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = snippetItem.getScript();
            }
            getViewModel().updateScreenTitle(String.format(Locale.ENGLISH,
                    "'%s' cancelled", title));
        }

        dispatchCloseAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeActionsBinder.bind(this, getViewModel().getComposeActions());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        AppEventBus.getInstance().post(new ToolbarVisibilityEvent(false));
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.quick_connect_cli_layout).setVisibility(View.GONE);

        int paddingLeftRight =
                (int) getResources().getDimension(R.dimen.recycler_snippets_padding_right_left);
        int paddingBottom =
                (int) getResources().getDimension(R.dimen.recycler_padding_top);
        int paddingTop =
                (int) getResources().getDimension(R.dimen.recycler_padding_top);

        // Rows are compact only in RUNNING_HOSTS mode with addExit set.
        boolean compact = getArguments() != null &&
                getArguments().getBoolean(ADD_EXTENSION, false);
        recyclerView.setPadding(paddingLeftRight, paddingTop, paddingLeftRight, paddingBottom);
        adapter.setCompact(compact);

        if (getArguments().containsKey(SNIPPET_TITLE)) {
            snippetItem = getArguments().getParcelable(SNIPPET_TITLE);
        }

        return view;
    }

    @Override
    public void onPause() {
        // Polling runs only between onResume and onPause, so a paused screen reads no results.
        if (pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
            pollRunnable = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        schedulePoll();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets restoreSessions rebuild the run after recreation without starting the hosts again.
        outState.putIntegerArrayList(SESSION_IDS, new ArrayList<>(sessionIds));
        outState.putIntegerArrayList(FINISHED_SESSION_IDS, new ArrayList<>(finishedSessionIds));
        outState.putLong(START_TIME, startTimeMillis);
    }

    private void restoreSessions(Bundle state) {
        ArrayList<Integer> saved = state.getIntegerArrayList(SESSION_IDS);
        if (saved == null) {
            return;
        }
        SessionManager sessionManager = SessionManager.getInstance();
        // Every saved id goes back into sessionIds, but only ids whose connection still exists get
        // a row again.
        for (Integer sessionId : saved) {
            sessionIds.add(sessionId);
            ActiveConnection connection = sessionManager.getActiveConnection(sessionId);
            if (connection != null) {
                activeConnections.add(connection);
            }
        }
        ArrayList<Integer> finished = state.getIntegerArrayList(FINISHED_SESSION_IDS);
        if (finished != null) {
            finishedSessionIds.addAll(finished);
        }
        // Restoring the start time keeps the success-sound timing measured from the original
        // start.
        startTimeMillis = state.getLong(START_TIME);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the running title before any session is started or loaded.
        updateRunningTitle();

        // Without RUNNING_HOSTS, runningHostIds stays empty and the sessions come from
        // ACTIVE_CONNECTION. The run is sent on the first creation only, not again when the
        // fragment is restored (a rotation recreates the activity).
        if (getArguments() != null && getArguments().containsKey(RUNNING_HOSTS)) {
            runningHostIds = getArguments().getIntegerArrayList(RUNNING_HOSTS);
            if (runningHostIds == null) {
                runningHostIds = new ArrayList<>();
            }
            if (savedInstanceState == null) {
                enqueueHosts(runningHostIds);
            } else {
                restoreSessions(savedInstanceState);
            }
        } else {
            runningHostIds = new ArrayList<>();
            loadActiveConnections(savedInstanceState == null);
        }

        View fragmentView = getView();
        if (fragmentView != null) {
            fragmentView.setBackgroundColor(
                    ThemeColors.getColor(requireContext(), R.attr.termius_background_foreground));
        }
    }

    public void dispatchCloseAction() {
        getViewModel().sendFragmentAction(ExecuteSnippetConnectionsScreenViewModel.FragmentAction.CloseAction.INSTANCE);
    }
}
