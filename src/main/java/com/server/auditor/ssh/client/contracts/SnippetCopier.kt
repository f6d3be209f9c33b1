package com.server.auditor.ssh.client.contracts

import moxy.MvpView

/**
 * The part of a connection editor's view that holds typed credentials: revealing the password asks
 * for the PIN first; the typed credentials are kept or thrown away when the user confirms or
 * cancels a change of settings.
 */
interface SnippetCopier : MvpView {
    fun requestPinConfirmation()
    fun onPendingSave()
    fun onDiscardChanges()
}
