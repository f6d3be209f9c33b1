package com.server.auditor.ssh.client.fragments.editors.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import moxy.MvpAppCompatFragment
import vault.VaultFlowData

/**
 * The root fragment of the host editors: the connection editors (SSH, Telnet) hang off it and
 * open pickers through it. It carries the edited connection in its arguments. A picker is asked
 * of the host editor screen, which opens it and hands the pick back as an Action.
 */
abstract class EditorLauncher : MvpAppCompatFragment() {

    private fun request(action: BaseEditorFragmentViewModel.ComposeAction) {
        BaseEditorFragmentViewModel.instance?.sendFragmentAction(action)
    }

    fun showCharsetSelector(purpose: SelectPurpose, charset: String?, defaultCharset: String?) =
        request(BaseEditorFragmentViewModel.ComposeAction.Charset(charset, defaultCharset, purpose))

    fun showColorSchemeSelector(purpose: SelectPurpose, colorScheme: String?, defaultColorScheme: String?) =
        request(BaseEditorFragmentViewModel.ComposeAction.ColorScheme(colorScheme, defaultColorScheme, purpose))

    /** The identity picker has no "inherit" entry of its own: detaching the identity inherits. */
    fun showIdentitySelector(purpose: SelectPurpose, showInheritOption: Boolean) =
        request(BaseEditorFragmentViewModel.ComposeAction.Identity(null, purpose))

    fun showVaultFlow(isFromPortForward: Boolean, vaultFlowData: VaultFlowData) {
        NavigationPopUpWhenLargeActivity.start(
            requireContext(),
            NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(vaultFlowData)
        )
    }

    companion object companion {
        const val CONNECTION_BUNDLE = "connection_bundle"

        /** Puts the connection into the fragment's arguments and hands the fragment back. */
        fun withConnection(fragment: Fragment, connection: Connection): Fragment {
            val arguments = fragment.arguments ?: Bundle()
            arguments.putSerializable(CONNECTION_BUNDLE, connection)
            fragment.arguments = arguments
            return fragment
        }
    }
}
