/*
 * Gives Moxy a SnippetConflictsViewState as the view state of SnippetPackageEditorPresenter.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.SnippetConflictsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Looked up by Moxy under the presenter's name with "$$ViewStateProvider" added.
 */
class `SnippetPackageEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SnippetConflictsViewState()
    }
}
