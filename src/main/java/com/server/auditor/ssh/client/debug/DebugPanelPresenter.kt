/*
 * Backs a debug screen whose actions each launch a coroutine in presenterScope, run blocking
 * storage, sync or database work on Dispatchers.IO or Dispatchers.Default, and then push a result
 * to the AuthSetupView through viewState. On first attach the view is seeded from shared
 * preference flags, lock state and sync settings, while attachView refreshes three more toggles on
 * every attach. Most setters write one preference or app setting and then echo the new value to
 * the matching view toggle, so the screen and storage stay in step without a reload. A full sync
 * run raises syncingState, which is merged with the app's own syncing LiveData into
 * debouncedSyncing.
 */
package com.server.auditor.ssh.client.debug

import android.util.Base64

import androidx.core.content.edit
import androidx.lifecycle.asFlow

import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.presenters.account.WelcomeScreenPresenter

import cipher.CipherSuite

import app.di.AppComponents
import core.AppServices

import crypto.CryptoConfig
import crypto.CryptoEngine
import crypto.CryptoKeys

import keys.SharingKeyStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.MvpPresenter
import moxy.presenterScope

import preferences.PreferenceHelper

import app.lorrerex.LastConnectionRepository
import repositories.SessionRepository
import app.lorrerex.VaultRepository

import app.history.IntroOfferFlags
import settings.LockManager

import sharing.EncryptedItemsLoader
import sharing.EntityIdMapper

import storage.LocalKeyStorage

import facade.timber.Timber

import app.vault.members.VaultMemberRoles

class DebugPanelPresenter : MvpPresenter<AuthSetupView>() {

    /**
     * Storage singleton used for flags, sync settings and the shared preferences most setters
     * write; keyValueRepository is read from the same property.
     */
    private val app = TermiusStorage.getInstance()
    private val keyValueRepository = app.insensitiveKeyValueRepository
    /**
     * The lambda reads the app-lock setting anew each time LockManager invokes it, rather than
     * capturing one value at construction.
     */
    private val lockManager = LockManager(TermiusStorage.getInstance().insensitiveKeyValueRepository) {
        TermiusStorage.getInstance().isAppLockEnabled
    }
    private val preferenceHelper = PreferenceHelper(TermiusStorage.getInstance().insensitiveKeyValueRepository)
    private val storageHelper = IntroOfferFlags(app)
    private val syncServiceHelper = AppComponents.get().syncServiceHelper
    /**
     * Built from eleven API adapters and eleven database adapters, all resolved from
     * AppComponents; clearLocalData, hideDialog and startBackgroundTask call it only on
     * Dispatchers.IO.
     */
    private val adapters = SnippetCopier(
        AppComponents.get().groupApiAdapter,
        AppComponents.get().hostsApiAdapter,
        AppComponents.get().sshConfigApiAdapter,
        AppComponents.get().telnetConfigApiAdapter,
        AppComponents.get().identityApiAdapter,
        AppComponents.get().sshKeyApiAdapter,
        AppComponents.get().sshConfigIdentityApiAdapter,
        AppComponents.get().sharedSshConfigIdentityApiAdapter,
        AppComponents.get().telnetConfigIdentityApiAdapter,
        AppComponents.get().sharedTelnetConfigIdentityApiAdapter,
        AppComponents.get().proxyApiAdapter,
        AppComponents.get().groupDBAdapter,
        AppComponents.get().hostDBAdapter,
        AppComponents.get().sshConfigDBAdapter,
        AppComponents.get().telnetConfigDBAdapter,
        AppComponents.get().identityDBAdapter,
        AppComponents.get().sshKeyDBAdapter,
        AppComponents.get().sshConfigIdentityDBAdapter,
        AppComponents.get().sharedSshConfigIdentityDBAdapter,
        AppComponents.get().telnetConfigIdentityDBAdapter,
        AppComponents.get().sharedTelnetConfigIdentityDBAdapter,
        AppComponents.get().proxyDBAdapter
    )
    private val syncStateRepository = LastConnectionRepository.getInstance()
    private val sessionStore = SessionRepository.getInstance()
    private val stateRepository = VaultRepository.getInstance()
    /**
     * Chains local key storage and the app encryptor into an items loader; uploadHostIds is its
     * only caller in this presenter.
     */
    private val bulkSyncHelper = EntityIdMapper(
        EncryptedItemsLoader(
            SharingKeyStorage(LocalKeyStorage(app.insensitiveKeyValueRepository)),
            AppServices.provideEncryptor()
        )
    )
    /**
     * Starts false and is held true by runFullSync for the length of its run.
     */
    private val syncingState = MutableStateFlow(false)
    /**
     * LiveData turned into a Flow so it can be combined with syncingState; the merged value is
     * deduplicated before the 700 ms debounce, so a value reaches collectors only when no
     * different value follows within 700 ms, and a sync lasting, say, 400 ms never surfaces as
     * true.
     */
    private val isSyncing = app.isSyncingLiveData.asFlow()

