/*
 * Sets up account state and sync for the main activity; nothing runs until start() is called.
 * start() subscribes to the user-type LiveData from UserTypeProvider, tied to the activity's
 * lifecycle. Every emission may open the end-of-trial screen. A sync is launched only when the
 * type's class differs from the last one seen. The sync runs as SyncService over a SyncStarter,
 * and both are built once per coordinator from the shared storage's insensitive key-value
 * repository and the ServiceModule sources.
 */
package app.launch

import analytics.AnalyticsEvents
import app.account.AccountNameStore
import app.account.EnterprisePlanInfoRepository
import app.account2.UserTypeProvider
import app.di.AppComponents
import app.di.ServiceModule
import app.history.BulkAccountAccessStore
import app.history.KeyValueStore
import app.history.SyncRepository
import app.history.SyncService
import app.history.SyncStarter
import cloudsync.CloudSyncHelper
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.UserType
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import trial.TrialPromoInteractor as HostRepository
import java.util.concurrent.atomic.AtomicReference
import keyvalue.KeyValueSyncSource
import launcher.LaunchHelper

class AccountSyncCoordinator(private val activity: MainActivity) {
    /**
     * This repository is passed to the promo interactor, the plan info repository, the key-value
     * store, the sync starter and the account name store.
     */
    private val repository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
    private val hostRepository = HostRepository(repository)

    /**
     * Only userTypeLiveData is read from this provider, and it drives both the end-of-trial check
     * and the sync trigger.
     */
    private val userTypeProvider =
        UserTypeProvider(
            TermiusStorage.getInstance(),
            ServiceModule.getCloudSyncSource(),
            hostRepository,
            EnterprisePlanInfoRepository(
                repository,
                ServiceModule.getVaultJson(),
            ),
            BulkAccountAccessStore(ServiceModule.getCloudSyncSource()),
        )

    /**
     * The same KeyValueStore instance is handed to SyncStarter below, so the sync path and this
     * coordinator share it.
     */
    private val keyValueStore = KeyValueStore(
        TermiusStorage.getInstance(),
        repository,
    )

    private val syncStarter = SyncStarter(
        repository,
        TermiusStorage.getInstance(),
        ServiceModule.getAuthSource(),
        ServiceModule.getRemoteAuthSource(),
        ServiceModule.getHostsSyncSource(),
        ServiceModule.getTagSource(),
        SyncRepository(
            ServiceModule.getTagSource(),
            CloudSyncHelper(
                ServiceModule.getSyncClientFactoryCloud(),
                ServiceModule.getIoExecutor(),
            ),
            KeyValueSyncSource(
                ServiceModule.getVaultJson(),
                TermiusStorage.getInstance().getInsensitiveKeyValueRepository(),
            ),
        ),
        AccountNameStore(
            repository,
        ),
        keyValueStore,
        ServiceModule.getStartupState(),
    )

    /**
     * Wraps the syncStarter field; run() calls its sync() on each user-type class change.
     */
    private val syncService = SyncService(
        TermiusStorage.getInstance(),
        AppComponents.getInstance().getSyncServiceHelper(),
        ServiceModule.getHostsSyncSource(),
        syncStarter,
    )

    private fun observeUserType() {
        // Held outside the lambda so it keeps its value across emissions. It starts as null, so
        // the first emission always reaches run().
        val currentUserType = AtomicReference<UserType>()

        userTypeProvider.userTypeLiveData.observe(activity) { newUserType ->
            openEndOfTrial(newUserType)
            // Only re-run when the kind of user type changes, not on every emission.
            if (currentUserType.get() != null) {
                // Compares classes, not values. Example: ProTrial not expired, then ProTrial
                // expired, are the same class, so no sync runs, though openEndOfTrial has already
                // run for the second. A Pro arriving after a ProTrial is a different class, so a
                // sync runs.
                if (currentUserType.get()?.javaClass == newUserType.javaClass) return@observe
            }

            currentUserType.set(newUserType)
            run()
        }
    }

    /** The expired user type whose flow this main screen opened last (the user type is read again on each return). */
    private var openedFor: UserType? = null

    /**
     * An ended Pro trial or Pro subscription opens the end-of-trial flow, once: with the promo shown, the account
     * reads as Starter from then on (UserTypeProvider). A team whose plan has ended opens the expired team's flow
     * for the account's role, once per main screen.
     */
    private fun openEndOfTrial(userType: UserType) {
        // Maps each expired type to its flow. A type that isn't expired, or a class not listed,
        // returns here and leaves openedFor unchanged.
        val flow = when {
            userType is UserType.ProTrial && userType.isExpired -> EndOfTrialActivity.ExpiredSubscriptionFlow.ProTrialExpired
            userType is UserType.Pro && userType.isExpired -> EndOfTrialActivity.ExpiredSubscriptionFlow.ProExpired
            userType is UserType.BusinessTrialOwner && userType.isExpired -> EndOfTrialActivity.ExpiredSubscriptionFlow.TeamTrialOwnerExpired
            // && binds tighter than ||, so each side pairs a type check with that same type's
            // isExpired.
            userType is UserType.TeamOwner && userType.isExpired || userType is UserType.BusinessTeamOwner && userType.isExpired ->
                EndOfTrialActivity.ExpiredSubscriptionFlow.TeamOwnerExpired
            userType is UserType.TeamMember && userType.isExpired || userType is UserType.BusinessTeamMember && userType.isExpired ->
                EndOfTrialActivity.ExpiredSubscriptionFlow.TeamMemberExpired
            else -> return
        }
        // Uses UserType's ==, so an equal value emitted again does not reopen the flow. openedFor
        // lives on this instance, so a new coordinator starts with null.
        if (userType == openedFor) return
        openedFor = userType
        // Only the Pro and ProTrial flows mark the premium promo as completed before the screen
        // opens. The team flows leave that flag alone.
        if (userType is UserType.ProTrial || userType is UserType.Pro) {
            TermiusStorage.getInstance().setPremiumPromoCompleted(true)
        }
        EndOfTrialActivity.start(activity, flow, AnalyticsEvents.OnboardingScreen.TRY_PREMIUM_SCREEN)
    }

    private fun run() {
        // Each launch is a separate task tied to the activity, started once per user-type class
        // change.
        LaunchHelper.launchTask(activity) { syncService.sync() }
    }

    /**
     * Each call adds another observer with its own last-seen reference, so calling it twice would
     * double the syncs and checks.
     */
    fun start() {
        observeUserType()
    }
}
