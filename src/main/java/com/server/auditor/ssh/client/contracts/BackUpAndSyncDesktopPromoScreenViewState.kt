/*
 * Records every call to the promo screen as a Moxy command. run queues it through its strategy,
 * calls any attached view and then lets the strategy drop what has run. Tagged commands keep only
 * their latest call, so a view that attaches later sees the screen's current content, button
 * states and hidden skip button, while an error message or opening settings reaches it only once.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.widget.ProgressButton
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of the back-up-and-sync desktop promo in Moxy's plain form (no annotation
 * processing here): the screen's state is replayed to a view that attaches later, the rest runs once.
 */
class BackUpAndSyncDesktopPromoScreenViewState :
    MvpViewState<BackUpAndSyncDesktopPromoScreenView>(), BackUpAndSyncDesktopPromoScreenView {

    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (BackUpAndSyncDesktopPromoScreenView) -> Unit,
    ) : ViewCommand<BackUpAndSyncDesktopPromoScreenView>(tag, strategy) {
        override fun apply(view: BackUpAndSyncDesktopPromoScreenView) = call(view)
    }

    private fun run(tag: String, strategy: Class<out StateStrategy>, call: (BackUpAndSyncDesktopPromoScreenView) -> Unit) {
        val command = Command(tag, strategy, call)
        viewCommands.beforeApply(command)
        // With no view attached the command waits in the queue for the next one.
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    /**
     * All four content methods share the tag "content", so only the last of them is replayed:
     * showSyncInProgress then showBackUpEnabled while detached leaves showBackUpEnabled alone.
     */
    override fun showInitialState() = run("content", AddToEndSingleTagStrategy::class.java) { it.showInitialState() }

    override fun showSyncInProgress() = run("content", AddToEndSingleTagStrategy::class.java) { it.showSyncInProgress() }

    override fun showBackUpEnabled() = run("content", AddToEndSingleTagStrategy::class.java) { it.showBackUpEnabled() }

    override fun showBackUpDisabled() = run("content", AddToEndSingleTagStrategy::class.java) { it.showBackUpDisabled() }

    override fun showErrorMessage(errorMessage: String) =
        run("showErrorMessage", OneExecutionStateStrategy::class.java) { it.showErrorMessage(errorMessage) }

    /**
     * The two buttons use separate tags, so a replay restores the latest state of each.
     */
    override fun setButtonState(state: ProgressButton.ButtonState) =
        run("setButtonState", AddToEndSingleTagStrategy::class.java) { it.setButtonState(state) }

    override fun setSyncButtonState(state: ProgressButton.ButtonState) =
        run("setSyncButtonState", AddToEndSingleTagStrategy::class.java) { it.setSyncButtonState(state) }

    override fun hideSkipButton() = run("hideSkipButton", AddToEndSingleTagStrategy::class.java) { it.hideSkipButton() }

    override fun openSettings() = run("openSettings", OneExecutionStateStrategy::class.java) { it.openSettings() }
}
