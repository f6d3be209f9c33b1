package com.server.auditor.ssh.client.synchronization

import android.content.Intent
import app.auth2.UserProfileApiInteractor
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.navigation.UpdateInfoActivity
import com.server.auditor.ssh.client.widget.OutdatedVersionDialog

/** What the profile sync that [SyncServiceHelper.startProfileAndBulkSync] runs asks of the app. */
class UserProfileSyncCallback(
    private val syncServiceHelper: SyncServiceHelper,
) : UserProfileApiInteractor.UserProfileCallback {

    /** The server refuses this app version (490): the blocking update screen shows the server's message. */
    override fun sendResponseCodeOutdated(message: String) {
        val context = TermiusApplication.getTermiusAppContext()
        context.startActivity(
            Intent(context, UpdateInfoActivity::class.java).putExtra(OutdatedVersionDialog.EXTRA_MESSAGE, message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** A refused key: the client factory has posted the unauthorized event; without a key no one is signed in. */
    override fun sendResponseCodeUnauthorized() = Unit

    /** As the bulk sync: given up until the next sync (start, reconnect, sign-in). */
    override fun sendResponseCodeNetworkError() = Unit

    override fun sendResponseCodeUnexpectedError() = Unit

    /** A paid account that never synced its vault: a full sync. */
    override fun requestFirstSync() = syncServiceHelper.startFullSync()

    /** The app has no home-screen widget. */
    override fun requestUpdateHomeScreenWidget() = Unit
}
