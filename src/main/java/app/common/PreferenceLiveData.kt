/*
 * Holds the live value of one preference key: it reads the key when it becomes active, then
 * follows the shared key flow until it goes inactive.
 */
package app.common

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class PreferenceLiveData(
    private val changedKeyFlow: SharedFlow<String>,
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : MutableLiveData<Any?>() {

    private var job: Job? = null

    override fun onActive() {
        super.onActive()

        // This is set synchronously, so observers get the current value at once, including changes
        // made while inactive. A missing or null entry yields defaultValue.
        value = preferences.all[key] ?: defaultValue

        job = CoroutineScope(Dispatchers.Default).launch {
            changedKeyFlow.collect {
                if (it == key) {
                    // Uses postValue because collection runs on Dispatchers.Default, not on the
                    // main thread.
                    postValue(preferences.all[it] ?: defaultValue)
                }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()

        job?.cancel()
    }

}
