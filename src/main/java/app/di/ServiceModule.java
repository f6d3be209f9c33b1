/*
 * Builds and caches the services the app shares. One INSTANCE holds a private static kotlin Lazy
 * per service, and each public getter returns that Lazy's value, so a service is made on its first
 * get and reused afterwards. Factories read their dependencies through other getters, so the first
 * get of a high-level service, such as getSessionServiceGraph, pulls in the chain below it: the
 * two Json configurations, the two REST client factories, the one-thread dispatchers and the
 * storage singletons. Besides INSTANCE and the startupState lambda, only connectionFlowState is
 * created when the class loads.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import account.AccountSettingsSource;
import account.AccountStorage;
import account.AccountSyncClient;
import account.AccountSyncHandler;
import account.AppSettingsApiClient;
import account.AppSettingsSyncClient;
import account.AuthorizedFeaturesRepository;
import account.ClientInfoApiClient;
import account.CredentialsBuilder;
import account.HostsGraph;
import account.KeyValueRepositoryBundle;
import account.KeyValueService;
import account.ServiceGraph;
import account.SnippetPackageApiClient;
import account.SyncCoordinatorApiClient;
import account.UserProfileApiRepository;

import analytics.Analytics;

import auth.AuthSource;
import auth.HostsSyncSource;
import auth.RemoteAuthSource;

import cache.CacheSource;

import com.valmenex.termius.libtermius.wrappers.ConnectionFlowState;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue;
import com.valmenex.termius.libtermius.wrappers.SessionLogAnalyticsInteractor;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.billing.BillingApiClient;
import com.server.auditor.ssh.client.billing.BillingManager;
import com.server.auditor.ssh.client.billing.BillingService;
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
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
import com.server.auditor.ssh.client.help.HelpCenter;
import com.server.auditor.ssh.client.navigation.NotificationsInteractor;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;
import com.server.auditor.ssh.client.synchronization.api.models.MobileDeviceHelper;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;

import core.AdapterRegistry;
import core.AppStateSource;
import app.history.ApplicationContextHolder;
import app.history.CentrifugeClientInteractor;
import core.DeviceStore;

import credentials.CredentialsSync;

import app.account.AccountRepository;
import data.CompletionDbStore;
import app.account.EnterprisePlanInfoRepository;
import data.GatewayApiClient;
import data.IdentityFlowApiClient;
import data.KeyValueSource;
import data.LegacySyncSource;
import data.LocalSessionSource;
import data.LocalSyncSource;
import data.RemoteSessionSource;
import data.SessionAnalyticsSource;
import data.SessionRepository;
import data.SyncJobAnalytics;
import data.SyncJobConfig;
import data.SyncJobMapper;
import data.SyncServiceHelperWrapper;
import data.TagSource;
import data.TimeSource;

import device.DeviceInfoSource;

import encryption.KeyProvider;

import fu.g0_2;
import fu.i0_2;
import fu.j0_2;

import gateway.SyncGateway;

import app.hosts.menu.SharingHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import logging.ErrorLogger;

import offers.OfferStore;

import app.common.PreferenceFlows;

import profile.AccountSyncSource;
import app.auth2.AppSettingsApiInteractor;
import profile.ClientInfoFactory;
import profile.SnippetPackageStore;
import profile.SyncCoordinator;
import app.auth2.UserProfileApiInteractor;

import purchases.PurchaseStore;

import remote.DeviceRegistry;
import remote.StorageSource;
import remote.VaultApiClient;

import repository.SessionLogRepository;
import app.lorrerex.VaultRepository;

import storage.KeyValueStorage;

import sync.IdentityFlowQueue;
import sync.SyncJobQueue;
import sync.SyncStateSource;
import sync.SyncTaskQueue;
import sync.SyncTrigger;

import team.IdMapper;
import team.TeamPendingActionInteractor;

import app.database.query.EncryptedItemsLoader;
import vault.VaultQueryHelper;
import app.database.query.VaultUnshareAction;

/**
 * Holds the app-wide service instances; each one is created lazily on first access.
 */
public final class ServiceModule {