    // True while a full sync started here or the app's own sync is running.
    val debouncedSyncing = combine(syncingState, isSyncing) { a, b -> a || b }.distinctUntilChanged().debounce(700)

    /**
     * Runs on every view attach, unlike onFirstViewAttach, so these three toggles reflect the
     * welcome flag, the intro offer flag and the static debugEnabled value current at that moment.
     */
    override fun attachView(view: AuthSetupView?) {
        super.attachView(view)
        val isPasswordEnabled = app.insensitiveKeyValueRepository.getBoolean(WelcomeScreenPresenter.WELCOME_SCREEN_FLAG_KEY, false)
        viewState.setPasswordVisible(isPasswordEnabled)
        viewState.setInteractiveEnabled(storageHelper.isIntroOfferNeeded())
        viewState.setIdentityEnabled(debugEnabled)
    }

    companion object {
        /**
         * Held in the companion, so the value is shared by every presenter instance and outlives
         * any one of them; it reaches a view only at the next attachView.
         */
        private var debugEnabled = false

        fun setDebugEnabled(enabled: Boolean) {
            debugEnabled = enabled
        }
    }

    /**
     * Defers the write to a presenterScope coroutine, so the flag is not yet set when this returns
     * and is never set if the scope is cancelled before the coroutine starts.
     */
    fun setDebugEnabledAsync(enabled: Boolean) {
        presenterScope.launch {
            setDebugEnabled(enabled)
        }
    }
    fun clearLocalData() {
        presenterScope.launch {
            // The adapter work runs off the main thread; the keyboard is hidden only after clear
            // returns, back on the presenter's own dispatcher.
            withContext(Dispatchers.IO) {
                adapters.clear()
            }
            viewState.hideKeyboard()
        }
    }

    /**
     * setSyncModeOne, setSyncModeTwo and setSyncModeDefault pass modes 1, 2 and 0 to the app and
     * send no view command.
     */
    fun setSyncModeOne() {
        presenterScope.launch {
            app.setSyncMode(1)
        }
    }

