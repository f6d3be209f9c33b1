package snippets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.snippets.ComposeSnippetVariableSetupScreen
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel

/**
 * The snippet variables screen (ComposeSnippetVariableSetupScreen) as the snippets panel's edit
 * destination names it: fills in the variables of snippet localId, and onSave gets the id and the
 * finished script.
 */
@Composable
fun SnippetEditScreen(
    modifier: Modifier,
    onlyCommand: Boolean,
    sourceOrigin: SnippetSourceOrigin,
    localId: Long,
    showHeader: Boolean,
    onBack: () -> Unit,
    onSave: (Long, String) -> Unit,
    model: SnippetVariableSetupScreenViewModel = viewModel(),
) {
    ComposeSnippetVariableSetupScreen.ScreenContent(
        modifier, onlyCommand, sourceOrigin, localId, showHeader, onBack, onSave, model, currentComposer, 0, 0,
    )
}
