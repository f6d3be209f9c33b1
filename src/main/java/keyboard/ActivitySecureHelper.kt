package keyboard

import android.app.Activity
import android.view.View
import app.common.KeyboardUtils

/** Hides the soft keyboard that a field of an activity shows. */
object ActivitySecureHelper {
    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        if (activity != null && view != null) KeyboardUtils.hideKeyboard(view)
    }
}