    fun hideDialog() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                // Same preparation as startBackgroundTask, but followed by finishSetup instead of
                // hideKeyboard.
                adapters.prepare()
            }
            viewState.finishSetup()
        }
    }

    fun setSyncModeTwo() {
        presenterScope.launch {
            app.setSyncMode(2)
        }
    }

    fun requestTeamMembers() {
        presenterScope.launch {
            // Runs on the presenter's dispatcher, with no switch to Dispatchers.IO.
            syncServiceHelper.requestTeamMembersList(true)
        }
    }

    fun showConfirmation() {
        presenterScope.launch {
            viewState.clearInputs()
        }
    }


    fun startBackgroundTask() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                adapters.prepare()
            }
            viewState.hideKeyboard()
        }
    }

    fun setIntroOfferNeeded(needed: Boolean) {
        presenterScope.launch {
            storageHelper.setIntroOfferNeeded(needed)
        }
    }

    fun setSyncModeDefault() {
        presenterScope.launch {
            app.setSyncMode(0)
        }
    }

    fun reloadData() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                // reloadData passes false and reloadAllDataForced passes true; both block only an
                // IO thread and report nothing to the view.
                syncServiceHelper.reloadAllData(false)
            }
        }
    }

    fun reloadAllDataForced() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                syncServiceHelper.reloadAllData(true)
            }
        }
    }

    fun runFullSync() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                // Raised before the clears so debouncedSyncing covers the whole run, including the
                // reset of sessions and last-connection state.
                syncingState.emit(true)
                sessionStore.clearAll()
                syncStateRepository.clearAll()
                // startFullSync runs inline, so syncingState drops back to false only after it
                // returns.
                syncServiceHelper.startFullSync()
                syncingState.emit(false)
            }
        }
    }

    fun openDialog() {
        presenterScope.launch {
            viewState.showErrorDialog()
        }
    }

    fun clearLastSyncTime() {
        presenterScope.launch {
            // The androidx edit extension applies the change asynchronously by default; only the
            // bulk last-sync timestamp key is removed.
            app.insensitiveKeyValueRepository.edit {
                remove("Last Synced Time for bulk")
            }
            viewState.hideKeyboard()
        }
    }

    fun resetApplication() {
        presenterScope.launch {
            // Called on the presenter's dispatcher with no thread switch.
            TermiusApplication.resetApplication()
        }
    }

    fun showInfo() {
        presenterScope.launch {
            viewState.closeScreen()
        }
    }

    fun dismissView() {
        presenterScope.launch {
            viewState.finishSetup()
        }
    }

    fun showProgress() {
        presenterScope.launch {
            viewState.showKeyboard()
        }
    }

    fun hideProgress() {
        presenterScope.launch {
            viewState.hideKeyboard()
        }
    }

    fun showToast() {
        presenterScope.launch {
            viewState.showErrorDialog()
        }
    }

    // Builds a new crypto engine for every round trip.
    fun benchmarkCrypto() {
        presenterScope.launch {
            // The start time is taken before the dispatcher switch, so switching to Default and
            // back is part of the measured time.
            val time = System.currentTimeMillis()
            withContext(Dispatchers.Default) {
                Timber.a("debugCrypto: start")
                // 0..10000 is inclusive, so 10001 round trips are made; each pass also rereads the
                // stored keys and Base64-decodes salt and secret, so that cost is part of the
                // timing.
                for (i in 0..10000) {
                    val config = CryptoConfig(
                        TermiusStorage.getInstance().localCryptoKey,
                        TermiusStorage.getInstance().localCryptoSalt,
                        TermiusStorage.getInstance().localCryptoIv
                    )
                    val encryptionKey = TermiusStorage.getInstance().encryptionKeySyncSafely
                    val hmacKey = TermiusStorage.getInstance().hMacKeySyncSafely
                    val salt = Base64.decode(TermiusStorage.getInstance().saltBase64, Base64.NO_WRAP)
                    val secret = Base64.decode(TermiusStorage.getInstance().secretBase64, Base64.NO_WRAP)
                    val keys = CryptoKeys(encryptionKey, hmacKey, salt, secret, CipherSuite.Default())
                    val engine = CryptoEngine(true, config, keys)
                    // Encrypts then decrypts a per-pass string, e.g. test42 for i = 42; the
                    // decrypted value is not compared with the input.
                    engine.decrypt(engine.encrypt("test$i"))
                    // Disposed every pass so each engine is released before the next one is built.
                    engine.dispose()
                }
            }
            val millis = System.currentTimeMillis() - time
            Timber.a("debugCrypto: time $millis")
            viewState.showInfoSnackbar("time $millis")
        }
    }

    /**
     * Runs only for the first view attached to this presenter; afterwards the setters below keep
     * each toggle in step, e.g. setSyncEnabled updates setProgressVisible.
     */
    override fun onFirstViewAttach() {
        viewState.initViews()
        viewState.showStep(app.flags)
        // A missing was_data_shared key reads as false, the same as a stored false.
        val sharingEnabled = keyValueRepository.getBoolean("was_data_shared", false)
        viewState.setCancelEnabled(keyValueRepository.getBoolean("show_rate_us_hosts_item", false))
        viewState.setKeyEnabled(lockManager.isLocked())
        viewState.setFingerprintVisible(sharingEnabled)
        viewState.setProgressVisible(app.isSyncEnabled)
        viewState.setNextEnabled(preferenceHelper.isEnabled())
    }


    // Reuses a single crypto engine for all round trips.
    fun benchmarkCryptoInit() {
        presenterScope.launch {
            val time = System.currentTimeMillis()
            withContext(Dispatchers.Default) {
                val config = CryptoConfig(
                    TermiusStorage.getInstance().localCryptoKey,
                    TermiusStorage.getInstance().localCryptoSalt,
                    TermiusStorage.getInstance().localCryptoIv
                )
                val encryptionKey = TermiusStorage.getInstance().encryptionKeySyncSafely
                val hmacKey = TermiusStorage.getInstance().hMacKeySyncSafely
                val salt = Base64.decode(TermiusStorage.getInstance().saltBase64, Base64.NO_WRAP)
                val secret = Base64.decode(TermiusStorage.getInstance().secretBase64, Base64.NO_WRAP)
                val keys = CryptoKeys(encryptionKey, hmacKey, salt, secret, CipherSuite.Default())
                val engine = CryptoEngine(true, config, keys)
                // Called once before the loop and its result logged; with a single engine, setup
                // happens once instead of 10001 times, which is what separates this timing from
                // benchmarkCrypto.
                Timber.a("debugCrypto: ensure initialized " + engine.ensureInitialized())
                for (i in 0..10000) {
                    engine.decrypt(engine.encrypt("test$i"))
                }
                engine.dispose()
            }
            val millis = System.currentTimeMillis() - time
            Timber.a("debugCrypto: time $millis")
            viewState.showInfoSnackbar("time $millis")
        }
    }

    fun setWelcomeShown(flag: Boolean) {
        presenterScope.launch {
            app.insensitiveKeyValueRepository.edit { putBoolean(WelcomeScreenPresenter.WELCOME_SCREEN_FLAG_KEY, flag) }
        }
    }

    fun setSyncEnabled(enabled: Boolean) {
        presenterScope.launch {
            // Comparing with the current setting means an unchanged value writes nothing and sends
            // no view command.
            if (enabled != app.isSyncEnabled) {
                app.setSyncEnabled(enabled)
                viewState.setProgressVisible(enabled)
            }
        }
    }

    fun setSharingEnabled(enabled: Boolean) {
        presenterScope.launch {
            // Writes only when enabling or when the key already exists, so disabling a never-set
            // flag leaves it absent; for example enabled = false with no key stored writes
            // nothing, and getBoolean still yields false. The view is not updated here.
            if (enabled || keyValueRepository.contains("was_data_shared")) {
                keyValueRepository.edit {
                    putBoolean("was_data_shared", enabled)
                }
            }
        }
    }

    fun setShowRateUsHosts(enabled: Boolean) {
        presenterScope.launch {
            // Toggles the lock manager, then mirrors the value onto the key toggle that
            // onFirstViewAttach seeds from lockManager.isLocked().
            lockManager.setEnabled(enabled)
            viewState.setKeyEnabled(enabled)
        }
    }

    fun saveRateUsHostsItem(enabled: Boolean) {
        presenterScope.launch {
            // onFirstViewAttach reads this key for the cancel toggle, which is also updated right
            // after the write.
            keyValueRepository.edit {
                putBoolean("show_rate_us_hosts_item", enabled)
            }
            viewState.setCancelEnabled(enabled)
        }
    }

    fun uploadHostIds() {
        presenterScope.launch {
            val vaults = stateRepository.getAllVaults()
            // A vault's localId is kept when any of the three role checks accepts it; vaults
            // failing all three map to null and are dropped by mapNotNull before conversion to a
            // LongArray.
            val hostIds = vaults.mapNotNull { vault ->
                when {
                    !VaultMemberRoles.isNonOwnerMember(vault) &&
                            !VaultMemberRoles.isOwnerMember(vault) &&
                            !VaultMemberRoles.isFixedGroup(vault) -> null

                    else -> vault.localId
                }
            }.toLongArray()

            // findHosts runs on the presenter's dispatcher and no view command follows it.
            bulkSyncHelper.findHosts(hostIds)
        }
    }

    fun clearDataShared() {
        presenterScope.launch {
            keyValueRepository.edit {
                // Removes the key rather than writing false, restoring the never-set state that
                // setSharingEnabled(false) then leaves untouched.
                remove("was_data_shared")
            }
            viewState.setFingerprintVisible(false)
        }
    }

    fun setStorageFlag(flag: Boolean) {
        presenterScope.launch {
            // Returns early when the helper already matches, so enable or disable runs only on a
            // real change; the view toggle seeded in onFirstViewAttach is not refreshed here.
            if (flag == preferenceHelper.isEnabled()) {
                return@launch
            }
            if (flag) {
                preferenceHelper.enable()
            } else {
                preferenceHelper.disable()
            }
        }
    }
}
