/*
 * A background loader that gathers saved hosts and connection history, builds both suggestion
 * lists and caches the result. loadInBackground builds SuggestedHostsList first because its top
 * hosts feed HostSuggestionList. On start, a cached result is delivered again, and a new load is
 * forced when the content changed or nothing is cached. Reset stops loading and drops the cache.
 */
package suggestions;

import android.content.Context;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.UsedHost;

import java.util.ArrayList;
import java.util.List;

import app.di.AppComponents;
import app.lorrerex.LastConnectionRepository;

import history.UsedHostMapper;
import items.SuggestionItem;
import loader.BackgroundLoader;

class SuggestionsLoader extends BackgroundLoader<SuggestionsLoader.LoadResult> {
    /**
     * Each load clears and refills these lists, so every LoadResult shares the same two list
     * objects.
     */
    private final List<SuggestionItem> hosts = new ArrayList<>();
    private final List<SuggestionItem> items = new ArrayList<>();
    private LoadResult result;

    class LoadResult {
        private final List<SuggestionItem> hosts;
        private final List<SuggestionItem> items;

        public LoadResult(List<SuggestionItem> hosts, List<SuggestionItem> items) {
            this.hosts = hosts;
            this.items = items;
        }

        public List<SuggestionItem> getItems() {
            return items;
        }

        public List<SuggestionItem> getHosts() {
            return hosts;
        }
    }

    SuggestionsLoader(Context context) {
        super(context);
    }

    private List<UsedHost> loadSourceHosts() {
        LastConnectionRepository repository = LastConnectionRepository.Companion.create();
        // Pro mode reads all connections, otherwise only the recent ones. Both calls block, so
        // this is meant for the background load.
        List lorreRex = TermiusStorage.getInstance().isProMode() ?
                repository.getAllConnectionsBlocking() : repository.getRecentConnectionsBlocking();
        return UsedHostMapper.Companion.toUsedHosts(lorreRex);
    }

    /**
     * The result is cached unless the loader has been reset, but it is passed to
     * super.deliverResult only while the loader is started.
     */
    public void deliverSuggestions(LoadResult result) {
        if (!isReset()) {
            this.result = result;
            if (isStarted()) {
                super.deliverResult(result);
            }
        }
    }

    @Override
    public LoadResult loadInBackground() {
        List<Host> hosts = AppComponents.getInstance().getHostDbAdapter().getItemsForBaseAdapter();
        List<UsedHost> usedHosts = loadSourceHosts();
        SuggestedHostsList suggestedHostsList = new SuggestedHostsList(hosts, usedHosts);
        this.hosts.clear();
        this.hosts.addAll(suggestedHostsList.getItems());
        List<Host> topHosts = suggestedHostsList.getTopHosts();
        // The same pro-mode flag decides whether serial and discovery actions appear in the
        // utility section.
        boolean hasFeatureSerial = TermiusStorage.getInstance().isProMode();
        HostSuggestionList suggestionList = new HostSuggestionList(hosts, usedHosts, topHosts, hasFeatureSerial);
        this.items.clear();
        this.items.addAll(suggestionList.getItems());
        this.result = new LoadResult(this.hosts, this.items);
        return this.result;
    }

    @Override
    public void deliverResult(LoadResult result) {
        deliverSuggestions(result);
    }

    @Override
    protected void onReset() {
        onStopLoading();
        if (this.result != null) {
            this.result = null;
        }
    }

    @Override
    protected void onStartLoading() {
        LoadResult result = this.result;
        if (result != null) {
            deliverSuggestions(result);
        }
        // A new load is forced when the content changed since the last load or when no result is
        // cached.
        if (takeContentChanged() || this.result == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }
}
