package app.history

import app.account.SyncSettings
import app.di.AppComponents

/** Turns back-up on for the signed-in account and starts its first full sync, reporting to the listener. */
class SyncController(private val syncSettings: SyncSettings, private val listener: Listener) {

    interface Listener {
        fun onEnableBackUp()
        fun onDisableBackUp()
        fun onSyncCancelled()
        fun onSyncProgressChanged(progress: Int)
        fun onErrorReceived(errorMessage: String)
    }

    fun start() {
        if (!syncSettings.enable()) {
            listener.onDisableBackUp()
            listener.onErrorReceived("Sign in to back up and sync your data")
            return
        }
        listener.onEnableBackUp()
        AppComponents.getInstance().syncServiceHelper.startFullSync()
    }
}
