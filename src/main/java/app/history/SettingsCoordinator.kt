package app.history

import android.app.Activity
import app.di.InsensitiveKeyValueRepository
import com.server.auditor.ssh.client.app.TermiusStorage

/** Applies the account's settings when a sign-in has finished on the main screen. */
class SettingsCoordinator(
    private val termiusStorage: TermiusStorage,
    private val repository: InsensitiveKeyValueRepository,
) {
    /** A signed-in account syncs: sync is turned on for it. */
    fun onLoginSuccess(activity: Activity) {
        termiusStorage.setSyncEnabled(true)
    }
}
