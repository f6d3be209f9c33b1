package coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn
import timber.log.Timber

/**
 * Posts a Moxy view's call to the fragment's main-thread scope (cancelled when the fragment is
 * destroyed); with error handling, a call that fails is logged instead of ending the app.
 */
object LaunchHelper {
    @JvmStatic
    fun launch(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job = coroutines.launch(fragment, block)

    @JvmStatic
    fun launchWithErrorHandling(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.lifecycleScope.launchIn {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
}
