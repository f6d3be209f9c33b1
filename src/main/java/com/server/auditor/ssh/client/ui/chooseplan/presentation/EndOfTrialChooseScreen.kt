package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import analytics.AnalyticsEvents
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account2.ProTrialExtensionRepository
import app.di.ServiceModule
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.billing.BillingService
import com.server.auditor.ssh.client.billing.BillingSubscriptionType
import com.server.auditor.ssh.client.billing.ProSubscriptionType
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation
import java.time.Instant
import java.util.Calendar
import kotlinx.coroutines.launch
import plan.ProTrialSuccessfullyExtendedScreenArgs
import purchase.ProcessingPurchaseArgs
import trialprogress.EndOfTrialCreateTeamTrialProgressArgs

/**
 * The end-of-trial flow's first screen: Pro bought in the store (the answer shown when the store can't sell) or restored
 * (the restoring screen, also when the store says it is bought already), a team trial (created on the progress screen), a Pro trial extension
 * (asked for here: the extended screen, or the Oops screen when the server refuses or can't be reached), or the
 * team trial extension flow.
 */
class EndOfTrialChooseScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.end_of_trial_choose_screen, container, false)
        view.findViewById<View>(R.id.buy_pro_button).setOnClickListener { buyPro() }
        view.findViewById<View>(R.id.restore_purchase_button).setOnClickListener { restorePurchase() }
        view.findViewById<View>(R.id.start_team_trial_button).setOnClickListener {
            findNavController().navigate(R.id.action_endOfTrialChooseScreen_to_endOfTrialCreateTeamTrialProgressScreen,
                EndOfTrialCreateTeamTrialProgressArgs(emptyArray<TeamMemberInvitation>(), true, true).toBundle())
        }
        view.findViewById<View>(R.id.extend_pro_trial_button).setOnClickListener { extendProTrial() }
        view.findViewById<View>(R.id.extend_team_trial_button).setOnClickListener {
            findNavController().navigate(R.id.action_endOfTrialChooseScreen_to_team_trial_extension_flow)
        }
        return view
    }

    /** Pro bought in the store goes to the processing screen, where the server checks the purchase. */
    private fun buyPro() = viewLifecycleOwner.lifecycleScope.launch {
        val result = ServiceModule.getBillingService().launchPurchase(requireActivity(),
            BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial), AnalyticsEvents.PurchaseScreen.END_OF_TRIAL_SCREEN)
        when (result) {
            is BillingService.PurchaseResult.Purchased -> findNavController().navigate(
                R.id.action_endOfTrialChooseScreen_to_processingPurchaseScreen, ProcessingPurchaseArgs(result.purchase).toBundle())
            BillingService.PurchaseResult.BillingUnavailable ->
                Toast.makeText(requireContext(), R.string.billing_unavailable, Toast.LENGTH_LONG).show()
            // Bought before (on this store account): restored rather than bought again.
            BillingService.PurchaseResult.AlreadyOwned -> restorePurchase()
            else -> Unit
        }
    }

    private fun restorePurchase() = findNavController().navigate(R.id.action_endOfTrialChooseScreen_to_restoringPurchaseScreen)

    private fun extendProTrial() = viewLifecycleOwner.lifecycleScope.launch {
        val result = ProTrialExtensionRepository(ServiceModule.getSyncClientFactoryCloud()).extendProTrial()
        if (result is ProTrialExtensionRepository.ExtensionResult.Success) {
            val until = Calendar.getInstance().apply { timeInMillis = Instant.parse(result.validUntil).toEpochMilli() }
            findNavController().navigate(R.id.action_endOfTrialChooseScreen_to_proTrialSuccessfullyExtendedScreen,
                ProTrialSuccessfullyExtendedScreenArgs(until).toBundle())
        } else {
            findNavController().navigate(R.id.action_endOfTrialChooseScreen_to_endOfTrialOopsScreen)
        }
    }
}
