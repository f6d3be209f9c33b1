package cloudsync

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/** The cloud sync's API client factory and the dispatcher its requests run on. */
class CloudSyncHelper(
    private val clientFactory: SyncRestApiClientFactory,
    private val dispatcher: ExecutorCoroutineDispatcher,
)
