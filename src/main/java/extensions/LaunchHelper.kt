package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs a Moxy view's call on the fragment's main-thread scope (cancelled when the fragment is
 * destroyed) and returns nothing, so a view method can be written as `= LaunchHelper.launch(this) {}`.
 */
object LaunchHelper {

    @JvmStatic
    fun launch(fragment: Fragment, block: suspend CoroutineScope.() -> Unit) {
        fragment.lifecycleScope.launch(block = block)
    }
}
