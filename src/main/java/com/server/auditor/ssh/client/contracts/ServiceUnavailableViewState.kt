package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of the introductory offer's service-unavailable screen in Moxy's plain form: the
 * initial state is replayed to a view that attaches later, retrying and hiding the offer run once.
 */
class ServiceUnavailableViewState : MvpViewState<ServiceUnavailableView>(), ServiceUnavailableView {

    private fun send(tag: String, strategy: Class<out StateStrategy>, call: (ServiceUnavailableView) -> Unit) {
        val command = object : ViewCommand<ServiceUnavailableView>(tag, strategy) {
            override fun apply(view: ServiceUnavailableView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun showInitialState() =
        send("showInitialState", AddToEndSingleStrategy::class.java) { it.showInitialState() }

    override fun showRetrying() = send("showRetrying", OneExecutionStateStrategy::class.java) { it.showRetrying() }

    override fun showOfferHidden() =
        send("showOfferHidden", OneExecutionStateStrategy::class.java) { it.showOfferHidden() }
}
