package sorting

import com.server.auditor.ssh.client.models.Host

/** Orders of hosts that lists and suggestions combine. */
class HostComparators {
    companion object {
        /** By label (or address when there is none), case ignored. */
        val fallbackComparator: Comparator<Host> =
            compareBy(String.CASE_INSENSITIVE_ORDER) { it.alias ?: it.host ?: "" }

        /** By the time the host was last changed (oldest first). */
        val orderComparator: Comparator<Host> = compareBy { it.createdAt ?: "" }
    }
}
