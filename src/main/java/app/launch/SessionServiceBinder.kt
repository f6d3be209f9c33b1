/*
 * Keeps the activity bound to SessionManager's service only while the app is truly in the
 * foreground. A flag records whether a bind succeeded. onResumeBind binds when the app is
 * foreground and no binding is in place. unbindSession releases the binding and clears the flag.
 */
package app.launch

import android.app.ActivityManager
import android.content.Context
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.navigation.MainActivity
import logging.ErrorLogger
import timber.log.Timber

class SessionServiceBinder(
    private val activity: MainActivity,
    private val sessionManager: SessionManager,
) {
    private var isBound = false

    /**
     * Re-evaluated on every read. Only the first running-process entry is checked, and a null list
     * counts as not in the foreground.
     */
    private val isAppInForeground: Boolean
        get() {
            val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcessInfo = am.runningAppProcesses
            return runningAppProcessInfo != null &&
                runningAppProcessInfo[0].importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }

    fun unbindSession() {
        if (isBound) {
            try {
                // An IllegalArgumentException is recorded, and isBound is reset anyway so a later
                // resume can bind again.
                sessionManager.unbindService(activity.applicationContext)
            } catch (e: IllegalArgumentException) {
                ErrorLogger.recordException(e)
            }
            isBound = false
        }
    }

    fun onResumeBind() {
        val isForeground = isAppInForeground
        Timber.d("---Is actually foreground in onResume: $isForeground")
        if (isForeground) {
            // Rebinds when the flag says bound but the service reference is null. isBound then
            // takes bindService's result.
            if (!isBound || sessionManager.isSessionStorageServiceNull) {
                isBound = sessionManager.bindService(activity.applicationContext)
            }
        } else {
            // The binding state is left unchanged here, so a later resume in the foreground will
            // try again.
            ErrorLogger.log("Not actually foreground case happened (still background during resume)")
        }
    }

    companion object
}
