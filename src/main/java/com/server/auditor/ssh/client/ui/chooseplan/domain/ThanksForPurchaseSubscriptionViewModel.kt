/*
 * When Done or Back is pressed, the screen either closes or first opens login in registration
 * mode. The choice is based on whether a user is signed in at the moment of the click, and it
 * reaches the screen through a buffered channel.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import actions.ThanksForPurchaseAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.app.TermiusStorage
import iu.f_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** After a purchase: done closes the flow, or opens sign-up first when no account is signed in. */
class ThanksForPurchaseSubscriptionViewModel : ViewModel() {

    private val actions = Channel<ThanksForPurchaseAction>(Channel.BUFFERED)
    val screenActionFlow: f_2<ThanksForPurchaseAction> = ActionFlow(actions.receiveAsFlow())

    fun onDoneButtonClicked() {
        viewModelScope.launch {
            // Authorization is read on each click, so signing in before Done is pressed changes
            // the outcome to Close.
            actions.send(
                if (TermiusStorage.getInstance().isUserAuthorized) ThanksForPurchaseAction.Close
                else ThanksForPurchaseAction.OpenLogin(registrationFlag = true)
            )
        }
    }

    /**
     * Back follows the same rule as Done.
     */
    fun onBackPressed() = onDoneButtonClicked()
}
