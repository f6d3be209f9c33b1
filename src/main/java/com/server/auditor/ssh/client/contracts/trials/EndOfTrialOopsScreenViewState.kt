package com.server.auditor.ssh.client.contracts.trials

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of the end-of-trial "Oops" screen in Moxy's plain form: the shown content is
 * replayed to a view that attaches later, the first attach and hiding run once.
 */
class EndOfTrialOopsScreenViewState : MvpViewState<EndOfTrialOopsScreenView>(), EndOfTrialOopsScreenView {

    private fun send(tag: String, strategy: Class<out StateStrategy>, call: (EndOfTrialOopsScreenView) -> Unit) {
        val command = object : ViewCommand<EndOfTrialOopsScreenView>(tag, strategy) {
            override fun apply(view: EndOfTrialOopsScreenView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun onFirstAttach() = send("onFirstAttach", OneExecutionStateStrategy::class.java) { it.onFirstAttach() }

    override fun showOopsScreen() = send("showOopsScreen", AddToEndSingleStrategy::class.java) { it.showOopsScreen() }

    override fun hideOopsScreen() = send("hideOopsScreen", OneExecutionStateStrategy::class.java) { it.hideOopsScreen() }
}
