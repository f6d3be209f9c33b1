/*
 * Records calls to AwsBucketsListView as Moxy commands. run queues each one through its strategy,
 * calls any attached view, then lets the strategy drop what has run, so a view attaching later
 * gets what is still queued.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.models.HostBucketWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of [AwsBucketsListView], in Moxy's plain form: the bucket list is replayed to a view
 * that attaches later, the pick and the close run once.
 */
class AwsBucketsListViewState : MvpViewState<AwsBucketsListView>(), AwsBucketsListView {

    /**
     * One wrapper class serves all three methods; apply replays the stored lambda.
     */
    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (AwsBucketsListView) -> Unit,
    ) : ViewCommand<AwsBucketsListView>(tag, strategy) {
        override fun apply(view: AwsBucketsListView) = call(view)
    }

    private fun run(tag: String, strategy: Class<out StateStrategy>, call: (AwsBucketsListView) -> Unit) {
        val command = Command(tag, strategy, call)
        viewCommands.beforeApply(command)
        // With no view attached the command only waits in the queue, so a pick or close made then
        // runs when the next view attaches.
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun showBuckets(bucketsArrayList: MutableList<HostBucketWrapper>) =
        run("showBuckets", AddToEndSingleStrategy::class.java) { it.showBuckets(bucketsArrayList) }

    override fun showSelectedBucket(hostBucketWrapper: HostBucketWrapper) =
        run("showSelectedBucket", OneExecutionStateStrategy::class.java) { it.showSelectedBucket(hostBucketWrapper) }

    override fun closeScreen() = run("closeScreen", OneExecutionStateStrategy::class.java) { it.closeScreen() }
}
