package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R
import java.io.Serializable

/**
 * Hosts a flow that runs an action when it finishes. The flow opens only while its condition
 * holds; onStart runs as it opens and onFinish when the activity finishes.
 */
class NavigationPopUpWhenLargeFinishHandlerActivity : NavigationPopUpWhenLargeActivity() {

    sealed class Destination : Serializable {
        data object IntroOffer : Destination()

        data object IntroOfferDisabled : Destination()
    }

    override fun createFragment(): Fragment? =
        when (intent.readSerializable(EXTRA_FINISH_DESTINATION, Destination::class.java)) {
            // The survey screen keeps its answers in its flow graph's back stack entry.
            Destination.IntroOffer -> NavHostFragment.create(R.navigation.introductory_offer_survey_flow)
            else -> null
        }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            onFinish?.invoke()
            onFinish = null
        }
    }

    companion object {
        const val EXTRA_FINISH_DESTINATION = "finishHandlerDestination"

        /** The action of the flow that is open; an intent cannot carry it. */
        private var onFinish: (() -> Unit)? = null

        fun start(
            context: Context,
            destination: Destination,
            condition: () -> Boolean,
            onStart: () -> Unit,
            onFinish: () -> Unit,
        ) {
            if (!condition()) return
            this.onFinish = onFinish
            context.startActivity(
                Intent(context, NavigationPopUpWhenLargeFinishHandlerActivity::class.java)
                    .putExtra(EXTRA_FINISH_DESTINATION, destination)
            )
            onStart()
        }
    }
}
