package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import suggestions.HostSuggestion

/**
 * The view state of the nearby host search, in Moxy's plain form (no annotation processing here):
 * the set-up, the list and the loading state are replayed to a view that attaches later; a pick
 * reaches the view once.
 */
class NsdSearchViewState : MvpViewState<NsdSearchView>(), NsdSearchView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (NsdSearchView) -> Unit) {
        val command = object : ViewCommand<NsdSearchView>(tag, strategy) {
            override fun apply(view: NsdSearchView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun setupView() = command("setupView", AddToEndSingleTagStrategy::class.java) { it.setupView() }

    override fun showSuggestions(suggestions: List<HostSuggestion>) =
        command("showSuggestions", AddToEndSingleTagStrategy::class.java) { it.showSuggestions(suggestions) }

    override fun onSuggestionSelected(suggestion: HostSuggestion) =
        command("onSuggestionSelected", OneExecutionStateStrategy::class.java) { it.onSuggestionSelected(suggestion) }

    // One tag for both, so that a view attaching later gets only the last of them.
    override fun showLoading() = command("loading", AddToEndSingleTagStrategy::class.java) { it.showLoading() }

    override fun hideLoading() = command("loading", AddToEndSingleTagStrategy::class.java) { it.hideLoading() }
}
