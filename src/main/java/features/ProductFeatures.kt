package features

import com.server.auditor.ssh.client.app.AppState

/** Which product features are on for this user: vaults need the account's sync. */
object ProductFeatures {
    @JvmStatic
    fun isVaultEnabled(): Boolean = AppState.getInstance().isSyncEnabled
}
