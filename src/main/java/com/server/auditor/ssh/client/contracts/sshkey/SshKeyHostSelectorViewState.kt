package com.server.auditor.ssh.client.contracts.sshkey

import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Records the host picker's view calls as commands, so that a picker attached later gets the
 * list set-up and the shown containers replayed; a pick, a cancel or an error reaches it once.
 * The interface's default calls (initView, selectHostForSshKey, returnHostId...) end in these.
 */
class SshKeyHostSelectorViewState : MvpViewState<SshKeyHostSelectorView>(), SshKeyHostSelectorView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (SshKeyHostSelectorView) -> Unit) {
        val command = object : ViewCommand<SshKeyHostSelectorView>(tag, strategy) {
            override fun apply(view: SshKeyHostSelectorView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun showContainers(containersList: MutableList<*>) =
        command("showContainers", AddToEndSingleTagStrategy::class.java) { it.showContainers(containersList) }

    override fun onSelectionResult(id: Long) =
        command("onSelectionResult", OneExecutionStateStrategy::class.java) { it.onSelectionResult(id) }

    override fun onSshKeySelected(sshKeyDBModel: SshKeyDBModel, hostId: Long) =
        command("onSshKeySelected", OneExecutionStateStrategy::class.java) { it.onSshKeySelected(sshKeyDBModel, hostId) }

    override fun onViewReady() = command("onViewReady", AddToEndSingleTagStrategy::class.java) { it.onViewReady() }

    override fun onCancel() = command("onCancel", OneExecutionStateStrategy::class.java) { it.onCancel() }

    override fun onHostSelected(id: Long) =
        command("onHostSelected", OneExecutionStateStrategy::class.java) { it.onHostSelected(id) }

    override fun setUpList() = command("setUpList", AddToEndSingleTagStrategy::class.java) { it.setUpList() }

    override fun showError() = command("showError", OneExecutionStateStrategy::class.java) { it.showError() }
}
