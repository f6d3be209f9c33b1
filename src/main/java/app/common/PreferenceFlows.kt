/*
 * Turns SharedPreferences change callbacks into one shared flow of changed keys, and hands out
 * PreferenceLiveData objects that each filter that flow for their own key. Each observe call
 * records its key, so a change reported without a key can be fanned out to every key seen so far.
 */
package app.common

import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class PreferenceFlows(
    val preferences: SharedPreferences,
    externalScope: CoroutineScope
) {

    /**
     * A concurrent set, because observe calls and the change listener may run on different
     * threads. Keys are added here and never removed.
     */
    private val observedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * WhileSubscribed registers the listener when the first collector arrives and unregisters it
     * through awaitClose after the last one leaves. With replay 0, a new collector sees only later
     * changes.
     */
    private val changedKeys = callbackFlow {
        // A null key is sent as one emission per observed key, so every live value re-reads.
        // trySendBlocking waits for buffer room on the listener's thread instead of dropping a
        // key.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == null) observedKeys.forEach { trySendBlocking(it) } else trySendBlocking(key)
        }

        preferences.registerOnSharedPreferenceChangeListener(listener)

        awaitClose {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }.shareIn(externalScope, SharingStarted.WhileSubscribed(), replay = 0)

    fun observeString(key: String, defaultValue: String): PreferenceLiveData {
        observedKeys.add(key)
        return PreferenceLiveData(
            changedKeyFlow = changedKeys,
            preferences = preferences,
            key = key,
            defaultValue = defaultValue
        )
    }

    fun observeBoolean(key: String, defaultValue: Boolean): PreferenceLiveData {
        observedKeys.add(key)
        return PreferenceLiveData(
            changedKeyFlow = changedKeys,
            preferences = preferences,
            key = key,
            defaultValue = defaultValue
        )
    }
}
