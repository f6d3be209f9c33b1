package zo

import app.di.InsensitiveKeyValueRepository
import kotlinx.serialization.json.Json

/** The app's plain (not encrypted) key-value preferences, with the JSON format its values are kept in. */
class KeyValueStorage(
    val json: Json,
    val repository: InsensitiveKeyValueRepository,
)
