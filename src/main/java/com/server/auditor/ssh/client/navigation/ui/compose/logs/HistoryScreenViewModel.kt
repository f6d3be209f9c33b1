package com.server.auditor.ssh.client.navigation.ui.compose.logs

import androidx.lifecycle.ViewModel

/** The logs (connection history) screen's model, shared with the HistoryFragment it hosts. */
class HistoryScreenViewModel : ViewModel() {

    /** The shown list's "clear all", set by the list. */
    var onClearAll: (() -> Unit)? = null

    override fun onCleared() {
        super.onCleared()
        if (current == this) current = null
    }

    companion object {
        /** The model of the logs screen on show. */
        var current: HistoryScreenViewModel? = null
            private set

        fun bind(model: HistoryScreenViewModel) {
            current = model
        }
    }
}
