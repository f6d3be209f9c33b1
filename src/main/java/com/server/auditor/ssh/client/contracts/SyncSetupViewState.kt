package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of the back-up-and-sync progress screen in Moxy's plain form: the last of progress
 * and done, and the retry, are replayed to a view that attaches later.
 */
class SyncSetupViewState : MvpViewState<SyncSetupView>(), SyncSetupView {

    private fun send(tag: String, strategy: Class<out StateStrategy>, call: (SyncSetupView) -> Unit) {
        val command = object : ViewCommand<SyncSetupView>(tag, strategy) {
            override fun apply(view: SyncSetupView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun showContent() = send("content", AddToEndSingleTagStrategy::class.java) { it.showContent() }

    override fun showRetry() = send("showRetry", AddToEndSingleTagStrategy::class.java) { it.showRetry() }

    override fun showEmptyState() = send("content", AddToEndSingleTagStrategy::class.java) { it.showEmptyState() }
}
