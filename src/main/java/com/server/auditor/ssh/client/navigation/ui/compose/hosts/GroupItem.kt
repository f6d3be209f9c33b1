package com.server.auditor.ssh.client.navigation.ui.compose.hosts

/** One level of the group breadcrumbs above a hosts list (the lists name it either way). */
typealias GroupItem = ChainHostItem
