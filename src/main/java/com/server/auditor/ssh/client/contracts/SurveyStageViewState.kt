/*
 * Turns each survey-screen call into a Moxy command that is queued and also passed straight to
 * every attached view. A call routed through keep is replaced in the queue by the next call with
 * the same tag, so a view attached later sees only the newest value of each. A call routed through
 * once stays queued only until a view has run it, and is then dropped.
 */
package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Records the survey screen's view calls so that a view attached later gets them again: the
 * progress values and the result observers are replayed (the last of each, by tag: the commands
 * share one class), the progress dialog's last show or dismiss is replayed, and navigation and
 * finishing run once only.
 */
class SurveyStageViewState : MvpViewState<SurveyStageView>(), SurveyStageView {

    /**
     * Queues the command first, so that a call made with no view attached is still held for the
     * next view to attach. Only when views exist does it call each of them and then let the
     * strategy settle the queue, which for once-only commands means removal.
     */
    private fun send(tag: String, strategy: Class<out StateStrategy>, call: (SurveyStageView) -> Unit) {
        val command = object : ViewCommand<SurveyStageView>(tag, strategy) {
            override fun apply(view: SurveyStageView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    private fun keep(tag: String, call: (SurveyStageView) -> Unit) = send(tag, AddToEndSingleTagStrategy::class.java, call)

    private fun once(tag: String, call: (SurveyStageView) -> Unit) = send(tag, OneExecutionStateStrategy::class.java, call)

    override fun showStageImage(imageRes: Int) = keep("showStageImage") { it.showStageImage(imageRes) }

    override fun showStageDescription(stringRes: Int) = keep("showStageDescription") { it.showStageDescription(stringRes) }

    override fun showStageTitle(titleRes: Int) = keep("showStageTitle") { it.showStageTitle(titleRes) }

    override fun showStageIndex(stageIndex: Int) = keep("showStageIndex") { it.showStageIndex(stageIndex) }

    override fun showStageCount(stageCount: Int) = keep("showStageCount") { it.showStageCount(stageCount) }

    override fun showOfferGranted(introductoryOfferGranted: IntroductoryOfferGranted) =
        once("showOfferGranted") { it.showOfferGranted(introductoryOfferGranted) }

    override fun showProgress(progress: Int) = keep("showProgress") { it.showProgress(progress) }

    override fun showNetworkError() = once("showNetworkError") { it.showNetworkError() }

    override fun observeResults() = keep("observeResults") { it.observeResults() }

    override fun navigateBack() = once("navigateBack") { it.navigateBack() }

    /**
     * Show and hide share the tag progressDialog, so a view attached later gets just the latest of
     * the two: show then hide replays only the hide.
     */
    override fun showProgressDialog() = send("progressDialog", AddToEndSingleTagStrategy::class.java) { it.showProgressDialog() }

    override fun hideProgressDialog() = send("progressDialog", AddToEndSingleTagStrategy::class.java) { it.hideProgressDialog() }

    override fun finishAsNotEligible() = once("finishAsNotEligible") { it.finishAsNotEligible() }

    override fun showServiceUnavailable() = once("showServiceUnavailable") { it.showServiceUnavailable() }

    override fun showStudentsOffer() = once("showStudentsOffer") { it.showStudentsOffer() }
}
