package app.di;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.LocalConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TagHostDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;
import com.server.auditor.ssh.client.synchronization.UserProfileSyncCallback;
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract;
import com.server.auditor.ssh.client.synchronization.api.adapters.IdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.KnownHostsApiAdapter;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;

import app.account.ClearHistoryConnectionsApiRepository;
import app.account.HostRepository;
import app.account.IdentityRepository;
import app.history.ClearHistoryConnections;
import app.history.HistoryDeletedItemLastIdInteractor;
import app.history.HistoryRepository;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import np.HostManager;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * The app-wide components: the database adapters of the vault tables, the sync service, and the
 * API adapters (a change written locally, then a sync). The adapters keep no state (each reads
 * DatabaseHelper, which the Application opens), so each getter returns a new one; the sync service
 * is made once, on first use. Callers reach the one instance
 * under several names (getInstance, get, getComponent, instance, component...).
 */
public final class AppComponents {

    public static final AppComponents component = new AppComponents();

    private volatile SyncServiceHelper syncServiceHelper;

    private AppComponents() {
    }

    public static AppComponents getInstance() {
        return component;
    }

    public static AppComponents get() {
        return component;
    }

    public static AppComponents getComponent() {
        return component;
    }

    public static AppComponents instance() {
        return component;
    }

    /** The components that give the database's tables (the DAO getters below). */
    public static AppComponents getDatabase() {
        return component;
    }

    public static AppComponents getDatabaseComponent() {
        return component;
    }

    // Sync

    public SyncServiceHelper getSyncServiceHelper() {
        if (syncServiceHelper == null) {
            synchronized (this) {
                if (syncServiceHelper == null) {
                    Json json = JsonKt.Json(Json.Default, builder -> {
                        builder.setIgnoreUnknownKeys(true);
                        return Unit.INSTANCE;
                    });
                    TermiusStorage storage = TermiusStorage.getInstance();
                    // The profile sync reaches the session graph only when it runs: building that
                    // graph asks for this helper (see ServiceModule.createUserProfileInteractor).
                    syncServiceHelper = new SyncServiceHelper(new SyncRestApiClientFactory(json),
                            storage.getInsensitiveKeyValueRepository(), storage.getKeyValueStorage(),
                            () -> ServiceModule.INSTANCE.getSessionServiceGraph()
                                    .syncUserProfile(new UserProfileSyncCallback(getSyncServiceHelper())));
                }
            }
        }
        return syncServiceHelper;
    }

    public SyncServiceHelper syncServiceHelper() {
        return getSyncServiceHelper();
    }

    /** Starts the syncs (startFullSync): the sync service. */
    public SyncServiceHelper getSyncManager() {
        return getSyncServiceHelper();
    }

