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
 * "screenOrigin"): it hosts the end-of-trial flow, whose first screen offers the choices. The main screen opens it
 * when a Pro trial or subscription has ended (AccountSyncCoordinator), the features list's Upgrade as a promo.
 */
class EndOfTrialActivity : TransparentStatusBarActivity() {

    sealed class ExpiredSubscriptionFlow : Serializable {
        data object PromoFlow : ExpiredSubscriptionFlow()
        data object ProTrialExpired : ExpiredSubscriptionFlow()
        data object ProExpired : ExpiredSubscriptionFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.end_of_trial_flow)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commit()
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
