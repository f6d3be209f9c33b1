package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsEvents
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R
import java.io.Serializable

/**
 * The plans flows for an expired or ending subscription (extras "expiredSubscriptionFlow" and
 * "screenOrigin"): it hosts the end-of-trial flow, whose first screen offers the choices, or for a team whose plan
 * has ended the expired team's flow, at the screen of the account's role. The main screen opens it when a Pro trial,
 * a Pro subscription or a team's plan has ended (AccountSyncCoordinator), the features list's Upgrade as a promo.
 */
class EndOfTrialActivity : TransparentStatusBarActivity() {

    sealed class ExpiredSubscriptionFlow : Serializable {
        data object PromoFlow : ExpiredSubscriptionFlow()
        data object ProTrialExpired : ExpiredSubscriptionFlow()
        data object ProExpired : ExpiredSubscriptionFlow()
        data object TeamOwnerExpired : ExpiredSubscriptionFlow()
        data object TeamMemberExpired : ExpiredSubscriptionFlow()
        data object TeamTrialOwnerExpired : ExpiredSubscriptionFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val teamScreen = when (intent.getSerializableExtra("expiredSubscriptionFlow")) {
                ExpiredSubscriptionFlow.TeamOwnerExpired -> R.id.expiredTeamOwnerScreen
                ExpiredSubscriptionFlow.TeamMemberExpired -> R.id.expiredTeamMemberScreen
                ExpiredSubscriptionFlow.TeamTrialOwnerExpired -> R.id.teamTrialOwnerAwaitingDowngradeScreen
                else -> null
            }
            val host = if (teamScreen == null) NavHostFragment.create(R.navigation.end_of_trial_flow) else NavHostFragment()
            supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
            if (teamScreen != null) {
                host.navController.graph = host.navController.navInflater.inflate(R.navigation.expired_team_flow)
                    .apply { setStartDestination(teamScreen) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            flow: ExpiredSubscriptionFlow,
            screenOrigin: AnalyticsEvents.OnboardingScreen,
        ) {
            context.startActivity(
                Intent(context, EndOfTrialActivity::class.java)
                    .putExtra("expiredSubscriptionFlow", flow)
                    .putExtra("screenOrigin", screenOrigin)
            )
        }
    }
}
