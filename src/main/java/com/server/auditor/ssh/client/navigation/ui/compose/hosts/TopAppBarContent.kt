/*
 * Provides the top bar's action button, which draws the save icon and calls the constructor's
 * callback on click. The editor screen passes its onClose lambda here, so a click sends a Close
 * action to the view model instead of navigating directly.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class TopAppBarContent(val onNavigateBack: () -> Unit) {

    @Composable
    fun TopAppBar(
        scope: RowScope,
    ) {
        with(scope) {   // to enable RowScope extensions
            IconButton(
                onClick = ::navigateBack,
                content = { ComposeChainHostEditorComposables.INSTANCE.saveIconLambda.invoke(androidx.compose.runtime.currentComposer, 0) }
            )
        }
    }

    private fun navigateBack() {
        onNavigateBack()
    }
}
