package app.history

import cloudsync.CloudSyncHelper
import data.TagSource
import keyvalue.KeyValueSyncSource

/** The sources that a sync reads and writes beside the vault tables: tags, the cloud sync client and the synced settings. */
class SyncRepository(
    private val tagSource: TagSource,
    private val cloudSyncHelper: CloudSyncHelper,
    private val keyValueSyncSource: KeyValueSyncSource,
)
