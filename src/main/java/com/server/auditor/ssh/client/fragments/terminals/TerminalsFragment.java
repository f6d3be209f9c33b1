package com.server.auditor.ssh.client.fragments.terminals;

import app.snippets2.RunDismissListener;
import app.snippets2.TerminalsHostsFragment;

/**
 * The Terminals page of the snippet's target picker (TerminalsHostsFragment): the open sessions
 * list of SnippetTargetsFragment, under the names the picker calls.
 */
public class TerminalsFragment extends SnippetTargetsFragment {

    public void setDismissListener(RunDismissListener listener) {
        setDialogCallback(listener);
    }

    public void setSelectionListener(TerminalsHostsFragment.ActionsListener listener) {
        onSelectionEvent(listener);
    }

    public void clearSelection() {
        detachFromSelection();
    }
}
