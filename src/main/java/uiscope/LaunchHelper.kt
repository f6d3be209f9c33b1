package uiscope

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Posts a Moxy view's call to the fragment's main-thread scope (cancelled when the fragment is
 * destroyed) instead of running it inline; launchAsync returns at once too, for calls that start
 * other screens or dialogs.
 */
object LaunchHelper {

    @JvmStatic
    fun launch(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.lifecycleScope.launch(Dispatchers.Main, block = block)

    @JvmStatic
    fun launchAsync(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.lifecycleScope.launch(Dispatchers.Main, block = block)
}
