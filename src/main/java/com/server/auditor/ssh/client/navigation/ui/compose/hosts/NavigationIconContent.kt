/*
 * Provides the top bar's back button, which draws its icon with a shared composable lambda and
 * calls the constructor's onNavigateBack callback on click.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class ChainHostNavigationIconContent(val onNavigateBack: () -> Unit) {

    @Composable
    fun NavigationIcon() {
        IconButton(
            onClick = ::navigateBack,
            content = { ComposeChainHostEditorComposables.INSTANCE.backIconLambda.invoke(androidx.compose.runtime.currentComposer, 0) }
        )
    }

    private fun navigateBack() {
        onNavigateBack()
    }
}
