package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsEvents
import java.io.Serializable

/**
 * The plans flows for an expired or ending subscription (extras "expiredSubscriptionFlow" and
 * "screenOrigin"). The app has no screen for the promo flow's first step, so the activity closes
 * at once.
 */
class EndOfTrialActivity : TransparentStatusBarActivity() {

    sealed class ExpiredSubscriptionFlow : Serializable {
        data object PromoFlow : ExpiredSubscriptionFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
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
