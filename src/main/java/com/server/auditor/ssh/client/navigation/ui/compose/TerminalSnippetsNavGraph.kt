package com.server.auditor.ssh.client.navigation.ui.compose

import kotlinx.serialization.Serializable

/** The destinations of the snippets panel opened from a terminal. */
@Serializable
sealed interface TerminalSnippetsNavGraph {
    @Serializable
    data object Snippets : TerminalSnippetsNavGraph

    @Serializable
    data object CommandHistory : TerminalSnippetsNavGraph

    /** Fills in the variables of a snippet before it is typed into the terminal. */
    @Serializable
    data class SnippetVariableSetup(val snippetId: Long) : TerminalSnippetsNavGraph
}
