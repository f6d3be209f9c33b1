package app.history

import app.account.AccountNameStore
import app.di.InsensitiveKeyValueRepository
import auth.AuthSource
import auth.HostsSyncSource
import auth.RemoteAuthSource
import com.server.auditor.ssh.client.app.TermiusStorage
import data.TagSource

/** Decides whether a sync may start now. */
class SyncStarter(
    private val repository: InsensitiveKeyValueRepository,
    private val termiusStorage: TermiusStorage,
    private val authSource: AuthSource,
    private val remoteAuthSource: RemoteAuthSource,
    private val hostsSyncSource: HostsSyncSource,
    private val tagSource: TagSource,
    private val syncRepository: SyncRepository,
    private val accountNameStore: AccountNameStore,
    private val keyValueStore: KeyValueStore,
    private val startupState: () -> Int,
) {
    /** True when an account is signed in and sync is on for it. */
    fun canStart(): Boolean = termiusStorage.isLoggedIn() && keyValueStore.isSyncEnabled()
}
