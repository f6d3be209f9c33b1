package app.account

import android.content.SharedPreferences
import com.server.auditor.ssh.client.models.EnterprisePlanInfo
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Keeps the account's enterprise plan (from the profile sync) in preferences, as JSON. */
class EnterprisePlanInfoRepository(
    private val preferences: SharedPreferences,
    private val json: Json,
) {
    fun save(info: EnterprisePlanInfo) {
        preferences.edit().putString(KEY, json.encodeToString(info)).apply()
    }

    fun clear() {
        preferences.edit().remove(KEY).apply()
    }

    /** The stored plan, or null when there is none (or it can't be read). */
    fun getEnterprisePlanInfo(): EnterprisePlanInfo? = preferences.getString(KEY, null)?.let {
        try {
            json.decodeFromString<EnterprisePlanInfo>(it)
        } catch (e: SerializationException) {
            null
        }
    }

    private companion object {
        const val KEY = "enterprise_plan_info"
    }
}
