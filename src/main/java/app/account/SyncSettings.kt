package app.account

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory

/** The account's back-up switch: sync may only be turned on while an account is signed in (its API key is kept). */
class SyncSettings(private val restApiClientFactory: SyncRestApiClientFactory) {

    /** Turns sync on; false (and sync left as it was) when no account is signed in. */
    fun enable(): Boolean {
        if (restApiClientFactory.createAuthenticatedRestApiClient() == null) return false
        TermiusStorage.getInstance().setSyncEnabled(true)
        return true
    }
}
