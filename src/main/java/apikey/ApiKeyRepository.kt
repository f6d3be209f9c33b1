package apikey

import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import storage.EncryptedKeyValueStorage

/**
 * Keeps the account's API key (as JSON) in the encrypted key-value storage, and the key last saved
 * or loaded in memory for the API clients (see SyncRestApiClientFactory).
 */
object ApiKeyRepository {
    private const val KEY = "api_key"

    @Volatile
    var current: ApiKey? = null
        private set

    fun save(storage: EncryptedKeyValueStorage, apiKey: ApiKey) {
        storage.putValue(KEY, Json.encodeToString(apiKey).toByteArray())
        current = apiKey
    }

    fun load(storage: EncryptedKeyValueStorage): ApiKey? =
        storage.getValue(KEY, null)?.let { Json.decodeFromString<ApiKey>(String(it)) }.also { current = it }
}
