package com.server.auditor.ssh.client.navigation.portforwardingwizard

import com.valmenex.termius.libtermius.wrappers.PortForwardingSessionTransport

/** The wizard's rule types (0 local, 1 remote, 2 dynamic) and the stored rule types they stand for. */
class PortForwardingTypeSelector {
    companion object {
        const val LOCAL = 0
        const val REMOTE = 1
        const val DYNAMIC = 2

        /** The wizard type of a stored rule's type; an unknown type is taken as local. */
        fun fromRuleType(type: String?): Int = when (type) {
            PortForwardingSessionTransport.TYPE_REMOTE -> REMOTE
            PortForwardingSessionTransport.TYPE_DYNAMIC -> DYNAMIC
            else -> LOCAL
        }
    }
}
