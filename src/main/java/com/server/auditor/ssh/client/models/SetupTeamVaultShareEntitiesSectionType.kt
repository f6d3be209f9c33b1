/*
 * Groups the database models of one entity kind under one section case, so that a list can hold
 * every section as a single sealed type and still tell the kinds apart with when.
 */
package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import java.io.Serializable

/** A section of the entities offered for sharing to a new team vault, with its entities. */
sealed class SetupTeamVaultShareEntitiesSectionType : Serializable {

    /**
     * This is typed as List<Any> here, and each case narrows it to its own model type by
     * overriding it, which Kotlin allows because List is covariant.
     */
    abstract val items: List<Any>

    /**
     * As data classes, two sections are equal only when they are the same case and their lists
     * hold equal items in the same order.
     */
    data class Groups(override val items: List<GroupDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    data class Hosts(override val items: List<HostDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    data class Snippets(override val items: List<SnippetDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    data class SnippetPackages(override val items: List<SnippetPackageDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    data class PortForwardings(override val items: List<RuleDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    data class Identities(override val items: List<IdentityDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    data class SshKeys(override val items: List<SshKeyDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    data class KnownHosts(override val items: List<KnownHostsDBModel>) : SetupTeamVaultShareEntitiesSectionType()
}
