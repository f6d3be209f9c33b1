@file:JvmName("FragmentLaunch")
package extensions

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

/** Runs a view call of a Moxy fragment on its main-thread scope (see LaunchHelper). */
fun Fragment.launch(block: suspend CoroutineScope.() -> Unit) = LaunchHelper.launch(this, block)
