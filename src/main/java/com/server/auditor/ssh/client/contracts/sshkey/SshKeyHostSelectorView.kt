package com.server.auditor.ssh.client.contracts.sshkey

import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import moxy.MvpView

/**
 * The host picker as its presenter drives it. The calls the presenter makes on the way (start,
 * progress, a pick) default to the picker's own steps.
 */
interface SshKeyHostSelectorView : MvpView {
    fun showContainers(containersList: MutableList<*>)
    fun onSelectionResult(id: Long)
    fun onSshKeySelected(sshKeyDBModel: SshKeyDBModel, hostId: Long)
    fun onViewReady()
    fun onCancel()
    fun onHostSelected(id: Long)
    fun setUpList()
    fun showError()

    fun initView() {
        setUpList()
        onViewReady()
    }

    fun showProgress() {}

    fun hideProgress() {}

    fun setCurrentGroupId(id: Long) {}

    fun selectHostForSshKey(sshKey: SshKeyDBModel, hostId: Long) = onSshKeySelected(sshKey, hostId)

    fun returnHostId(id: Long) = onHostSelected(id)
}
