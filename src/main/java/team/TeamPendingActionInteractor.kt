package team

import app.common.PreferenceFlows

/**
 * Keeps the action the team asks of this user (from the profile sync, e.g. setting up the team
 * vault) and lets screens observe it.
 */
class TeamPendingActionInteractor(private val preferenceFlows: PreferenceFlows) {

    fun setPendingAction(action: String?) {
        preferenceFlows.preferences.edit().apply {
            if (action == null) remove(KEY) else putString(KEY, action)
        }.apply()
    }

    fun observePendingAction() = preferenceFlows.observeString(KEY, "")

    private companion object {
        const val KEY = "team_pending_action"
    }
}
