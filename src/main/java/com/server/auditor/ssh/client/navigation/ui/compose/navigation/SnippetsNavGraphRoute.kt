package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/** The destinations of the snippets navigation graph, each with the arguments it opens with. */
@Serializable
sealed interface SnippetsNavGraphRoute {
    @Serializable
    data object SnippetsRoute : SnippetsNavGraphRoute

    /** The snippet editor: a new snippet when id is null. */
    @Serializable
    data class EditSnippetRoute(
        val id: Long?,
        val targetEncryptedWith: Long?,
        val isFromPicker: Boolean,
        val packageId: Long?,
    ) : SnippetsNavGraphRoute {
        /** A new snippet in the given vault, opened from a picker. */
        constructor(encryptedWith: Long?, isSelectMode: Boolean) : this(null, encryptedWith, isSelectMode, null)
    }

    /** The package editor: a new package when id is null. */
    @Serializable
    data class EditPackageRoute(
        val id: Long?,
        val targetEncryptedWith: Long?,
        val isFromPicker: Boolean,
    ) : SnippetsNavGraphRoute {
        /** A new package in the given vault, opened from a picker. */
        constructor(encryptedWith: Long?, isSelectMode: Boolean) : this(null, encryptedWith, isSelectMode)
    }

    /** Picks the package of the snippet being edited; targetEncryptedWith is the current package. */
    @Serializable
    data class SelectPackageRoute(
        val targetEncryptedWith: Long?,
        val isFromPicker: Boolean,
    ) : SnippetsNavGraphRoute

    /** Picks the hosts that a snippet runs on by default. */
    @Serializable
    data class SelectDefaultSnippetHostsRoute(
        val packageId: Long?,
        val selectedHostIds: List<Long>?,
    ) : SnippetsNavGraphRoute

    /** Picks a snippet, e.g. a host's startup snippet. */
    @Serializable
    data class SelectSnippetRoute(
        val targetEncryptedWith: Long?,
        val isFromPicker: Boolean,
    ) : SnippetsNavGraphRoute

    /** Picks the hosts to run a snippet on; script is the snippet with its variables filled in. */
    @Serializable
    data class SelectRunSnippetHostsRoute(
        val targetEncryptedWith: Long?,
        val initialSnippetHostsListIds: List<Long>,
        val snippetId: Long,
        val script: String?,
    ) : SnippetsNavGraphRoute

    /** Fills in the variables of a snippet before it runs. */
    @Serializable
    data class SetupSnippetVariablesRoute(
        val targetEncryptedWith: Long?,
        val initialSnippetHostsListIds: List<Long>,
        val snippetId: Long,
        val isMultiExecution: Boolean,
        val snippetSourceOriginName: String,
    ) : SnippetsNavGraphRoute

    /** Runs a script on the given hosts and shows each connection's progress. */
    @Serializable
    data class ExecuteSnippetConnectionsRoute(
        val hostIds: List<Long>,
        val snippetId: Long,
        val script: String,
        val closeAfterRun: Boolean,
    ) : SnippetsNavGraphRoute
}