    /**
     * The only instance, since the constructor is private. Getters declared without static are
     * reached through it, and the factories below read their dependencies through it as well.
     */
    public static final ServiceModule INSTANCE = new ServiceModule();
    /**
     * LazyKt.lazy without a mode uses the synchronized mode: a concurrent first get runs the
     * factory once and the other threads wait for its result. Every lazy here built without a mode
     * follows this rule.
     */
    private static final Lazy ioExecutor = LazyKt.lazy(() -> ServiceModule.createIoExecutor());
    private static final Lazy defaultExecutor = LazyKt.lazy(() -> ServiceModule.createDefaultExecutor());
    private static final Lazy backgroundExecutor = LazyKt.lazy(() -> ServiceModule.createBackgroundExecutor());
    /**
     * LazyThreadSafetyMode.NONE takes no lock. If two threads make the first get at once, the
     * factory can run twice and they can see different instances, so a single instance is only
     * guaranteed when the first get happens on one thread. Many factories below read this Json.
     */
    private static final Lazy vaultJson = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createVaultJson);
    private static final Lazy secondaryJson = LazyKt.lazy(() -> ServiceModule.createSecondaryJson());
    private static final Lazy sessionNavigator = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createSessionNavigator);
    /**
     * Named proxyManager, but its factory is createDeviceStore, and getProxyManager returns that
     * DeviceStore.
     */
    private static final Lazy proxyManager = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createDeviceStore);
    private static final Lazy helpCenter = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createHelpCenter);
    private static final Lazy keyValueRepositoryBundle = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createKeyValueRepositoryBundle);
    private static final Lazy serviceGraph = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createServiceGraph);
    /**
     * The two client factories differ only in the Json they are built with: this one takes
     * vaultJson and syncClientFactoryCloud takes secondaryJson. So the factory a service receives
     * decides the Json settings behind its REST calls.
     */
    private static final Lazy syncClientFactory = LazyKt.lazy(() -> ServiceModule.createVaultSyncClientFactory());
    private static final Lazy syncClientFactoryCloud = LazyKt.lazy(() -> ServiceModule.createSecondarySyncClientFactory());
    private static final Lazy accountSettingsSource = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createAccountSettingsSource);
    private static final Lazy userProfileApiRepository = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createUserProfileApiRepository);
    private static final Lazy legacySyncSource = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createLegacySyncSource);
    private static final Lazy timeSource = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createTimeSource);
    private static final Lazy authorizedFeaturesRepository = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createAuthorizedFeaturesRepository);
    private static final Lazy keyValueService = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createKeyValueService);
    private static final Lazy deviceRegistry = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createDeviceRegistry);
    private static final Lazy hostsGraph = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceModule::createHostsGraph);
    /**
     * Holds an AccountRepository. getClockStorage, getAccountRepository, getAccountSource and
     * getAccountNavigator all read this one Lazy, so they return the same object.
     */
    private static final Lazy clockStorage = LazyKt.lazy(() -> ServiceModule.createClockStorage());
    /**
     * Holds the SessionRepository that getSessionRepository returns. Keep it apart from the
     * sessionRepository field below, which holds a different type.
     */
    private static final Lazy sessionRepositoryStore = LazyKt.lazy(() -> ServiceModule.createSessionRepository());
    private static final Lazy hostsSyncSource = LazyKt.lazy(() -> ServiceModule.createHostsSyncSource());
    private static final Lazy keyValueSource = LazyKt.lazy(() -> ServiceModule.createKeyValueSource());
    private static final Lazy localSessionSource = LazyKt.lazy(() -> ServiceModule.createLocalSessionSource());
    private static final Lazy localSyncSource = LazyKt.lazy(() -> ServiceModule.createLocalSyncSource());
    private static final Lazy syncExecutor = LazyKt.lazy(() -> ServiceModule.createSyncExecutor());
    private static final Lazy centrifugeClientInteractor = LazyKt.lazy(() -> ServiceModule.createCentrifugeClientInteractor());
    private static final Lazy authSource = LazyKt.lazy(() -> ServiceModule.createAuthSource());
    private static final Lazy remoteAuthSource = LazyKt.lazy(() -> ServiceModule.createRemoteAuthSource());
    private static final Lazy tagSource = LazyKt.lazy(() -> ServiceModule.createTagSource());
    /**
     * Not lazy: a plain Function0 that reads the version code from storage on every invoke.
     * Callers get the currently stored value, never one cached at class load.
     */
    private static final Function0<Integer> startupState = () -> getAppVersionCode();
    private static final Lazy snippetStore = LazyKt.lazy(() -> ServiceModule.createCompletionDbStore());
    private static final Lazy syncStateSource = LazyKt.lazy(() -> ServiceModule.createSyncStateSource());
    private static final Lazy syncTaskQueue = LazyKt.lazy(() -> ServiceModule.createSyncTaskQueue());
    private static final Lazy syncJobQueue = LazyKt.lazy(() -> ServiceModule.createSyncJobQueue());
    private static final Lazy cacheSource = LazyKt.lazy(() -> ServiceModule.createCacheSource());
    private static final Lazy cloudSyncSource = LazyKt.lazy(() -> ServiceModule.createCloudSyncSource());
    private static final Lazy billingManager = LazyKt.lazy(() -> ServiceModule.createBillingManager());
    private static final Lazy billingService = LazyKt.lazy(() -> ServiceModule.createBillingService());
    private static final Lazy adapterRegistry = LazyKt.lazy(() -> ServiceModule.createAdapterRegistry());
    /**
     * Holds the ApplicationContextHolder built from the application context, despite the field
     * name.
     */
    private static final Lazy identityRepository = LazyKt.lazy(() -> ServiceModule.createApplicationContextHolder());
    private static final Lazy appStateSource = LazyKt.lazy(() -> ServiceModule.createAppStateSource());
    private static final Lazy syncGateway = LazyKt.lazy(() -> ServiceModule.createSyncGateway());
    private static final Lazy syncRepository = LazyKt.lazy(() -> ServiceModule.createSyncRepository());
    private static final Lazy deviceInfoSource = LazyKt.lazy(() -> ServiceModule.createDeviceInfoSource());
    private static final Lazy clientInfoFactory = LazyKt.lazy(() -> ServiceModule.createClientInfoFactory());
    private static final Lazy snippetPackageStore = LazyKt.lazy(() -> ServiceModule.createSnippetPackageStore());
    private static final Lazy identityFlowQueue = LazyKt.lazy(() -> ServiceModule.createIdentityFlowQueue());
    /**
     * Holds the UserProfileApiInteractor, and getSessionServiceGraph returns it; the
     * SessionRepository lives in sessionRepositoryStore.
     */
    private static final Lazy sessionRepository = LazyKt.lazy(() -> ServiceModule.createUserProfileInteractor());
    /**
     * Holds the AccountStorage that getAccountStorage returns. AccountSyncSource, CredentialsSync
     * and SyncCoordinator are built with this same instance.
     */
    private static final Lazy hostStorage = LazyKt.lazy(() -> ServiceModule.createAccountStorage());
    /**
     * Holds the StorageSource that getStorageSource returns.
     */
    private static final Lazy vaultSyncSource = LazyKt.lazy(() -> ServiceModule.createStorageSource());
    private static final Lazy accountSyncSource = LazyKt.lazy(() -> ServiceModule.createAccountSyncSource());
    private static final Lazy accountSyncClient = LazyKt.lazy(() -> ServiceModule.createAccountSyncClient());
    private static final Lazy credentialsSync = LazyKt.lazy(() -> ServiceModule.createCredentialsSync());
    private static final Lazy syncCoordinator = LazyKt.lazy(() -> ServiceModule.createSyncCoordinator());
    private static final Lazy remoteSessionSource = LazyKt.lazy(() -> ServiceModule.createRemoteSessionSource());
    private static final Lazy sessionAnalyticsSource = LazyKt.lazy(() -> ServiceModule.createSessionAnalyticsSource());
    private static final Lazy sessionLogAnalytics = LazyKt.lazy(() -> ServiceModule.createSessionLogAnalytics());
    /**
     * Built eagerly when the class loads. getConnectionFlowState hands every caller this one
     * object, so any state it keeps is shared app-wide.
     */
    private static final ConnectionFlowState connectionFlowState = new ConnectionFlowState();
    public static final int $stable = 8;

    private ServiceModule() {
    }

    /**
     * Wraps the completion adapter from AppComponents. The result is cached in snippetStore and
     * returned by getSnippetStore.
     */
    private static final CompletionDbStore createCompletionDbStore() {
        CompletionDBAdapter completionAdapter = AppComponents.getInstance().getCompletionDBAdapter();
        return new CompletionDbStore(completionAdapter);
    }

    /**
     * Runs once, on the first getSessionServiceGraph. It reads the profile repository first, then
     * the shared singletons and cached services. Each get may build its service on the spot:
     * getSessionNavigator alone builds the key-value bundle, account settings source, service
     * graph, authorized features repository and profile repository if they are not made yet.
     */
    private static final UserProfileApiInteractor createUserProfileInteractor() {
        ServiceModule serviceModule = INSTANCE;
        UserProfileApiRepository userProfileApiRepository = serviceModule.getUserProfileApiRepository();
        KeyValueStorage keyValueStorage = TermiusStorage.getInstance().getKeyValueStorage();
        TermiusStorage termiusStorage = TermiusStorage.getInstance();
        Analytics analytics = Analytics.getInstance();
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        CentrifugeClientInteractor centrifugeClientInteractor = serviceModule.getCentrifugeClientInteractor();
        NotificationsInteractor notificationsInteractor = serviceModule.getSessionNavigator();
        AuthorizedFeaturesRepository authorizedFeaturesRepository = serviceModule.getAuthorizedFeaturesRepository();
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        kotlinx.serialization.json.Json vaultJson = serviceModule.getVaultJson();
        // A fresh EnterprisePlanInfoRepository that only this handler receives; no field here
        // caches it.
        EnterprisePlanInfoRepository enterprisePlanInfoRepository = new EnterprisePlanInfoRepository(insensitiveKeyValueRepository, vaultJson);
        // trailing masks and marker select the constructor's default arguments
        SharingHelper sharingHelper = new SharingHelper(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, -1, 3, null);
        PreferenceFlows preferenceFlows = serviceModule.getCloudSyncSource();
        // getCloudSyncSource returns the cached PreferenceFlows, so this interactor and
        // AuthorizedFeaturesRepository work on one shared instance.
        TeamPendingActionInteractor teamPendingActionInteractor = new TeamPendingActionInteractor(preferenceFlows);
        VaultRepository vaultRepository = VaultRepository.Companion.getInstance();
        // Wrapped in a Lazy so that createVaultUnshareAction, with its key provider and an
        // eight-adapter loader, runs only when the handler first calls getValue on it, not while
        // this interactor is being built.
        Lazy unshareAction = LazyKt.lazy(() -> createVaultUnshareAction());
        kotlinx.serialization.json.Json vaultJson2 = serviceModule.getVaultJson();
        AccountSyncHandler accountSyncHandler = new AccountSyncHandler(keyValueStorage, termiusStorage, analytics, errorLogger, centrifugeClientInteractor, notificationsInteractor, authorizedFeaturesRepository, enterprisePlanInfoRepository, teamPendingActionInteractor, sharingHelper, vaultRepository, unshareAction, vaultJson2);
        AppSettingsApiInteractor appSettingsApiInteractor = serviceModule.getSyncRepository();
        // The third argument is the cached AppSettingsApiInteractor from getSyncRepository, so it
        // is the same instance every other getSyncRepository caller gets.
        return new UserProfileApiInteractor(userProfileApiRepository, accountSyncHandler, appSettingsApiInteractor);
    }

    /**
     * Pairs the vault client factory with the IO dispatcher. AccountSyncSource takes the cached
     * result through getStorageSource.
     */
    private static final StorageSource createStorageSource() {
        ServiceModule serviceModule = INSTANCE;
        return new StorageSource(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor());
    }

    /**
     * Builds a chain: IdMapper over the insensitive repository, a KeyProvider over it, and a
     * VaultQueryHelper over that key provider and a loader. The only caller shown is the
     * unshareAction lazy, so this runs at most once per lazy.
     */
    private static final VaultUnshareAction createVaultUnshareAction() {
        Object companion = VaultQueryHelper.Companion;
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        IdMapper idMapper = new IdMapper(insensitiveKeyValueRepository);
        KeyProvider keyProvider = new KeyProvider(idMapper);
        // createCompletionStore caches nothing: each call builds a new EncryptedItemsLoader over
        // eight adapters from AppComponents.
        EncryptedItemsLoader loader = INSTANCE.createCompletionStore();
        VaultQueryHelper queryHelper = new VaultQueryHelper(keyProvider, loader);
        return new VaultUnshareAction(queryHelper);
    }

    /**
     * Backs startupState. It returns the boxed Integer because that is the type the Function0
     * produces.
     */
    private static final Integer getAppVersionCode() {
        return TermiusStorage.getInstance().getAppVersionCode();
    }

    /**
     * Built with the vault client factory, the IO dispatcher and the vault Json. The user profile
     * interactor and the notifications interactor both read the cached instance, so they share it.
     */
    private static final UserProfileApiRepository createUserProfileApiRepository() {
        ServiceModule serviceModule = INSTANCE;
        return new UserProfileApiRepository(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor(), serviceModule.getVaultJson());
    }

    /**
     * A single cached instance: SyncTaskQueue, SyncJobQueue and IdentityFlowQueue each read it
     * through getSyncStateSource, so all three see the same sync state.
     */
    private static final SyncStateSource createSyncStateSource() {
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        kotlinx.serialization.json.Json vaultJson = INSTANCE.getVaultJson();
        return new SyncStateSource(insensitiveKeyValueRepository, vaultJson);
    }

    private static final LegacySyncSource createLegacySyncSource() {
        ServiceModule serviceModule = INSTANCE;
        return new LegacySyncSource(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor());
    }

    /**
     * The mask 3 is binary 11, so the first two parameters take their defaults. The
     * syncStateSource and trigger passed third and fourth are used, and the trailing null is the
     * marker argument.
     */
    private static final SyncTaskQueue createSyncTaskQueue() {
        SyncStateSource syncStateSource = INSTANCE.getSyncStateSource();
        SyncServiceHelper helper = AppComponents.getInstance().getSyncServiceHelper();
        // A SyncTrigger made just for this queue. SyncJobQueue wraps the helper in another
        // SyncTrigger of its own.
        SyncTrigger helperWrapper = new SyncTrigger(helper);
        return new SyncTaskQueue(null, null, syncStateSource, helperWrapper, 3, null);
    }

    /**
     * The dispatcher comes from fu.x0_2.b(), the accessor that getDbDispatcher also calls.
     */
    private static final SessionRepository createSessionRepository() {
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        g0_2 dispatcher = fu.x0_2.b();
        return new SessionRepository(insensitiveKeyValueRepository, dispatcher);
    }

    /**
     * Takes ten arguments. SyncJobConfig, SyncJobMapper and the SyncJobAnalytics wrapper are made
     * fresh and belong to this queue only. The first get also builds RemoteSessionSource and
     * SessionAnalyticsSource, both over AppModule.INSTANCE, plus the shared SyncStateSource.
     */
    private static final SyncJobQueue createSyncJobQueue() {
        TermiusStorage termiusStorage = TermiusStorage.getInstance();
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        SyncJobConfig jobConfig = new SyncJobConfig();
        SyncJobMapper jobMapper = new SyncJobMapper();
        ServiceModule serviceModule = INSTANCE;
        RemoteSessionSource remoteSessionSource = serviceModule.getRemoteSessionSource();
        SessionAnalyticsSource sessionAnalytics = serviceModule.getSessionAnalyticsSource();
        Analytics analytics = Analytics.getInstance();
        SyncJobAnalytics analyticsWrapper = new SyncJobAnalytics(analytics);
        SyncStateSource syncStateSource = serviceModule.getSyncStateSource();
        SyncServiceHelper helper = AppComponents.getInstance().getSyncServiceHelper();
        SyncTrigger helperWrapper = new SyncTrigger(helper);
        // Passes the existing NewConnectionFlowQueue singleton, not a new queue.
        NewConnectionFlowQueue queue = NewConnectionFlowQueue.INSTANCE;
        return new SyncJobQueue(termiusStorage, insensitiveKeyValueRepository, remoteSessionSource, sessionAnalytics, jobConfig, jobMapper, analyticsWrapper, syncStateSource, helperWrapper, queue);
    }

    /**
     * A fixed pool of one thread wrapped as a coroutine dispatcher, so at most one task runs on it
     * at a time. A blocking call inside one task stalls every other task queued here.
     * getVaultKeyProvider returns this same dispatcher.
     */
    private static final ExecutorCoroutineDispatcher createDefaultExecutor() {
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(1);
        return ExecutorsKt.from(newFixedThreadPool);
    }

    /**
     * The ClientInfoApiClient is made inline on the vault factory and IO dispatcher. It is owned
     * by this factory and not cached on its own.
     */
    private static final ClientInfoFactory createClientInfoFactory() {
        ServiceModule serviceModule = INSTANCE;
        return new ClientInfoFactory(serviceModule.getDeviceInfoSource(), new ClientInfoApiClient(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor()));
    }

    /**
     * Reads the KeyValueStorage from getKeyValueStorage, not the insensitive repository that most
     * other stores here use.
     */
    private static final DeviceInfoSource createDeviceInfoSource() {
        MobileDeviceHelper helper = new MobileDeviceHelper();
        KeyValueStorage encryptedKeyValueStorage = TermiusStorage.getInstance().getKeyValueStorage();
        return new DeviceInfoSource(helper, encryptedKeyValueStorage);
    }

    private static final DeviceRegistry createDeviceRegistry() {
        ServiceModule serviceModule = INSTANCE;
        return new DeviceRegistry(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor());
    }

    private static final SnippetPackageStore createSnippetPackageStore() {
        ServiceModule serviceModule = INSTANCE;
        return new SnippetPackageStore(new SnippetPackageApiClient(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor()));
    }

    /**
     * configureSecondaryJson makes the same c(true) and e(true) calls as the vault configuration,
     * plus d(false) before them. That extra call is the only difference between the two Json
     * instances, and so between the two client factories.
     */
    private static final kotlinx.serialization.json.Json createSecondaryJson() {
        // The mask 1 is binary 1, so the first parameter takes its default and only the builder
        // lambda passed second is used.
        return vu.t_2.b(null, builder -> configureSecondaryJson((vu.d_2) builder), 1, null);
    }

    /**
     * Returns Unit.INSTANCE because the builder lambda has to produce Unit.
     */
    private static final Unit configureSecondaryJson(vu.d_2 builder) {
        builder.d(false);
        builder.c(true);
        builder.e(true);
        return Unit.INSTANCE;
    }

    /**
     * The one vault Json. getVaultJson and getJson both return it, as do the client factory, the
     * repositories and the sources that read it.
     */
    private static final kotlinx.serialization.json.Json createVaultJson() {
        return vu.t_2.b(null, builder -> configureVaultJson((vu.d_2) builder), 1, null);
    }

    private static final Unit configureVaultJson(vu.d_2 builder) {
        builder.c(true);
        builder.e(true);
        return Unit.INSTANCE;
    }

    /**
     * Like the other REST-backed sources, it pairs the vault client factory with the single-thread
     * IO dispatcher.
     */
    private static final TimeSource createTimeSource() {
        ServiceModule serviceModule = INSTANCE;
        return new TimeSource(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor());
    }

    /**
     * Built on getSyncClientFactory, the vault factory, not the secondary-Json one; AuthSource
     * below uses the same pairing.
     */
    private static final RemoteAuthSource createRemoteAuthSource() {
        ServiceModule serviceModule = INSTANCE;
        return new RemoteAuthSource(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor());
    }

    private static final AuthSource createAuthSource() {
        ServiceModule serviceModule = INSTANCE;
        return new AuthSource(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor());
    }

    /**
     * The scope is the i0_2 that j0_2.a builds from fu.x0_2.a(), which is a different accessor
     * from the b() the stores use. The cached PreferenceFlows is shared by
     * AuthorizedFeaturesRepository and TeamPendingActionInteractor.
     */
    private static final PreferenceFlows createCloudSyncSource() {
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        i0_2 scope = j0_2.a(fu.x0_2.a());
        return new PreferenceFlows(insensitiveKeyValueRepository, scope);
    }

    /**
     * Wraps the helper in SyncServiceHelperWrapper, not the SyncTrigger that the sync queues use.
     * The GatewayApiClient is made inline on the vault factory.
     */
    private static final SyncGateway createSyncGateway() {
        SyncServiceHelper helper = AppComponents.getInstance().getSyncServiceHelper();
        SyncServiceHelperWrapper helperWrapper = new SyncServiceHelperWrapper(helper);
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        ServiceModule serviceModule = INSTANCE;
        return new SyncGateway(helperWrapper, insensitiveKeyValueRepository, new GatewayApiClient(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor()), ErrorLogger.INSTANCE);
    }

    /**
     * Reads the application context at first get, so the app has to have set its context before
     * this runs.
     */
    private static final ApplicationContextHolder createApplicationContextHolder() {
        Context context = TermiusApplication.getTermiusAppContext();
        return new ApplicationContextHolder(context);
    }

    private static final ExecutorCoroutineDispatcher createIoExecutor() {
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(1);
        return ExecutorsKt.from(newFixedThreadPool);
    }

    /**
     * Has no dependencies, so its first get builds nothing else.
     */
    private static final CacheSource createCacheSource() {
        return new CacheSource();
    }

    /**
     * This factory and all five services it reads (bundle, account settings, service graph,
     * authorized features, profile repository) are NONE-mode lazies. So the no-lock rule on
     * vaultJson applies to the whole chain of its first get.
     */
    private static final NotificationsInteractor createSessionNavigator() {
        ServiceModule serviceModule = INSTANCE;
        KeyValueRepositoryBundle keyValueRepositoryBundle = serviceModule.getKeyValueRepositoryBundle();
        AccountSettingsSource accountSettingsSource = serviceModule.getAccountSettingsSource();
        ServiceGraph serviceGraph = serviceModule.getServiceGraph();
        AuthorizedFeaturesRepository authorizedFeaturesRepository = serviceModule.getAuthorizedFeaturesRepository();
        Analytics analytics = Analytics.getInstance();
        UserProfileApiRepository userProfileApiRepository = serviceModule.getUserProfileApiRepository();
        TermiusStorage termiusStorage = TermiusStorage.getInstance();
        return new NotificationsInteractor(keyValueRepositoryBundle, accountSettingsSource, serviceGraph, authorizedFeaturesRepository, analytics, userProfileApiRepository, termiusStorage);
    }

    private static final ServiceGraph createServiceGraph() {
        // Passes functions, not values: ServiceGraph gets the app-ready flag and the clock read
        // fresh on each call. For example, a call one minute after the build sees a time 60000 ms
        // later.
        return new ServiceGraph(() -> isAppReady(), () -> getCurrentTime());
    }

    /**
     * Gathers 21 adapters from AppComponents and passes them in the order the AdapterRegistry
     * constructor takes. That order differs from the one HostsGraph takes, so keep each call lined
     * up with its own constructor.
     */
    private static final AdapterRegistry createAdapterRegistry() {
        HostsDBAdapter hostsAdapter = AppComponents.getInstance().getHostDBAdapter();
        GroupDBAdapter groupAdapter = AppComponents.getInstance().getGroupDBAdapter();
        SnippetPackageDBAdapter snippetPackageAdapter = AppComponents.getInstance().getSnippetPackageDBAdapter();
        SnippetDBAdapter snippetAdapter = AppComponents.getInstance().getSnippetDBAdapter();
        IdentityDBAdapter identityAdapter = AppComponents.getInstance().getIdentityDBAdapter();
        PFRulesDBAdapter portForwardingAdapter = AppComponents.getInstance().getTalraTraDBAdapter();
        SshKeyDBAdapter sshKeyAdapter = AppComponents.getInstance().getSshKeyDBAdapter();
        KnownHostsDBAdapter knownHostsAdapter = AppComponents.getInstance().getKnownHostsDBAdapter();
        ProxyDBAdapter proxyAdapter = AppComponents.getInstance().getProxyDBAdapter();
        SnippetHostDBAdapter snippetHostAdapter = AppComponents.getInstance().getSnippetHostDBAdapter();
        ChainHostsDBAdapter chainHostsAdapter = AppComponents.getInstance().getChainHostsDBAdapter();
        SshCertificateDBAdapter sshCertificateAdapter = AppComponents.getInstance().getSshCertificateDBAdapter();
        SshConfigIdentityDBAdapter sshConfigIdentityAdapter = AppComponents.getInstance().getSshConfigIdentityDBAdapter();
        SshConfigDBAdapter sshConfigAdapter = AppComponents.getInstance().getSshConfigDBAdapter();
        TelnetConfigDBAdapter telnetConfigAdapter = AppComponents.getInstance().getTelnetConfigDBAdapter();
        TelnetConfigIdentityDBAdapter telnetConfigIdentityAdapter = AppComponents.getInstance().getTelnetConfigIdentityDBAdapter();
        SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityAdapter = AppComponents.getInstance().getSharedSshConfigIdentityDBAdapter();
        SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityAdapter = AppComponents.getInstance().getSharedTelnetConfigIdentityDBAdapter();
        MultiKeyDBAdapter multiKeyAdapter = AppComponents.getInstance().getMultiKeyDBAdapter();
        TagDBAdapter tagAdapter = AppComponents.getInstance().getTagDBAdapter();
        TagHostDBAdapter tagHostAdapter = AppComponents.getInstance().getTagHostDBAdapter();
        return new AdapterRegistry(hostsAdapter, groupAdapter, snippetPackageAdapter, snippetAdapter, identityAdapter, portForwardingAdapter, sshKeyAdapter, knownHostsAdapter, proxyAdapter, snippetHostAdapter, chainHostsAdapter, sshCertificateAdapter, sshConfigIdentityAdapter, sshConfigAdapter, telnetConfigAdapter, telnetConfigIdentityAdapter, sharedSshConfigIdentityAdapter, sharedTelnetConfigIdentityAdapter, multiKeyAdapter, tagAdapter, tagHostAdapter);
    }

    /**
     * Delegates on each call, so ServiceGraph always sees the current readiness.
     */
    private static final boolean isAppReady() {
        return TermiusApplication.isAppReady();
    }

    private static final KeyValueService createKeyValueService() {
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        return new KeyValueService(insensitiveKeyValueRepository);
    }

    /**
     * Wall-clock milliseconds since the epoch. The value can jump backwards or forwards if the
     * device clock is changed.
     */
    private static final long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Reads through AppModule.INSTANCE, the other module singleton, so AppModule has to be usable
     * when this first runs.
     */
    private static final SessionAnalyticsSource createSessionAnalyticsSource() {
        return new SessionAnalyticsSource(AppModule.INSTANCE);
    }

    private static final AccountStorage createAccountStorage() {
        // Uses the KeyValueStorage, not the insensitive repository, together with the app storage
        // singleton.
        KeyValueStorage encryptedKeyValueStorage = TermiusStorage.getInstance().getKeyValueStorage();
        TermiusStorage termiusStorage = TermiusStorage.getInstance();
        return new AccountStorage(encryptedKeyValueStorage, termiusStorage);
    }

    private static final RemoteSessionSource createRemoteSessionSource() {
        // Combines AppModule.INSTANCE with the shared vault Json and ErrorLogger.
        return new RemoteSessionSource(AppModule.INSTANCE, INSTANCE.getVaultJson(), ErrorLogger.INSTANCE);
    }

    /**
     * Both API clients are made inline on the vault factory and the IO dispatcher. The two
     * repository variables come from the same getter call, made twice, and the IdMapper is a fresh
     * one owned by this interactor.
     */
    private static final AppSettingsApiInteractor createSyncRepository() {
        TermiusStorage termiusStorage = TermiusStorage.getInstance();
        InsensitiveKeyValueRepository keyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        ServiceModule serviceModule = INSTANCE;
        AppSettingsApiClient firstClient = new AppSettingsApiClient(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor());
        AppSettingsSyncClient secondClient = new AppSettingsSyncClient(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor());
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        IdMapper idMapper = new IdMapper(insensitiveKeyValueRepository);
        return new AppSettingsApiInteractor(termiusStorage, keyValueRepository, firstClient, secondClient, idMapper);
    }

    /**
     * Both dependencies are cached, so the first get here can build the StorageSource and
     * AccountStorage as well.
     */
    private static final AccountSyncSource createAccountSyncSource() {
        ServiceModule serviceModule = INSTANCE;
        return new AccountSyncSource(serviceModule.getStorageSource(), serviceModule.getAccountStorage());
    }

    private static final AuthorizedFeaturesRepository createAuthorizedFeaturesRepository() {
        // Reads the cached PreferenceFlows, so a first get here may also build that instance and
        // its scope.
        return new AuthorizedFeaturesRepository(INSTANCE.getCloudSyncSource());
    }

    /**
     * Built on the secondary-Json client factory, as are LocalSyncSource, the identity flow,
     * vault, coordinator and billing clients.
     */
    private static final LocalSessionSource createLocalSessionSource() {
        ServiceModule serviceModule = INSTANCE;
        return new LocalSessionSource(serviceModule.getSyncClientFactoryCloud(), serviceModule.getIoExecutor());
    }

    /**
     * HostsSyncSource makes its own TagSource rather than reading this cached one, so the two are
     * separate objects.
     */
    private static final TagSource createTagSource() {
        return new TagSource();
    }

    private static final LocalSyncSource createLocalSyncSource() {
        ServiceModule serviceModule = INSTANCE;
        return new LocalSyncSource(serviceModule.getSyncClientFactoryCloud(), serviceModule.getIoExecutor());
    }

    private static final KeyValueSource createKeyValueSource() {
        // Wraps the KeyValueStorage from getKeyValueStorage; the client interactor below reads it
        // through getKeyValueSource.
        KeyValueStorage encryptedKeyValueStorage = TermiusStorage.getInstance().getKeyValueStorage();
        return new KeyValueSource(encryptedKeyValueStorage);
    }

    private static final IdentityFlowQueue createIdentityFlowQueue() {
        ServiceModule serviceModule = INSTANCE;
        // The IdentityFlowApiClient is made inline on the secondary-Json factory. The queue also
        // shares the cached SyncStateSource with the sync task and job queues.
        return new IdentityFlowQueue(new IdentityFlowApiClient(serviceModule.getSyncClientFactoryCloud(), serviceModule.getIoExecutor()), serviceModule.getSyncStateSource(), ErrorLogger.INSTANCE);
    }

    /**
     * Gathers four cached sources (hosts sync, key-value, local sync, local session), the sync
     * helper, the dedicated dispatcher from getSyncExecutor and the vault Json. A first get builds
     * whichever of these are not made yet.
     */
    private static final CentrifugeClientInteractor createCentrifugeClientInteractor() {
        ServiceModule serviceModule = INSTANCE;
        HostsSyncSource hostsSyncSource = serviceModule.getHostsSyncSource();
        KeyValueSource keyValueSource = serviceModule.getKeyValueSource();
        LocalSyncSource localSyncSource = serviceModule.getLocalSyncSource();
        LocalSessionSource localSessionSource = serviceModule.getLocalSessionSource();
        InsensitiveKeyValueRepository keyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        SyncServiceHelper helper = AppComponents.getInstance().getSyncServiceHelper();
        ExecutorCoroutineDispatcher dispatcher = serviceModule.getSyncExecutor();
        kotlinx.serialization.json.Json json = serviceModule.getVaultJson();
        return new CentrifugeClientInteractor(hostsSyncSource, keyValueSource, localSyncSource, localSessionSource, keyValueRepository, helper, dispatcher, json);
    }

    private static final SessionLogAnalyticsInteractor createSessionLogAnalytics() {
        // Uses the same dispatcher accessor as the stores, plus the SessionLogRepository and
        // SessionManager singletons.
        g0_2 dispatcher = fu.x0_2.b();
        SessionLogRepository sessionLogRepository = SessionLogRepository.Companion.getInstance();
        Analytics analytics = Analytics.getInstance();
        SessionManager instance = SessionManager.getInstance();
        return new SessionLogAnalyticsInteractor(dispatcher, sessionLogRepository, analytics, instance);
    }

    /**
     * A single-thread executor only for the interactor built in createCentrifugeClientInteractor,
     * so its work never waits behind the IO or default queues.
     */
    private static final ExecutorCoroutineDispatcher createSyncExecutor() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        return ExecutorsKt.from(newSingleThreadExecutor);
    }

    private static final AccountSyncClient createAccountSyncClient() {
        ServiceModule serviceModule = INSTANCE;
        // The vault factory, the IO dispatcher and the vault Json. CredentialsSync reuses this
        // cached client through getAccountSyncClient.
        return new AccountSyncClient(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor(), serviceModule.getVaultJson());
    }

    /**
     * Mixes the two factories: the account sync client runs on the vault factory, while the
     * VaultApiClient made here runs on the secondary-Json factory. Both share the IO dispatcher.
     */
    private static final CredentialsSync createCredentialsSync() {
        CredentialsBuilder credentials = new CredentialsBuilder();
        ServiceModule serviceModule = INSTANCE;
        AccountSyncClient accountSyncClient = serviceModule.getAccountSyncClient();
        SyncRestApiClientFactory factory = serviceModule.getSyncClientFactoryCloud();
        ExecutorCoroutineDispatcher dispatcher = serviceModule.getIoExecutor();
        VaultApiClient vaultClient = new VaultApiClient(factory, dispatcher);
        AccountStorage accountStorage = serviceModule.getAccountStorage();
        TermiusStorage termiusStorage = TermiusStorage.getInstance();
        return new CredentialsSync(credentials, accountSyncClient, vaultClient, accountStorage, termiusStorage);
    }

    private static final SyncRestApiClientFactory createVaultSyncClientFactory() {
        // Reading getVaultJson here means the first get of this factory also builds the vault
        // Json.
        SyncRestApiClientFactory syncRestApiClientFactory = new SyncRestApiClientFactory(INSTANCE.getVaultJson());
        return syncRestApiClientFactory;
    }

    private static final SyncCoordinator createSyncCoordinator() {
        ServiceModule serviceModule = INSTANCE;
        // The coordinator's API client is made inline on the secondary-Json factory.
        // AccountStorage is the cached instance that AccountSyncSource and CredentialsSync also
        // hold.
        return new SyncCoordinator(new SyncCoordinatorApiClient(serviceModule.getSyncClientFactoryCloud(), serviceModule.getIoExecutor()), serviceModule.getAccountStorage(), TermiusStorage.getInstance());
    }

    private static final SyncRestApiClientFactory createSecondarySyncClientFactory() {
        // Built over getSecondaryJson, so its requests use the configuration that adds d(false).
        SyncRestApiClientFactory syncRestApiClientFactory = new SyncRestApiClientFactory(INSTANCE.getSecondaryJson());
        return syncRestApiClientFactory;
    }

    /**
     * Passes 16 adapters in this constructor's own order, which differs from AdapterRegistry's,
     * and then the dispatcher from fu.x0_2.b().
     */
    private static final HostsGraph createHostsGraph() {
        GroupDBAdapter groupAdapter = AppComponents.getInstance().getGroupDBAdapter();
        SshConfigDBAdapter sshConfigAdapter = AppComponents.getInstance().getSshConfigDBAdapter();
        TelnetConfigDBAdapter telnetConfigAdapter = AppComponents.getInstance().getTelnetConfigDBAdapter();
        HostsDBAdapter hostsAdapter = AppComponents.getInstance().getHostDBAdapter();
        IdentityDBAdapter identityAdapter = AppComponents.getInstance().getIdentityDBAdapter();
        PFRulesDBAdapter portForwardingAdapter = AppComponents.getInstance().getTalraTraDBAdapter();
        TagDBAdapter tagAdapter = AppComponents.getInstance().getTagDBAdapter();
        TagHostDBAdapter tagHostAdapter = AppComponents.getInstance().getTagHostDBAdapter();
        SnippetHostDBAdapter snippetHostAdapter = AppComponents.getInstance().getSnippetHostDBAdapter();
        ProxyDBAdapter proxyAdapter = AppComponents.getInstance().getProxyDBAdapter();
        SnippetDBAdapter snippetAdapter = AppComponents.getInstance().getSnippetDBAdapter();
        KnownHostsDBAdapter knownHostsAdapter = AppComponents.getInstance().getKnownHostsDBAdapter();
        ChainHostsDBAdapter chainHostsAdapter = AppComponents.getInstance().getChainHostsDBAdapter();
        SshKeyDBAdapter sshKeyAdapter = AppComponents.getInstance().getSshKeyDBAdapter();
        SshCertificateDBAdapter sshCertificateAdapter = AppComponents.getInstance().getSshCertificateDBAdapter();
        SnippetPackageDBAdapter snippetPackageAdapter = AppComponents.getInstance().getSnippetPackageDBAdapter();
        g0_2 dispatcher = fu.x0_2.b();
        return new HostsGraph(groupAdapter, sshConfigAdapter, telnetConfigAdapter, hostsAdapter, identityAdapter, portForwardingAdapter, tagAdapter, tagHostAdapter, snippetHostAdapter, proxyAdapter, snippetAdapter, knownHostsAdapter, chainHostsAdapter, sshKeyAdapter, sshCertificateAdapter, snippetPackageAdapter, dispatcher);
    }

    private static final HostsSyncSource createHostsSyncSource() {
        // A new TagSource, separate from the one cached in tagSource.
        TagSource tagSource = new TagSource();
        KeyValueStorage encryptedKeyValueStorage = TermiusStorage.getInstance().getKeyValueStorage();
        kotlinx.serialization.json.Json vaultJson = INSTANCE.getVaultJson();
        return new HostsSyncSource(tagSource, encryptedKeyValueStorage, vaultJson);
    }

    private static final HelpCenter createHelpCenter() {
        // The application context has to be set before the first getHelpCenter.
        Context context = TermiusApplication.getTermiusAppContext();
        return new HelpCenter(context);
    }

    /**
     * A third one-thread pool, separate from the IO and default ones, so its tasks never queue
     * behind theirs.
     */
    private static final ExecutorCoroutineDispatcher createBackgroundExecutor() {
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(1);
        return ExecutorsKt.from(newFixedThreadPool);
    }

    private static final BillingManager createBillingManager() {
        Object companion = BillingManager.Companion;
        Context context = TermiusApplication.getTermiusAppContext();
        // The process-wide lifecycle from ProcessLifecycleOwner, so the manager follows the app
        // process as a whole, not any single screen.
        Lifecycle lifecycle = ProcessLifecycleOwner.Companion.get().getLifecycle();
        Analytics analytics = Analytics.getInstance();
        // The mask 8 is binary 1000, so only the fourth parameter takes its default. Context,
        // lifecycle and analytics are the ones passed.
        return new BillingManager(context, lifecycle, analytics, null, 8, null);
    }

    /**
     * The first get also builds the BillingManager through getBillingManager. The
     * BillingApiClient, PurchaseStore and OfferStore are made fresh here and owned by this
     * service.
     */
    private static final BillingService createBillingService() {
        ServiceModule serviceModule = INSTANCE;
        BillingManager billingManager = serviceModule.getBillingManager();
        SyncRestApiClientFactory factory = serviceModule.getSyncClientFactoryCloud();
        ExecutorCoroutineDispatcher dispatcher = serviceModule.getIoExecutor();
        BillingApiClient billingClient = new BillingApiClient(factory, dispatcher);
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        PurchaseStore keyValueStore = new PurchaseStore(insensitiveKeyValueRepository);
        InsensitiveKeyValueRepository insensitiveKeyValueRepository2 = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        OfferStore offerStore = new OfferStore(insensitiveKeyValueRepository2);
        Analytics analytics = Analytics.getInstance();
        return new BillingService(billingManager, billingClient, keyValueStore, offerStore, analytics);
    }

    private static final AppStateSource createAppStateSource() {
        Context context = TermiusApplication.getTermiusAppContext();
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        // Combines the application context with the insensitive repository, so the context has to
        // be set before the first get.
        return new AppStateSource(context, insensitiveKeyValueRepository);
    }

    private static final DeviceStore createDeviceStore() {
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        kotlinx.serialization.json.Json vaultJson = INSTANCE.getVaultJson();
        // Stored in the field proxyManager and returned by getProxyManager.
        return new DeviceStore(insensitiveKeyValueRepository, vaultJson);
    }

    private static final AccountSettingsSource createAccountSettingsSource() {
        ServiceModule serviceModule = INSTANCE;
        // Like the other REST-backed sources, it pairs the vault factory with the IO dispatcher.
        return new AccountSettingsSource(serviceModule.getSyncClientFactory(), serviceModule.getIoExecutor());
    }

    private static final KeyValueRepositoryBundle createKeyValueRepositoryBundle() {
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        kotlinx.serialization.json.Json vaultJson = INSTANCE.getVaultJson();
        // NONE mode; this is read by the notifications interactor's first get.
        return new KeyValueRepositoryBundle(insensitiveKeyValueRepository, vaultJson);
    }

    private static final AccountRepository createClockStorage() {
        InsensitiveKeyValueRepository insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        g0_2 dispatcher = fu.x0_2.b();
        // Cached in clockStorage, so every AccountRepository getter returns this one object.
        return new AccountRepository(insensitiveKeyValueRepository, dispatcher);
    }

    /**
     * Each getter below casts its Lazy's value to the declared type: the first call runs the
     * matching factory, and later calls return the cached object.
     */
    public static final KeyValueService getKeyValueService() {
        return (KeyValueService) keyValueService.getValue();
    }

    public final SessionAnalyticsSource getSessionAnalyticsSource() {
        return (SessionAnalyticsSource) sessionAnalyticsSource.getValue();
    }

    public final RemoteSessionSource getRemoteSessionSource() {
        return (RemoteSessionSource) remoteSessionSource.getValue();
    }

    public final AccountSyncSource getAccountSyncSource() {
        return (AccountSyncSource) accountSyncSource.getValue();
    }

    public final LocalSessionSource getLocalSessionSource() {
        return (LocalSessionSource) localSessionSource.getValue();
    }

    public final LocalSyncSource getLocalSyncSource() {
        return (LocalSyncSource) localSyncSource.getValue();
    }

    public final IdentityFlowQueue getIdentityFlowQueue() {
        return (IdentityFlowQueue) identityFlowQueue.getValue();
    }

    public final SessionLogAnalyticsInteractor getSessionLogAnalytics() {
        return (SessionLogAnalyticsInteractor) sessionLogAnalytics.getValue();
    }

    public final AccountSyncClient getAccountSyncClient() {
        return (AccountSyncClient) accountSyncClient.getValue();
    }

    /**
     * Most REST-backed services built here use this vault-Json factory; the rest use
     * getSyncClientFactoryCloud.
     */
    public static final SyncRestApiClientFactory getSyncClientFactory() {
        return (SyncRestApiClientFactory) syncClientFactory.getValue();
    }

    public static final SyncRestApiClientFactory getSyncClientFactoryCloud() {
        return (SyncRestApiClientFactory) syncClientFactoryCloud.getValue();
    }

    /**
     * Reads the hostStorage field, which holds the AccountStorage.
     */
    public final AccountStorage getAccountStorage() {
        return (AccountStorage) hostStorage.getValue();
    }

    public static final HostsSyncSource getHostsSyncSource() {
        return (HostsSyncSource) hostsSyncSource.getValue();
    }

    public final AppSettingsApiInteractor getSyncRepository() {
        return (AppSettingsApiInteractor) syncRepository.getValue();
    }

    public final ExecutorCoroutineDispatcher getBackgroundExecutor() {
        return (ExecutorCoroutineDispatcher) backgroundExecutor.getValue();
    }

    public final AuthorizedFeaturesRepository getAuthorizedFeaturesRepository() {
        return (AuthorizedFeaturesRepository) authorizedFeaturesRepository.getValue();
    }

    /**
     * Returns the UserProfileApiInteractor held in the sessionRepository field. The first call
     * runs the long factory chain of createUserProfileInteractor.
     */
    public final UserProfileApiInteractor getSessionServiceGraph() {
        return (UserProfileApiInteractor) sessionRepository.getValue();
    }

    public static final TagSource getTagSource() {
        return (TagSource) tagSource.getValue();
    }

    public final UserProfileApiRepository getUserProfileApiRepository() {
        return (UserProfileApiRepository) userProfileApiRepository.getValue();
    }

    public final KeyValueSource getKeyValueSource() {
        return (KeyValueSource) keyValueSource.getValue();
    }

    public final LegacySyncSource getLegacySyncSource() {
        return (LegacySyncSource) legacySyncSource.getValue();
    }

    public final CentrifugeClientInteractor getCentrifugeClientInteractor() {
        return (CentrifugeClientInteractor) centrifugeClientInteractor.getValue();
    }

    /**
     * Reads sessionRepositoryStore, not the field named sessionRepository.
     */
    public final SessionRepository getSessionRepository() {
        return (SessionRepository) sessionRepositoryStore.getValue();
    }

    public final ExecutorCoroutineDispatcher getSyncExecutor() {
        return (ExecutorCoroutineDispatcher) syncExecutor.getValue();
    }

    public final CredentialsSync getCredentialsSync() {
        return (CredentialsSync) credentialsSync.getValue();
    }

    public final SyncCoordinator getSyncCoordinator() {
        return (SyncCoordinator) syncCoordinator.getValue();
    }

    public final HostsGraph getHostsGraph() {
        return (HostsGraph) hostsGraph.getValue();
    }

    public static final HelpCenter getHelpCenter() {
        return (HelpCenter) helpCenter.getValue();
    }

    /**
     * Not cached: each call builds a new EncryptedItemsLoader, and createVaultUnshareAction calls
     * it through INSTANCE.
     */
    public final EncryptedItemsLoader createCompletionStore() {
        GroupDBAdapter groupAdapter = AppComponents.getInstance().getGroupDBAdapter();
        HostsDBAdapter hostsAdapter = AppComponents.getInstance().getHostDBAdapter();
        SnippetPackageDBAdapter snippetPackageAdapter = AppComponents.getInstance().getSnippetPackageDBAdapter();
        SnippetDBAdapter snippetAdapter = AppComponents.getInstance().getSnippetDBAdapter();
        IdentityDBAdapter identityAdapter = AppComponents.getInstance().getIdentityDBAdapter();
        SshKeyDBAdapter sshKeyAdapter = AppComponents.getInstance().getSshKeyDBAdapter();
        KnownHostsDBAdapter knownHostsAdapter = AppComponents.getInstance().getKnownHostsDBAdapter();
        PFRulesDBAdapter portForwardingAdapter = AppComponents.getInstance().getTalraTraDBAdapter();
        return new EncryptedItemsLoader(groupAdapter, hostsAdapter, snippetPackageAdapter, snippetAdapter, identityAdapter, sshKeyAdapter, knownHostsAdapter, portForwardingAdapter);
    }

    public final CompletionDbStore getSnippetStore() {
        return (CompletionDbStore) snippetStore.getValue();
    }

    /**
     * The same object that getAccountRepository returns.
     */
    public final AccountRepository getClockStorage() {
        return (AccountRepository) clockStorage.getValue();
    }

    /**
     * Reads the vaultSyncSource field, which holds the StorageSource.
     */
    public final StorageSource getStorageSource() {
        return (StorageSource) vaultSyncSource.getValue();
    }

    /**
     * Returns the lambda itself; invoke it to read the current version code.
     */
    public static final Function0<Integer> getStartupState() {
        return startupState;
    }

    public final SyncStateSource getSyncStateSource() {
        return (SyncStateSource) syncStateSource.getValue();
    }

    public static final SyncTaskQueue getSyncTaskQueue() {
        return (SyncTaskQueue) syncTaskQueue.getValue();
    }

    public final SyncJobQueue getSyncJobQueue() {
        return (SyncJobQueue) syncJobQueue.getValue();
    }

    public static final ExecutorCoroutineDispatcher getDefaultExecutor() {
        return (ExecutorCoroutineDispatcher) defaultExecutor.getValue();
    }

    public static final ClientInfoFactory getClientInfoFactory() {
        return (ClientInfoFactory) clientInfoFactory.getValue();
    }

    public static final DeviceInfoSource getDeviceInfoSource() {
        return (DeviceInfoSource) deviceInfoSource.getValue();
    }

    public final DeviceRegistry getDeviceRegistry() {
        return (DeviceRegistry) deviceRegistry.getValue();
    }

    public final SnippetPackageStore getSnippetPackageStore() {
        return (SnippetPackageStore) snippetPackageStore.getValue();
    }

    public final BillingManager getBillingManager() {
        return (BillingManager) billingManager.getValue();
    }

    public static final BillingService getBillingService() {
        return (BillingService) billingService.getValue();
    }

    public final AppStateSource getAppStateSource() {
        return (AppStateSource) appStateSource.getValue();
    }

    /**
     * Returns the DeviceStore built by createDeviceStore.
     */
    public static final DeviceStore getProxyManager() {
        return (DeviceStore) proxyManager.getValue();
    }

    public final AccountSettingsSource getAccountSettingsSource() {
        return (AccountSettingsSource) accountSettingsSource.getValue();
    }

    public final KeyValueRepositoryBundle getKeyValueRepositoryBundle() {
        return (KeyValueRepositoryBundle) keyValueRepositoryBundle.getValue();
    }

    public final ServiceGraph getServiceGraph() {
        return (ServiceGraph) serviceGraph.getValue();
    }

    public static final kotlinx.serialization.json.Json getVaultJson() {
        return (kotlinx.serialization.json.Json) vaultJson.getValue();
    }

    /**
     * An instance getter, while getVaultJson is static; call it through INSTANCE.
     */
    public final kotlinx.serialization.json.Json getSecondaryJson() {
        return (kotlinx.serialization.json.Json) secondaryJson.getValue();
    }

    /** The JSON of settings values (a host's environment variables, messages): the vault JSON. */
    public static final kotlinx.serialization.json.Json getJson() {
        // The same instance as getVaultJson, so any change to configureVaultJson changes what this
        // returns too.
        return getVaultJson();
    }

    /** Whether a connection flow still waits on the user, and what it asks. */
    public static final ConnectionFlowState getConnectionFlowState() {
        return connectionFlowState;
    }

    public final TimeSource getTimeSource() {
        return (TimeSource) timeSource.getValue();
    }

    public static final RemoteAuthSource getRemoteAuthSource() {
        return (RemoteAuthSource) remoteAuthSource.getValue();
    }

    public static final AuthSource getAuthSource() {
        return (AuthSource) authSource.getValue();
    }

    /**
     * Returns the PreferenceFlows built by createCloudSyncSource.
     */
    public static final PreferenceFlows getCloudSyncSource() {
        return (PreferenceFlows) cloudSyncSource.getValue();
    }

    public final SyncGateway getSyncGateway() {
        return (SyncGateway) syncGateway.getValue();
    }

    /**
     * Every service built here with a client factory also takes this dispatcher, so their queued
     * work shares one thread.
     */
    public static final ExecutorCoroutineDispatcher getIoExecutor() {
        return (ExecutorCoroutineDispatcher) ioExecutor.getValue();
    }

    public final CacheSource getCacheSource() {
        return (CacheSource) cacheSource.getValue();
    }

    /**
     * Returns the NotificationsInteractor from the NONE-mode lazy, so the first call should come
     * from one thread.
     */
    public static final NotificationsInteractor getSessionNavigator() {
        return (NotificationsInteractor) sessionNavigator.getValue();
    }

    public final AdapterRegistry getAdapterRegistry() {
        return (AdapterRegistry) adapterRegistry.getValue();
    }

    /**
     * The sign-in, sign-up and host-list callers name the account repository (whether the first
     * sync is done) by these three names; all return the one cached in clockStorage.
     */
    public static final AccountRepository getAccountRepository() {
        return (AccountRepository) clockStorage.getValue();
    }

    public static final AccountRepository getAccountSource() {
        return getAccountRepository();
    }

    public static final AccountRepository getAccountNavigator() {
        return getAccountRepository();
    }

    /** Whether the account is paid: the app storage answers. */
    public static final com.server.auditor.ssh.client.app.AppStorage getBillingState() {
        // Returns the AppStorage singleton itself, not a computed value; nothing is cached here,
        // and each call asks AppStorage.getInstance.
        return com.server.auditor.ssh.client.app.AppStorage.getInstance();
    }

    /** The dispatcher of database reads: the IO dispatcher, as the stores here use. */
    public static final g0_2 getDbDispatcher() {
        // Calls fu.x0_2.b() on each call. createSessionRepository, createClockStorage,
        // createHostsGraph and createSessionLogAnalytics use the same accessor.
        return fu.x0_2.b();
    }

    /** The sign-in data source's factory: the cloud one, as the other sign-in clients use. */
    public static final SyncRestApiClientFactory getSyncRestApiClientFactory() {
        // Delegates to getSyncClientFactoryCloud, so it returns that cached instance, the one
        // built over secondaryJson.
        return getSyncClientFactoryCloud();
    }

    /** The dispatcher the vault sync check reads the vaults on: the default executor. */
    public static final ExecutorCoroutineDispatcher getVaultKeyProvider() {
        // The same one-thread dispatcher as getDefaultExecutor, so work sent here and there shares
        // a single thread.
        return getDefaultExecutor();
    }
}