    /** The connection history: a full sync, and clearing it on the server. */
    public HistoryRepository getHistoryRepository() {
        Json json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
        HistoryDeletedItemLastIdInteractor lastIdInteractor = new HistoryDeletedItemLastIdInteractor(
                TermiusStorage.getInstance().getInsensitiveKeyValueRepository());
        ClearHistoryConnectionsApiRepository apiRepository = new ClearHistoryConnectionsApiRepository(
                new SyncRestApiClientFactory(json), Dispatchers.getIO());
        return new HistoryRepository(getSyncServiceHelper(),
                new ClearHistoryConnections(apiRepository, lastIdInteractor), lastIdInteractor,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }

    // Hosts

    /** The saved hosts with their settings, read through the host adapter and its related tables. */
    public HostRepository getHostRepository() {
        return new HostRepository(getHostDBAdapter(), getGroupDBAdapter(), getLocalConfigDBAdapter(),
                getSshConfigDBAdapter(), getSshConfigIdentityDBAdapter(), getTelnetConfigDBAdapter(),
                getTelnetConfigIdentityDBAdapter(), getIdentityDBAdapter(), getSshKeyDBAdapter(),
                getProxyDBAdapter(), getSnippetDBAdapter(), getSharedSshConfigIdentityDBAdapter(),
                getSharedTelnetConfigIdentityDBAdapter(), null);
    }

    public HostRepository getHostRepository(AppComponents database) {
        return database.getHostRepository();
    }

    public HostRepository hostRepository() {
        return getHostRepository();
    }

    public HostRepository getHostDBRepository() {
        return getHostRepository();
    }

    public HostRepository getConnectionRepository() {
        return getHostRepository();
    }

    public HostRepository getConnectionDataSource() {
        return getHostRepository();
    }

    public HostRepository getHostDao() {
        return getHostRepository();
    }

    /** The vault's saved hosts, which the identity editor counts for its statistics. */
    public HostsDBAdapter vaultRepository() {
        return getHostDBAdapter();
    }

    public HostsDBAdapter getHostDataSource() {
        return getHostDBAdapter();
    }

    public HostsDBAdapter getHostManagerConfig() {
        return getHostDBAdapter();
    }

    /** Writes hosts back to their rows (host, SSH and Telnet config). */
    public HostManager createHostProvider(HostsDBAdapter hostsDBAdapter) {
        return new HostManager(hostsDBAdapter, getSshConfigDBAdapter(), getTelnetConfigDBAdapter());
    }

    public HostManager getHostManager(HostsDBAdapter hostsDBAdapter) {
        return createHostProvider(hostsDBAdapter);
    }

    public HostsDBAdapter getHostDBAdapter() {
        return new HostsDBAdapter();
    }

    public HostsDBAdapter getHostsAdapter() {
        return getHostDBAdapter();
    }

    public HostsDBAdapter getHostDbAdapter() {
        return getHostDBAdapter();
    }

    public HostsDBAdapter getHostsDBAdapter() {
        return getHostDBAdapter();
    }

    public HostsDBAdapter getDbAdapter() {
        return getHostDBAdapter();
    }

    public HostsDBAdapter getHostsRepository() {
        return getHostDBAdapter();
    }

    public HostsDBAdapter getHostItemRepository() {
        return getHostDBAdapter();
    }

    /** The saved hosts, as the logs list's loader reads them. */
    public HostsDBAdapter getHostsStorage() {
        return getHostDBAdapter();
    }

    // Groups

    public GroupDBAdapter getGroupDBAdapter() {
        return new GroupDBAdapter();
    }

    public GroupDBAdapter getGroupAdapter() {
        return getGroupDBAdapter();
    }

    public GroupDBAdapter getGroupDao() {
        return getGroupDBAdapter();
    }

    public GroupDBAdapter getGroupRepository() {
        return getGroupDBAdapter();
    }

    // Port forwarding, chains, local configs

    public PFRulesDBAdapter getTalraTraDBAdapter() {
        return new PFRulesDBAdapter();
    }

    public PFRulesDBAdapter getPortForwardingRuleAdapter() {
        return getTalraTraDBAdapter();
    }

    public ChainHostsDBAdapter getChainHostsDBAdapter() {
        return new ChainHostsDBAdapter();
    }

    public ChainHostsDBAdapter getHostChainAdapter() {
        return getChainHostsDBAdapter();
    }

    public LocalConfigDBAdapter getLocalConfigDBAdapter() {
        return new LocalConfigDBAdapter();
    }

    public LocalConfigDBAdapter getLocalConfigAdapter() {
        return getLocalConfigDBAdapter();
    }

    // Identities and keys

    /** The saved identities as the connection code uses them. */
    public IdentityRepository getIdentityRepository() {
        return new IdentityRepository(getIdentityDBAdapter());
    }

    public IdentityRepository identityStore() {
        return getIdentityRepository();
    }

    public IdentityDBAdapter getIdentityDBAdapter() {
        return new IdentityDBAdapter();
    }

    public IdentityDBAdapter getIdentityAdapter() {
        return getIdentityDBAdapter();
    }

    public IdentityDBAdapter getIdentityQueryAdapter() {
        return getIdentityDBAdapter();
    }

    public IdentityDBAdapter identityDbAdapter() {
        return getIdentityDBAdapter();
    }

    public MultiKeyDBAdapter getMultiKeyDBAdapter() {
        return new MultiKeyDBAdapter();
    }

    public SshKeyDBAdapter getSshKeyDBAdapter() {
        return new SshKeyDBAdapter();
    }

    public SshKeyDBAdapter getSshKeyAdapter() {
        return getSshKeyDBAdapter();
    }

    public SshKeyDBAdapter sshKeyDbAdapter() {
        return getSshKeyDBAdapter();
    }

    public SshCertificateDBAdapter getSshCertificateDBAdapter() {
        return new SshCertificateDBAdapter();
    }

    public KnownHostsDBAdapter getKnownHostsDBAdapter() {
        return new KnownHostsDBAdapter();
    }

    public KnownHostsDBAdapter getKnownHostsAdapter() {
        return getKnownHostsDBAdapter();
    }

    public KnownHostsDBAdapter getKnownHosts() {
        return getKnownHostsDBAdapter();
    }

    // Proxies

    public ProxyDBAdapter getProxyDBAdapter() {
        return new ProxyDBAdapter();
    }

    public ProxyDBAdapter getProxyAdapter() {
        return getProxyDBAdapter();
    }

    public ProxyDBAdapter getProxyListAdapter() {
        return getProxyDBAdapter();
    }

    // Snippets

    public SnippetDBAdapter getSnippetDBAdapter() {
        return new SnippetDBAdapter();
    }

    public SnippetDBAdapter getSnippetAdapter() {
        return getSnippetDBAdapter();
    }

    public SnippetDBAdapter snippetDbAdapter() {
        return getSnippetDBAdapter();
    }

    public SnippetDBAdapter getSnippetsRepository() {
        return getSnippetDBAdapter();
    }

    public SnippetHostDBAdapter getSnippetHostDBAdapter() {
        return new SnippetHostDBAdapter();
    }

    public SnippetHostDBAdapter getHostSnippetAdapter() {
        return getSnippetHostDBAdapter();
    }

    public SnippetHostDBAdapter getSnippetHostsRepository() {
        return getSnippetHostDBAdapter();
    }

    public SnippetPackageDBAdapter getSnippetPackageDBAdapter() {
        return new SnippetPackageDBAdapter();
    }

    // SSH and Telnet configs and their identities

    public SshConfigDBAdapter getSshConfigDBAdapter() {
        return new SshConfigDBAdapter();
    }

    public SshConfigDBAdapter getSshConfigAdapter() {
        return getSshConfigDBAdapter();
    }

    public SshConfigDBAdapter getSshConfigListAdapter() {
        return getSshConfigDBAdapter();
    }

    public SshConfigIdentityDBAdapter getSshConfigIdentityDBAdapter() {
        return new SshConfigIdentityDBAdapter();
    }

    public SshConfigIdentityDBAdapter getSshConfigIdentityAdapter() {
        return getSshConfigIdentityDBAdapter();
    }

    public SshConfigIdentityDBAdapter getSshConfigIdentityQueryAdapter() {
        return getSshConfigIdentityDBAdapter();
    }

    public SharedSshConfigIdentityDBAdapter getSharedSshConfigIdentityDBAdapter() {
        return new SharedSshConfigIdentityDBAdapter();
    }

    public SharedSshConfigIdentityDBAdapter getSharedSshConfigIdentityAdapter() {
        return getSharedSshConfigIdentityDBAdapter();
    }

    public TelnetConfigDBAdapter getTelnetConfigDBAdapter() {
        return new TelnetConfigDBAdapter();
    }

    public TelnetConfigDBAdapter getTelnetConfigAdapter() {
        return getTelnetConfigDBAdapter();
    }

    public TelnetConfigDBAdapter getTelnetRemoteConfigAdapter() {
        return getTelnetConfigDBAdapter();
    }

    public TelnetConfigDBAdapter getTelnetRemoteConfigListAdapter() {
        return getTelnetConfigDBAdapter();
    }

    public TelnetConfigIdentityDBAdapter getTelnetConfigIdentityDBAdapter() {
        return new TelnetConfigIdentityDBAdapter();
    }

    public TelnetConfigIdentityDBAdapter getTelnetConfigIdentityAdapter() {
        return getTelnetConfigIdentityDBAdapter();
    }

    public TelnetConfigIdentityDBAdapter getTelnetConfigIdentityQueryAdapter() {
        return getTelnetConfigIdentityDBAdapter();
    }

    public SharedTelnetConfigIdentityDBAdapter getSharedTelnetConfigIdentityDBAdapter() {
        return new SharedTelnetConfigIdentityDBAdapter();
    }

    public SharedTelnetConfigIdentityDBAdapter getSharedTelnetConfigIdentityAdapter() {
        return getSharedTelnetConfigIdentityDBAdapter();
    }

    // Tags and completions

    public TagDBAdapter getTagDBAdapter() {
        return new TagDBAdapter();
    }

    public TagDBAdapter getTagAdapter() {
        return getTagDBAdapter();
    }

    public TagHostDBAdapter getTagHostDBAdapter() {
        return new TagHostDBAdapter();
    }

    public TagHostDBAdapter getTagHostAdapter() {
        return getTagHostDBAdapter();
    }

    public CompletionDBAdapter getCompletionDBAdapter() {
        return new CompletionDBAdapter();
    }

    // API adapters: each writes the change to its table and starts a sync

    public IdentityApiAdapter getIdentityApiAdapter() {
        return new IdentityApiAdapter(getIdentityDBAdapter(), getSyncServiceHelper());
    }

    public IdentityApiAdapter identityApiAdapter() {
        return getIdentityApiAdapter();
    }

    public KnownHostsApiAdapter getKnownHostsApiAdapter() {
        return new KnownHostsApiAdapter(getKnownHostsDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<GroupDBModel> getGroupApiAdapter() {
        return new ApiAdapterAbstract<>(getGroupDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<HostDBModel> getHostsApiAdapter() {
        return new ApiAdapterAbstract<>(getHostDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<SshKeyDBModel> getSshKeyApiAdapter() {
        return new ApiAdapterAbstract<>(getSshKeyDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<ProxyDBModel> getProxyApiAdapter() {
        return new ApiAdapterAbstract<>(getProxyDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<SnippetDBModel> getSnippetApiAdapter() {
        return new ApiAdapterAbstract<>(getSnippetDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<SnippetHostDBModel> getSnippetHostApiAdapter() {
        return new ApiAdapterAbstract<>(getSnippetHostDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<SnippetPackageDBModel> getSnippetPackageApiAdapter() {
        return new ApiAdapterAbstract<>(getSnippetPackageDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<SshRemoteConfigDBModel> getSshConfigApiAdapter() {
        return new ApiAdapterAbstract<>(getSshConfigDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<SshConfigIdentityDBModel> getSshConfigIdentityApiAdapter() {
        return new ApiAdapterAbstract<>(getSshConfigIdentityDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<SharedSshConfigIdentityDBModel> getSharedSshConfigIdentityApiAdapter() {
        return new ApiAdapterAbstract<>(getSharedSshConfigIdentityDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<TelnetRemoteConfigDBModel> getTelnetConfigApiAdapter() {
        return new ApiAdapterAbstract<>(getTelnetConfigDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<TelnetConfigIdentityDBModel> getTelnetConfigIdentityApiAdapter() {
        return new ApiAdapterAbstract<>(getTelnetConfigIdentityDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<SharedTelnetConfigIdentityDBModel> getSharedTelnetConfigIdentityApiAdapter() {
        return new ApiAdapterAbstract<>(getSharedTelnetConfigIdentityDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<TagDBModel> getTagApiAdapter() {
        return new ApiAdapterAbstract<>(getTagDBAdapter(), getSyncServiceHelper());
    }

    public ApiAdapterAbstract<TagHostDBModel> getTagHostApiAdapter() {
        return new ApiAdapterAbstract<>(getTagHostDBAdapter(), getSyncServiceHelper());
    }
}
