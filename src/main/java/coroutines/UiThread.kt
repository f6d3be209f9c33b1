package coroutines

import android.os.Looper
import androidx.fragment.app.Fragment

/** Runs block on the main thread: at once when called there, else posted to the fragment's activity. */
fun Fragment.launchOnUiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else activity?.runOnUiThread(block)
}
