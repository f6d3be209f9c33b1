package com.server.auditor.ssh.client.fragments.editors.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.models.connections.Connection

/**
 * The root fragment of the host editors: the connection editors (SSH, Telnet) hang off it and
 * open pickers through it. It carries the edited connection in its arguments.
 */
abstract class EditorLauncher : Fragment() {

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
