package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen

/** Carries the certificate paste fragment's outcome (back, or a certificate read) to its screen. */
class SshCertificateScreenViewModel : ViewModel() {
    sealed class FragmentAction {
        object NavigateBack : FragmentAction()
        data class PassResult(val result: CertificatePasteScreen.PasteCertificateResultData) : FragmentAction()
    }

    val fragmentActions = KeychainActionFlow<FragmentAction>()

    fun sendFragmentAction(action: FragmentAction) {
        fragmentActions.send(action)
    }

    override fun onCleared() {
        if (current == this) current = null
    }

    companion object {
        /** The model of the screen on show, which the hosted fragment reaches. */
        var current: SshCertificateScreenViewModel? = null
            private set

        fun attach(model: SshCertificateScreenViewModel) {
            current = model
        }
    }
}
