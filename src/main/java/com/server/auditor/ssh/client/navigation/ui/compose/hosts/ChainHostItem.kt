package com.server.auditor.ssh.client.navigation.ui.compose.hosts

/** One level of the group breadcrumbs: the group's title and id (null for the top level). */
data class ChainHostItem(val title: String, val id: Long? = null) : HostsGroupItem(id) {

    /** For the compiled-form callers: mask bit 2 leaves id out. */
    constructor(title: String, id: Long?, mask: Int, marker: Any?) : this(title, if (mask and 2 != 0) null else id)
}
