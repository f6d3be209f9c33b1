/*
 * Shows the restoring composable and asks the billing service to restore the purchase. This
 * happens once per fragment instance, plus again on each retry signal. A retry signal is a value
 * stored under retryLastRequestResultKey in this back-stack entry's saved state. It triggers
 * restore and is then removed. The three restore results lead to a toast then pop, a dialog then
 * pop, or, when the purchase was sent, navigation to thanks or to oops depending on the server's
 * answer.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account.SubscriptionUpgradeRepository
import app.di.ServiceModule
import chooseplan.presentation.RestoringPurchaseDirections
import chooseplan.presentation.RestoringPurchaseSingletons
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.billing.BillingService
import kotlinx.coroutines.launch

/**
 * Shows "Restoring your purchase…" while the Pro subscription that the store holds as bought is sent to the server
 * again: the thanks screen once the server accepts it, else the oops screen, whose Retry asks again. When the store
 * can't be asked, or holds no Pro subscription, that answer is shown and the plans are back.
 */
class RestoringPurchaseScreen : Fragment() {

    /**
     * Lives on the fragment instance, not the view, so a recreated view does not restore again by
     * itself; only the retry key does.
     */
    private var started = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                RestoringPurchaseSingletons.INSTANCE.composable.invoke(PaddingValues(0.dp), currentComposer, 0)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view lifecycle, so the observer is dropped along with the view.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Any>("retryLastRequestResultKey").observe(viewLifecycleOwner) {
                // Removed before restoring, so the same stored value does not trigger a second
                // retry when a later view observes the entry again.
                handle.remove<Any>("retryLastRequestResultKey")
                restore()
            }
        }
        // Set after the first view regardless of the outcome, so a failed restore is repeated only
        // through the retry key.
        if (!started) restore()
        started = true
    }

    private fun restore() = viewLifecycleOwner.lifecycleScope.launch {
        // For Sent, only a Success result from the server leads to the thanks screen; any other
        // result leads to oops.
        when (val result = ServiceModule.getBillingService().restorePurchase()) {
            BillingService.RestoreResult.BillingUnavailable -> {
                Toast.makeText(requireContext(), R.string.billing_unavailable, Toast.LENGTH_LONG).show()
                // Leaves this screen by popping it off the back stack after showing the toast.
                findNavController().popBackStack()
            }
            BillingService.RestoreResult.NothingToRestore -> {
                // The positive button has no listener, so Close only dismisses the dialog.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.subscription_not_restored_title)
                    .setMessage(R.string.subscription_not_restored)
                    .setPositiveButton(R.string.close, null)
                    .show()
                findNavController().popBackStack()
            }
            is BillingService.RestoreResult.Sent -> findNavController().navigate(
                if (result.result == SubscriptionUpgradeRepository.Result.Success) RestoringPurchaseDirections.toThanksForPurchaseAction()
                else RestoringPurchaseDirections.toEndOfTrialOopsAction()
            )
        }
    }
}
