package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import kotlinx.serialization.Serializable

/** The destinations of the hosts section: the list and the detail panes it opens. */
@Serializable
sealed class HostsNavGraphRoute {

    /** The hosts list; hostId and hostPort open a connection from a link on arrival. */
    @Serializable
    data class HostsRoute(val hostId: Long? = null, val hostPort: Int? = null) : HostsNavGraphRoute()

    /** The editor of host hostId, or of a new host in group groupId, at address when given. */
    @Serializable
    data class EditHostRoute(
        val hostId: Long? = null,
        val groupId: Long? = null,
        val address: String? = null,
    ) : HostsNavGraphRoute() {
        /** For the compiled-form callers: mask bits 1, 2 and 4 leave out hostId, groupId and address. */
        constructor(hostId: Long?, groupId: Long?, address: String?, mask: Int, marker: Any?) : this(
            if (mask and 1 != 0) null else hostId,
            if (mask and 2 != 0) null else groupId,
            if (mask and 4 != 0) null else address,
        )
    }

    @Serializable
    data class EditLocalHostRoute(val hostId: Long? = null, val groupId: Long? = null) : HostsNavGraphRoute() {
        /** For the compiled-form callers: mask bits 1 and 2 leave out hostId and groupId. */
        constructor(hostId: Long?, groupId: Long?, mask: Int, marker: Any?) : this(
            if (mask and 1 != 0) null else hostId,
            if (mask and 2 != 0) null else groupId,
        )
    }

    @Serializable
    data class EditGroupRoute(val groupId: Long? = null, val parentGroupId: Long? = null) : HostsNavGraphRoute() {
        /** For the compiled-form callers: mask bits 1 and 2 leave out groupId and parentGroupId. */
        constructor(groupId: Long?, parentGroupId: Long?, mask: Int, marker: Any?) : this(
            if (mask and 1 != 0) null else groupId,
            if (mask and 2 != 0) null else parentGroupId,
        )
    }

    /** Picks the group of groupId (a host's or a group's parent), among the groups of vault encryptedWith. */
    @Serializable
    data class GroupSelectRoute(
        val groupId: Long? = null,
        val hostId: Long? = null,
        val encryptedWith: Long? = null,
    ) : HostsNavGraphRoute()

    @Serializable
    data class TagSelectRoute(
        val chosenTagIds: List<Long> = emptyList(),
        val targetEncryptedWith: Long? = null,
    ) : HostsNavGraphRoute()

    @Serializable
    data class IdentitySelectRoute(
        val selectedIdentityId: Long? = null,
        val purpose: SelectPurpose,
        val targetEncryptedWith: Long? = null,
    ) : HostsNavGraphRoute()

    @Serializable
    data class ProxyEditRoute(
        val proxy: ProxyDataMediator? = null,
        val encryptedWith: Long? = null,
    ) : HostsNavGraphRoute()

    /** The jump-host chain of the SSH config sshConfigId (title and address name the host it belongs to). */
    @Serializable
    data class ChainHostEditRoute(
        val title: String? = null,
        val sshConfigId: Long? = null,
        val address: String? = null,
        val groupId: Long? = null,
        val chainingHostIds: List<Long> = emptyList(),
        val encryptedWith: Long? = null,
        /** "host" for a host's chain, "group" for a group's. */
        val chainingType: String = "host",
    ) : HostsNavGraphRoute() {
        /** The host whose chain is edited (its SSH config id). */
        val editedHostId: Long?
            get() = sshConfigId

        /** The address the chain ends at, shown after the jump hosts. */
        val finalHostForChain: String
            get() = address ?: ""
    }

    /** Picks one host of a chain; the choice goes back under resultKey. */
    @Serializable
    data class ChainHostSelectRoute(
        val resultKey: String,
        val chainedHostId: Long? = null,
    ) : HostsNavGraphRoute()

    @Serializable
    data class CharsetManagerRoute(
        val initialCharset: String? = null,
        val defaultCharset: String? = null,
        val selectPurpose: SelectPurpose? = null,
    ) : HostsNavGraphRoute()

    @Serializable
    data class ColorSchemeManagerRoute(
        val initialColorScheme: String? = null,
        val defaultColorScheme: String? = null,
        val isSettingsMode: Boolean = false,
        val isInGroupEditor: Boolean = false,
        val selectPurpose: SelectPurpose? = null,
    ) : HostsNavGraphRoute()

    @Serializable
    data object NsdSearchRoute : HostsNavGraphRoute()
}
