/*
 * Renders the navigation button of the snippets screen, and what a click does depends on whether a
 * package name is set. A non-empty packageName shows a back arrow, and clicking it sets the view
 * model's current package to -1L. An empty name shows a close icon, and clicking it calls onBack.
 * The same State is read both while drawing and inside the click handler, so a click always acts
 * on the name current at that moment.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel

internal class NavigationIconContent(
    private val packageName: State<String>,
    private val viewModel: SnippetsScreenViewModel,
    private val onBack: () -> Unit,
) {
    @Composable
    fun render() {
        // The remembered lambda reads packageName.value only when invoked, so it stays valid
        // across name changes; it is rebuilt only if one of the three key objects is replaced.
        val backCallback = remember(packageName, viewModel, onBack) {
            { handleBack(viewModel, onBack, packageName) }
        }
        IconButton(onClick = backCallback) {
            Icon(
                imageVector = if (packageName.value.isNotEmpty()) {
                    Icons.AutoMirrored.Default.ArrowBack
                } else {
                    Icons.Default.Close
                },
                contentDescription = null,
            )
        }
    }

    // Inside a package, go back to the root list; otherwise close the screen.
    private fun handleBack(
        viewModel: SnippetsScreenViewModel,
        onBack: () -> Unit,
        packageName: State<String>,
    ) = if (packageName.value.isNotEmpty()) {
        viewModel.updateCurrentPackage(-1L)
    } else {
        onBack()
    }
}
