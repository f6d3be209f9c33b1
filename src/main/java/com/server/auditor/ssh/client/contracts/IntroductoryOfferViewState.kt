/*
 * Routes the free-for-students screen's presenter calls to Moxy's command queue. Every override
 * wraps its call in a Command and hands it to run, which queues it, runs it on each attached view,
 * then lets the strategy finish. The content, the enabled flags and both button states are kept
 * one per tag and replayed to a view that attaches later. The username, result and error calls
 * leave the queue after delivery.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.widget.ProgressButton
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of the free-for-students offer in Moxy's plain form (no annotation processing
 * here): the enabled and button states are replayed to a view that attaches later, the rest runs once.
 */
class IntroductoryOfferViewState : MvpViewState<IntroductoryOfferView>(), IntroductoryOfferView {

    /**
     * A named command class whose apply just runs the stored call; the tag and strategy alone
     * decide how the queue treats it.
     */
    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (IntroductoryOfferView) -> Unit,
    ) : ViewCommand<IntroductoryOfferView>(tag, strategy) {
        override fun apply(view: IntroductoryOfferView) = call(view)
    }

    /**
     * If no view is attached, the command is still queued and the return skips afterApply, so even
     * a one-shot command waits and is delivered to the next view that attaches.
     */
    private fun run(tag: String, strategy: Class<out StateStrategy>, call: (IntroductoryOfferView) -> Unit) {
        val command = Command(tag, strategy, call)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    private fun once(tag: String, call: (IntroductoryOfferView) -> Unit) =
        run(tag, OneExecutionStateStrategy::class.java, call)

    override fun showContent() = run("showContent", AddToEndSingleTagStrategy::class.java) { it.showContent() }

    override fun setViewEnabled(enabled: Boolean) =
        run("setViewEnabled", AddToEndSingleTagStrategy::class.java) { it.setViewEnabled(enabled) }

    override fun setOfferEnabled(enabled: Boolean) =
        run("setOfferEnabled", AddToEndSingleTagStrategy::class.java) { it.setOfferEnabled(enabled) }

    override fun setPrimaryButtonState(state: ProgressButton.ButtonState) =
        run("setPrimaryButtonState", AddToEndSingleTagStrategy::class.java) { it.setPrimaryButtonState(state) }

    override fun setSecondaryButtonState(state: ProgressButton.ButtonState) =
        run("setSecondaryButtonState", AddToEndSingleTagStrategy::class.java) { it.setSecondaryButtonState(state) }

    /**
     * Not replayed: a view that attaches after delivery gets no username unless it is sent again.
     */
    override fun showUsername(username: String?) = once("showUsername") { it.showUsername(username) }

    override fun showGranted(introductoryOfferGranted: IntroductoryOfferGranted) =
        once("showGranted") { it.showGranted(introductoryOfferGranted) }

    override fun showErrorCode(errorCode: Int) = once("showErrorCode") { it.showErrorCode(errorCode) }

    override fun showLinkGitHub() = once("showLinkGitHub") { it.showLinkGitHub() }

    override fun showNetworkError() = once("showNetworkError") { it.showNetworkError() }

    override fun showNotAvailableDialog() = once("showNotAvailableDialog") { it.showNotAvailableDialog() }

    override fun showRecoveredSuccess() = once("showRecoveredSuccess") { it.showRecoveredSuccess() }
}
