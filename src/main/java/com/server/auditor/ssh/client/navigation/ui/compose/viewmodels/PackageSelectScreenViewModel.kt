package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Joins the package picker screen to the PackageSelector fragment it hosts. */
class PackageSelectScreenViewModel : ViewModel() {

    var inPanel: Boolean = false

    private val events = Channel<UiEvent>(Channel.UNLIMITED)
    val fragmentActions: Flow<UiEvent> = events.receiveAsFlow()

    /** Called by the fragment when a package is tapped. */
    fun onPackageSelected(packageId: Long) {
        events.trySend(UiEvent.SelectedPackage(packageId))
    }

    override fun onCleared() {
        super.onCleared()
        if (current == this) current = null
    }

    sealed interface UiEvent {
        data class SelectedPackage(val packageId: Long) : UiEvent
    }

    companion object {
        /** The model of the picker on show, found by the fragment it hosts. */
        var current: PackageSelectScreenViewModel? = null
            private set

        fun bind(model: PackageSelectScreenViewModel) {
            current = model
        }
    }
}
