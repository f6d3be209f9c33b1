package vaultaccess

import app.snippets2.SnippetsAdapter

/**
 * Whether moving a selection of the snippets list to a team vault asks how to share its hosts'
 * credentials: only when something selected comes from the personal vault (null), since items
 * already in a team vault keep the sharing they have.
 */
class CredentialsSharingChecker {
    companion object {
        fun shouldAskCredentials(containers: List<SnippetsAdapter.AdapterItem>, selected: List<Int>): Boolean =
            selected.mapNotNull { containers.getOrNull(it) }.any { item ->
                val encryptedWith = item.snippetItem?.encryptedWith ?: item.packageItem?.encryptedWith
                (item.snippetItem != null || item.packageItem != null) && encryptedWith == null
            }
    }
}
