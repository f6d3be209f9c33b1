package coroutines

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs a Moxy view call in the fragment's main-thread scope; a call that fails is logged instead of ending the app. */
fun Fragment.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = LaunchHelper.launchWithErrorHandling(this, block)
