package account

import app.common.PreferenceFlows

/** Reads the features the server authorized for the account (stored by AccountSyncHandler). */
class AuthorizedFeaturesRepository(private val preferenceFlows: PreferenceFlows) {

    /** In-app notifications (the bell) are on when the server said "show_bell". */
    fun isNotificationsEnabled(): Boolean = preferenceFlows.preferences.getBoolean("show_bell", false)
}
