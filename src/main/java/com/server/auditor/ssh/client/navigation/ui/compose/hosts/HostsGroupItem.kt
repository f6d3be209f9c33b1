package com.server.auditor.ssh.client.navigation.ui.compose.hosts

/** A group the hosts list is inside: the group a new host or group is created in. */
open class HostsGroupItem(val groupId: Long?)
