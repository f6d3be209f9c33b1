package ih

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a screen's view work on the main thread, tied to the fragment: it is cancelled when the
 * fragment is destroyed. The safe form does nothing once the fragment's view is gone.
 */
object LaunchHelper {

    @JvmStatic
    fun launchOnMain(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.lifecycleScope.launch(Dispatchers.Main, block = block)

    @JvmStatic
    fun launchOnMainSafe(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            if (fragment.view != null) {
                block()
            }
        }
}
