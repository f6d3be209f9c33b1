package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.ConnectionEditorContract
import moxy.MvpPresenter

/**
 * What every connection editor section's presenter does for the base editor: the password is
 * shown only once the PIN prompt has answered OK, and it knows the host's group.
 */
abstract class BaseConfigEditorPresenter : MvpPresenter<ConnectionEditorContract>() {

    protected var hostGroupId: Long? = null

    fun setGroupId(id: Long?) {
        hostGroupId = id
    }

    /** Revealing the password asks for the PIN first; hiding it needs nothing. */
    fun onPasswordVisibilityChanged(isChecked: Boolean) {
        if (isChecked) viewState.requestPinConfirmation() else viewState.showPasswordVisible(false)
    }

    fun onResultOk() {
        viewState.showPasswordVisible(true)
    }

    fun onResultCancelled() {
        viewState.showPasswordVisible(false)
    }

    /** The section's own fields have no rule beyond the port, which its port row checks. */
    open fun isValid(): Boolean = true
}
