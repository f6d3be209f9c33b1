package app.history

import android.app.Activity
import app.di.InsensitiveKeyValueRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity

/** Applies the account's settings when a sign-in has finished on the main screen. */
class SettingsCoordinator(
    private val termiusStorage: TermiusStorage,
    private val repository: InsensitiveKeyValueRepository,
) {
    /**
     * A signed-in account syncs: sync is turned on for it. A new account (offered the introductory offer) is
     * shown the back-up-and-sync flow, which the main screen's tab bar opens.
     */
    fun onLoginSuccess(activity: Activity) {
        termiusStorage.setSyncEnabled(true)
        if (IntroOfferFlags(termiusStorage).isIntroOfferNeeded()) (activity as MainActivity).getMainViewModel().openSyncPersonalPromo()
    }
}
