package app.hosts.menu

import com.server.auditor.ssh.client.models.BaseConnection
import com.server.auditor.ssh.client.models.Host

/** Host row (type 0): the host and what its open sessions look like. */
class HostItem(
    val host: Host,
    val activeConnectionsCount: Int = 0,
    val hasDisconnected: Boolean = false,
    val hasConnected: Boolean = false,
) : ContainerItem(0, null) {

    /** A saved host that a list holds typed as a connection. */
    constructor(connection: BaseConnection) : this(connection as Host)

    /** For the compiled-form callers: mask bits 2, 4 and 8 leave out the three session figures. */
    constructor(host: Host, activeConnectionsCount: Int, hasDisconnected: Boolean, hasConnected: Boolean, mask: Int, marker: Any?) :
        this(
            host,
            if (mask and 2 != 0) 0 else activeConnectionsCount,
            if (mask and 4 != 0) false else hasDisconnected,
            if (mask and 8 != 0) false else hasConnected,
        )

    /** The host, as the list's search reads it. */
    val connection: Host
        get() = host

    /** Some session to this host is connected. */
    val isConnected: Boolean
        get() = hasConnected
}
