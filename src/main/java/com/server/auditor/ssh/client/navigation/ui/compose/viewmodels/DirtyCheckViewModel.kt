package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The item open in a detail pane and whether it has unsaved changes. */
data class DetailsSelection(val id: Long? = null, val isDirty: Boolean = false)

/**
 * Holds whether the editor in the detail pane has unsaved changes, so that a list can ask before
 * opening something else in its place (activity-scoped, shared by the sections).
 */
class DirtyCheckViewModel : ViewModel() {

    private val _dirtyCheckHolder = MutableStateFlow(DetailsSelection())
    val dirtyCheckHolder: StateFlow<DetailsSelection> = _dirtyCheckHolder.asStateFlow()

    fun updateDetailsSelection(selection: DetailsSelection) {
        _dirtyCheckHolder.value = selection
    }

    private val dirtyChecks = mutableMapOf<String, () -> Boolean>()

    /** An editor in a pane (a fragment) tells by check whether it has unsaved changes. */
    fun registerDirtyCheck(id: String, check: () -> Boolean) {
        dirtyChecks[id] = check
    }

    fun unregisterDirtyCheck(id: String) {
        dirtyChecks.remove(id)
    }
}
