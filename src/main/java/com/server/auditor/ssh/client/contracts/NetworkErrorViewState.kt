package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of the introductory offer's network-error screen in Moxy's plain form: the content
 * is replayed to a view that attaches later, closing and opening support run once.
 */
class NetworkErrorViewState : MvpViewState<NetworkErrorView>(), NetworkErrorView {

    private fun send(tag: String, strategy: Class<out StateStrategy>, call: (NetworkErrorView) -> Unit) {
        val command = object : ViewCommand<NetworkErrorView>(tag, strategy) {
            override fun apply(view: NetworkErrorView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun showContent() = send("showContent", AddToEndSingleStrategy::class.java) { it.showContent() }

    override fun closeView() = send("closeView", OneExecutionStateStrategy::class.java) { it.closeView() }

    override fun openSupport() = send("openSupport", OneExecutionStateStrategy::class.java) { it.openSupport() }
}
