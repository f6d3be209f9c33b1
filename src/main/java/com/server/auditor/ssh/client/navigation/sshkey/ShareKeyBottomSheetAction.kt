/*
 * Shows a share bottom sheet for a key or certificate and wires its five actions to the presenter.
 * Each callback dismisses the sheet before calling the presenter method with the matching number,
 * so the sheet is closed before the presenter reacts to the choice.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import app.keychain.ShareKeyBottomSheet

fun ShareKeyBottomSheetAction(
    isCertificate: Boolean,
    publicKey: String,
    expirationTime: Long?,
    screen: SshKeyEditorScreen
) {
    ShareKeyBottomSheet(isCertificate, publicKey, expirationTime).also { shareKeyBottomSheet ->
        shareKeyBottomSheet.show(screen.parentFragmentManager, "ShareSshKeyModalActionBottomSheet")
        // The listener is attached after show; DialogFragment.show only commits a transaction, so
        // the listener is set before the sheet can receive taps.
        shareKeyBottomSheet.setActionListener(object : ShareKeyBottomSheet.ShareListener {
            override fun onFirstAction() {
                shareKeyBottomSheet.dismiss()
                screen.presenter.onFirstShareAction()
            }

            override fun onSecondAction() {
                shareKeyBottomSheet.dismiss()
                screen.presenter.onSecondShareAction()
            }

            override fun onThirdAction() {
                shareKeyBottomSheet.dismiss()
                screen.presenter.onThirdShareAction()
            }

            override fun onFourthAction() {
                shareKeyBottomSheet.dismiss()
                screen.presenter.onFourthShareAction()
            }

            override fun onFifthAction() {
                shareKeyBottomSheet.dismiss()
                screen.presenter.onFifthShareAction()
            }
        })
    }
}
