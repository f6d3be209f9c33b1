/*
 * Queues each call on the device-folder picker as a Moxy command and forwards it to every attached
 * view. The state helper keeps the latest call per tag for replay, and once holds a call only
 * until a view has run it.
 */
package com.server.auditor.ssh.client.contracts.sftp

import com.server.auditor.ssh.client.models.Host
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of [LocalStoragePickerView], in Moxy's plain form: the views' set-up and the
 * folder names are replayed to a view that attaches later, the rest runs once.
 */
class LocalStoragePickerViewState : MvpViewState<LocalStoragePickerView>(), LocalStoragePickerView {

    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (LocalStoragePickerView) -> Unit,
    ) : ViewCommand<LocalStoragePickerView>(tag, strategy) {
        override fun apply(view: LocalStoragePickerView) = call(view)
    }

    /**
     * Queueing before the check for views means a call made while detached is held and delivered
     * when a view attaches.
     */
    private fun run(tag: String, strategy: Class<out StateStrategy>, call: (LocalStoragePickerView) -> Unit) {
        val command = Command(tag, strategy, call)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    private fun once(tag: String, call: (LocalStoragePickerView) -> Unit) =
        run(tag, OneExecutionStateStrategy::class.java, call)

    private fun state(tag: String, call: (LocalStoragePickerView) -> Unit) =
        run(tag, AddToEndSingleTagStrategy::class.java, call)

    override fun initViews() = state("initViews") { it.initViews() }

    override fun showDirectories(directories: List<String>) = state("showDirectories") { it.showDirectories(directories) }

    override fun openDirectoryPicker() = once("openDirectoryPicker") { it.openDirectoryPicker() }

    /**
     * Handing back the host runs once, so a picker rebuilt later does not return the same folder
     * again.
     */
    override fun returnSelectedHost(host: Host) = once("returnSelectedHost") { it.returnSelectedHost(host) }

    /**
     * Closing also runs once; if no view is attached, it waits in the queue for the next one.
     */
    override fun closeScreen() = once("closeScreen") { it.closeScreen() }
}
