package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.snippets.ComposeSnippetVariableSetupScreen
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel

/** The snippet variables screen as a destination of the terminal's snippets panel. */
object SnippetVariableSetupRoute {

    /**
     * Asks for the variables of snippet snippetIdArg; the filled-in script is typed into the
     * terminal and the panel closes.
     */
    @Composable
    fun DialogRoute(
        snippetIdArg: Long,
        screenTitle: String,
        navigateBack: () -> Unit,
        onSnippetExecute: (String) -> Unit,
        onDismiss: () -> Unit,
        model: SnippetVariableSetupScreenViewModel = viewModel(),
    ) {
        val onScriptReady: (Long, String) -> Unit = { _, script ->
            onSnippetExecute(script)
            onDismiss()
        }
        ComposeSnippetVariableSetupScreen.ScreenContent(
            Modifier.fillMaxSize(),
            false,
            SnippetSourceOrigin.SNIPPETS_PANEL,
            snippetIdArg,
            true,
            navigateBack,
            onScriptReady,
            model,
            currentComposer,
            0,
            0,
        )
    }
}
