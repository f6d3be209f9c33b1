package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** The saved-state results of a back stack entry (NavigationResults.kt), under the name the identity editor reads them by. */
object SavedStateArgs {
    @Composable
    fun <T> get(entry: NavBackStackEntry, key: String): T? = entry.getSavedStateValue(key)
}
