package com.server.auditor.ssh.client.navigation.ui.compose

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry

// Results that a screen leaves in a back stack entry's SavedStateHandle for the screen below it,
// read as state so that the reading screen recomposes when a result arrives.

/** The value under key in this entry's saved state, or null until something is written there. */
@Composable
fun <T> NavBackStackEntry.getSavedStateValue(key: String): T? =
    savedStateHandle.getStateFlow<T?>(key, null).collectAsState().value

// The same read under the names the screens call it by.
@Composable
fun <T> NavBackStackEntry.savedStateValue(key: String): T? = getSavedStateValue(key)

@Composable
fun <T> NavBackStackEntry.getSavedStateArg(key: String): T? = getSavedStateValue(key)

@Composable
fun <T> NavBackStackEntry.get(key: String): T? = getSavedStateValue(key)

@Composable
fun <T> NavBackStackEntry.getNavigationResult(key: String): T? = getSavedStateValue(key)

@Composable
@JvmName("getNavigationResultOf")
fun <T> getNavigationResult(entry: NavBackStackEntry, key: String): T? = entry.getSavedStateValue(key)

@Composable
fun getSelectedHost(entry: NavBackStackEntry, key: String): Long? = entry.getSavedStateValue(key)

/**
 * The result under key, taken out of the saved state once it has been read: it is returned in
 * the composition that sees it, and a result written later comes through the same way.
 */
@Composable
fun <T> NavBackStackEntry.consumeResult(key: String): T? {
    val result = getSavedStateValue<T>(key)
    LaunchedEffect(result) {
        if (result != null) {
            savedStateHandle.remove<T>(key)
        }
    }
    return result
}

/** Insets set-up of a fragment's view that is never shown in a side panel (see ComposeNavigationHelper). */
fun applyArguments(view: View, arguments: Bundle?) {
    ComposeNavigationHelper.applyArguments(view, arguments, false)
}

@Composable
@JvmName("getSavedStateValueOf")
fun <T> getSavedStateValue(entry: NavBackStackEntry, key: String): T? = entry.getSavedStateValue(key)
