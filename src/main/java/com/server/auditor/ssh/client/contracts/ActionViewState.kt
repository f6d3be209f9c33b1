package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of the back-up-and-sync promo in Moxy's plain form: the content is replayed to a
 * view that attaches later; the error, closing and going on run once.
 */
class ActionViewState : MvpViewState<ActionView>(), ActionView {

    private fun send(tag: String, strategy: Class<out StateStrategy>, call: (ActionView) -> Unit) {
        val command = object : ViewCommand<ActionView>(tag, strategy) {
            override fun apply(view: ActionView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun showEmpty() = send("showEmpty", OneExecutionStateStrategy::class.java) { it.showEmpty() }

    override fun onSaveClicked() = send("onSaveClicked", AddToEndSingleStrategy::class.java) { it.onSaveClicked() }

    override fun closeScreen() = send("closeScreen", OneExecutionStateStrategy::class.java) { it.closeScreen() }

    override fun showError() = send("showError", OneExecutionStateStrategy::class.java) { it.showError() }
}
