package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// The back icon of the chain host editor's top bar, drawn for the compiled NavigationIconContent
// (the Kotlin twin NavigationIconContent.kt declares the same class and stays out of the build).
@Composable
internal fun NavigationIconContent.NavigationIcon() {
    // Back calls onNavigateBack directly and bypasses the model's Close handling.
    val onNavigateBack = onNavigateBack
    val backIcon = ComposeChainHostEditorComposables.INSTANCE.backIconLambda
    IconButton(onClick = { onNavigateBack.invoke() }) {
        backIcon.invoke(currentComposer, 0)
    }
}
