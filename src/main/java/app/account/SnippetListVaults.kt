package app.account

import app.vault.filter.VaultItemFilter
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.models.SnippetItem

// The vault filter for snippets and packages that the snippet list loader calls, by the rule the
// filter has for groups and hosts given the ids of the vaults the user may see.

/** The snippets the user may see: with no vault list every one; else those in a listed one (in no team vault: with the personal vault picked). */
fun VaultItemFilter.filterSnippets(vaults: List<Long>, snippets: List<SnippetItem>): List<SnippetItem> =
    snippets.filter { isVisible(vaults, it.encryptedWith) }

/** The packages the user may see, by the same rule as [filterSnippets]. */
fun VaultItemFilter.filterPackages(vaults: List<Long>, packages: List<PackageItem>): List<PackageItem> =
    packages.filter { isVisible(vaults, it.encryptedWith) }
