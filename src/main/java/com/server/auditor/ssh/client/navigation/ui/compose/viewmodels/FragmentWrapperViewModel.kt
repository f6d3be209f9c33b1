package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A view model shared by a compose screen and the fragment it wraps: the fragment side sends
 * fragment actions that the screen collects, and the screen sends compose actions that the
 * fragment collects. Each action is delivered once, in the order sent.
 */
abstract class FragmentWrapperViewModel<F, C> : ViewModel() {

    private val fragmentActionChannel = Channel<F>(Channel.UNLIMITED)
    val fragmentActions: Flow<F> = fragmentActionChannel.receiveAsFlow()

    private val composeActionChannel = Channel<C>(Channel.UNLIMITED)
    val composeActions: Flow<C> = composeActionChannel.receiveAsFlow()

    open fun sendFragmentAction(action: F) {
        fragmentActionChannel.trySend(action)
    }

    open fun sendComposeAction(action: C) {
        composeActionChannel.trySend(action)
    }
}
