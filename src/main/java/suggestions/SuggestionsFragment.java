/*
 * Shows a grid of suggestion items loaded by SuggestionsLoader, optionally extended with hosts
 * found by DNS-SD discovery. Loading starts on resume through LoaderManager. Each result replaces
 * the sources of the shared CommandSuggestions model and, when local discovery is enabled, creates
 * a fresh NsdServiceScanner. Discovery starts only from a later delivery of a result, which a tap
 * on the Bonjour item triggers; found services are added to the same model and filtered with the
 * last query. Clicks on special command items are handled here, and all other clicks go to the
 * SuggestionListener.
 */
package suggestions;

import android.net.nsd.NsdServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppSettings;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.onboarding.OnboardingActivity;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import suggestions2.SuggestionAdapter;

import app.hosts.menu.GridSpacingDecoration;

import app.network.discovery.DiscoveryListenerAdapter;
import app.network.discovery.NsdServiceScanner;

import items.NsdHostMapper;
import items.SuggestionItem;

import timber.log.Timber;

import tracking.ViewTracker;

public class SuggestionsFragment  extends Fragment
        implements LoaderManager.LoaderCallbacks {
    private View emptyView;

    private SuggestionListener listener;

    private TextView emptyTitle;
    private MultiSwipeRefreshLayout swipeRefresh;
    private SuggestionAdapter adapter;
    private RecyclerView recycler;
    /**
     * Starts empty, so services discovered before any applyQuery are still filtered with a
     * non-null string.
     */
    private String query = "";
    /**
     * Boxed so that "never set" (null) can be told apart from false. setupAdapter applies it only
     * when setSearchPending ran before the view was created.
     */
    private Boolean searchPending;
    private NsdServiceScanner nsdHelper;
    private final ViewTracker viewTracker = new ViewTracker();
    private final CommandSuggestions suggestionsModel = new CommandSuggestions();
    /**
     * Flag used to naively prevent the fragment from requesting a load more than once.
     */
    private boolean loadRequested = false;

    private void setupAdapter() {
        adapter = new SuggestionAdapter(suggestionsModel, createAdapterListener());
        if (searchPending != null) {
            suggestionsModel.setFiltering(searchPending);
        }
    }

    private SuggestionAdapter.SuggestionClickListener createAdapterListener() {
        return new SuggestionAdapter.SuggestionClickListener() {
            @Override
            public void onItemClick(SuggestionItem item) {
                // Each handler returns false when it consumed the item, so the && chain stops
                // there and only ordinary items reach listener.onItemClick. With no listener set,
                // special commands are ignored too.
                if (listener != null && onBonjourItemClicked(item) && onPromoItemClicked(item) && onSerialItemClicked(item)) {
                    listener.onItemClick(item);
                }
            }

            @Override
            public boolean onItemLongClick(SuggestionItem item) {
                if (listener != null) {
                    if (item.getSectionTitleRes() != R.string.utilities) {
                        listener.onItemLongClick(item);
                    }

                    // A long click counts as handled whenever a listener is set, including items
                    // in the utilities section, which are not forwarded.
                    return true;
                } else return false;
            }
        };
    }

    private void setupRecycler(View layout) {
        recycler = (RecyclerView) layout.findViewById(R.id.suggestion_recycler_view);
        recycler.setAdapter(adapter);

        int spacingHorizontal = getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int spacingVertical = getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);
        recycler.addItemDecoration(
                new GridSpacingDecoration(spacingHorizontal, spacingVertical));

        layout.findViewById(R.id.grid_empty_hint).setVisibility(View.GONE);
        layout.findViewById(R.id.grid_empty_image).setVisibility(View.GONE);
        emptyView = layout.findViewById(R.id.grid_empty_view);
        emptyTitle = (TextView) layout.findViewById(R.id.grid_empty_title);
    }

    private void setupSwipeRefresh(View layout) {
        swipeRefresh = (MultiSwipeRefreshLayout) layout.findViewById(R.id.swipe_refresh_layout_list_view);
        SwipeRefreshHelper.configure(swipeRefresh);

        swipeRefresh.setEnabled(AppSettings.getInstance().isLocalDiscoveryEnabled());
        // This call overrides the one above, so the pull gesture ends up disabled and the spinner
        // appears only through setRefreshing calls in this class.
        swipeRefresh.setEnabled(false);
    }

    private void loadSuggestions() {
        // initLoader reuses the loader with this id if it already exists and delivers its last
        // result to onLoadFinished again. That is how a Bonjour tap reaches showLoadResult and
        // then startDiscovery.
        getLoaderManager().initLoader(33, null, this);
    }

    private boolean onBonjourItemClicked(SuggestionItem item) {
        String command = item.getCommand();
        if ("Start Bonjour (DNS-SD) search".equals(command)) {
            // The spinner doubles as the "discovery running" flag, so a second tap while it spins
            // only shows a toast.
            if (!swipeRefresh.isRefreshing()) {

                swipeRefresh.setRefreshing(true);
                loadSuggestions();
            } else {
                Toast.makeText(getActivity(), R.string.discovering_in_process_toast,
                        Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    private boolean onSerialItemClicked(SuggestionItem item) {
        String command = item.getCommand();
        if ("Start serial connection".equals(command)) {
            // Reached only through the click chain, after listener has been checked for null.
            listener.onSerialConnection();
            return false;
        }
        return true;
    }

    private boolean onPromoItemClicked(SuggestionItem item) {
        String command = item.getCommand();
        if ("Promo serial connection".equals(command)) {
            // Consumes the promo item by opening the onboarding screen instead of forwarding the
            // click.
            OnboardingActivity.Companion.start(requireActivity(), 118);
            return false;
        }
        return true;
    }


    private void startDiscovery() {
        // nsdHelper is created only in updateItems when local discovery is enabled, so before any
        // result has been delivered there is nothing to start.
        if (nsdHelper == null) {
            return;
        }
        // Only the first non-host item carrying the Bonjour command is relabelled, to show that
        // discovery is in progress.
        for (int i = 0; i < suggestionsModel.getItems().size(); ++i) {
            SuggestionItem item = (SuggestionItem) suggestionsModel.getItems().get(i);
            if (!item.isHost()) {
                if ("Start Bonjour (DNS-SD) search".equals(item.getCommand())) {
                    item.setTitle(getString(R.string.discovering_local_hosts));
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        // Any discovery still running on this scanner is stopped before a new listener is
        // registered.
        nsdHelper.stop();
        nsdHelper.start(new DiscoveryListenerAdapter() {
            @Override
            public void onDiscoveryStarted(String serviceType) {
                Timber.d("onDiscoveryStarted() called with: serviceType = [%s]", serviceType);
            }

            @Override
            public void onServiceFound(final NsdServiceInfo serviceInfo) {
                Timber.d("onServiceFound %s", serviceInfo.toString());

                // View.post runs the model and adapter update on the UI thread, where the
                // RecyclerView adapter has to be notified.
                emptyTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        handleServiceFound(serviceInfo);
                    }
                });
            }

            private void handleServiceFound(NsdServiceInfo serviceInfo) {
                addService(serviceInfo);
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                Timber.d("onServiceLost() called with: serviceInfo = [%s]", serviceInfo);
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Timber.d("onDiscoveryStopped() called with: serviceType = [%s]", serviceType);
                // Posted for the same reason as the found-service update, since it touches the
                // spinner and the adapter.
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        finishDiscovery();
                    }
                });
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Timber.d("onStartDiscoveryFailed() called with: serviceType = [%s], errorCode = [%d]", serviceType, errorCode);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Timber.d("onStopDiscoveryFailed() called with: serviceType = [%s], errorCode = [%d]", serviceType, errorCode);
            }

            // The new item is placed in the local_hosts section, then the whole model is
            // re-filtered with the current query so that a non-matching host stays hidden during a
            // search.
            private void addService(NsdServiceInfo serviceInfo) {
                suggestionsModel.addItem(
                        NsdHostMapper
                                .toSuggestionItem(serviceInfo, R.string.local_hosts));
                suggestionsModel.filter(query);
                adapter.notifyDataSetChanged();
            }

            // Clearing the spinner lets the Bonjour item start a new discovery. Its title is
            // restored only while attached to an activity, because getString needs one.
            private void finishDiscovery() {
                swipeRefresh.setRefreshing(false);
                if (getActivity() != null) {
                    for (int i = 0; i < suggestionsModel.getItems().size(); ++i) {
                        SuggestionItem item = (SuggestionItem) suggestionsModel.getItems().get(i);
                        if (!item.isHost()) {
                            if ("Start Bonjour (DNS-SD) search".equals(item.getCommand())) {
                                item.setTitle(getString(R.string.discover_local_hosts));
                                break;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * A scanner is replaced only when local discovery is enabled. The previous scanner is stopped
     * first so that it no longer delivers services into the model.
     */
    private void updateItems(List hosts, List identities) {
        ArrayList hostList = new ArrayList<>(hosts);
        ArrayList identityList = new ArrayList<>(identities);

        if (AppSettings.getInstance().isLocalDiscoveryEnabled()) {
            if (nsdHelper != null) {
                nsdHelper.stop();
            }
            nsdHelper = new NsdServiceScanner(getActivity());
        }

        suggestionsModel.setSources(hostList, identityList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Ignored while the fragment is not visible, so a query applied then is neither stored nor
     * filtered. A non-empty query turns filtering on and switches the empty text to the search
     * message. An empty query filters with "" but leaves filtering as it was. The empty view is
     * shown exactly when no items remain.
     */
    public void applyQuery(String query) {
        if (!isVisible()) {
            return;
        }
        if (!TextUtils.isEmpty(query)) {
            emptyTitle.setText(R.string.empty_text_search);
            suggestionsModel.setFiltering(true);
        }
        this.query = query;
        suggestionsModel.filter(query);
        adapter.notifyDataSetChanged();
        if (suggestionsModel.getItems().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    protected void reloadSuggestions() {
        loadSuggestions();
        /*
       Ensure that reloadSuggestions can be called again.
      */
        loadRequested = false;
    }

    public boolean isLoadRequested() {
        return loadRequested;
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Creates a SuggestionsLoader for any id; this class only requests id 33.
        return new SuggestionsLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The cast assumes every result from this loader is a LoadResult.
        showLoadResult(loader, (SuggestionsLoader.LoadResult) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    public void showLoadResult(Loader loader, SuggestionsLoader.LoadResult loadresult) {
        emptyView.setVisibility(View.GONE);

        FragmentActivity context = getActivity();
        // The progress view belongs to the host activity. It is hidden once a result arrives, and
        // the lookup is skipped when the fragment is detached.
        if(context != null && context.findViewById(R.id.quick_connect_initial_progress_view) != null) {
            context.findViewById(R.id.quick_connect_initial_progress_view).setVisibility(View.GONE);
        }

        // The count is taken before the new sources replace the old ones. On the first delivery it
        // is 0, so the list is only refreshed. On later deliveries, such as the one a Bonjour tap
        // triggers, it is above 0, and discovery starts if the setting is on.
        int oldCount = suggestionsModel.getCount();

        updateItems(loadresult.getHosts(), loadresult.getItems());

        if (AppSettings.getInstance().isLocalDiscoveryEnabled() && oldCount > 0) {
            startDiscovery();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets the host mark the load as already requested, so onResume skips it.
     */
    public void setLoadRequested(boolean loadRequested) {
        this.loadRequested = loadRequested;
    }

    public void setListener(SuggestionListener listener) {
        this.listener = listener;
    }
    /**
     * Read only in setupAdapter, so it takes effect only if set before onCreateView.
     */
    public void setSearchPending(boolean searchPending) {
        this.searchPending = searchPending;
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.suggestions_layout, container, false);
        // Order matters: the adapter exists before setupRecycler attaches it, and the tracker
        // attaches to the recycler that setupRecycler found.
        setupAdapter();
        setupSwipeRefresh(view);
        setupRecycler(view);
        viewTracker.attach(getActivity(), recycler);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the tracker attached to the recycler in onCreateView before the view hierarchy
        // is released.
        viewTracker.detach();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the spinner and the scanner when the screen is left. Because the spinner is the
        // running flag, a Bonjour tap after resuming can start discovery again.
        swipeRefresh.setRefreshing(false);
        if (this.nsdHelper != null) {
            this.nsdHelper.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placeholder for the empty view until a load result arrives.
        emptyTitle.setText(R.string.progressdialog_loading);
        // check if command suggestions should load
        if (!isLoadRequested()) {
            // reloadSuggestions leaves loadRequested false, so every resume requests the loader
            // again unless the host called setLoadRequested(true).
            reloadSuggestions();
        }
    }

    /**
     * Implemented by the host. onSerialConnection is called for the serial command instead of
     * onItemClick.
     */
    public interface SuggestionListener {
        void onItemClick(SuggestionItem item);
        void onItemLongClick(SuggestionItem item);
        void onSerialConnection();
    }
}
