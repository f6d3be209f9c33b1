package com.server.auditor.ssh.client.models.snippet

/** Where a snippet was started from: the snippets screen or the panel beside a terminal. */
enum class SnippetSourceOrigin {
    SNIPPETS_SCREEN,
    SNIPPETS_PANEL,
}
