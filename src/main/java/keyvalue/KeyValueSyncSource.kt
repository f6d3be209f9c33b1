package keyvalue

import app.di.InsensitiveKeyValueRepository
import kotlinx.serialization.json.Json

/** The settings that sync with the account, kept in the key-value repository as JSON. */
class KeyValueSyncSource(
    private val json: Json,
    private val repository: InsensitiveKeyValueRepository,
)
