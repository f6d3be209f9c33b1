/*
 * Lets the account sync handler drive a user profile callback, forwarding first-sync and
 * widget-update requests unchanged.
 */
package app.auth2

import account.AccountSyncHandler

internal class ProfileSyncCallbackAdapter(
    private val appSettingsApiInteractor: AppSettingsApiInteractor,
    private val callback: UserProfileApiInteractor.UserProfileCallback
) : AccountSyncHandler.SyncActions {
    /**
     * Sync is allowed only for a settings response code of exactly 200.
     */
    override fun isSyncAllowed(): Boolean =
        appSettingsApiInteractor.getSyncResponseCode() == 200

    override fun requestFirstSync() = callback.requestFirstSync()
    override fun requestUpdateHomeScreenWidget() = callback.requestUpdateHomeScreenWidget()
}
