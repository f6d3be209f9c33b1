/*
 * Declares what a Moxy presenter can ask the new-connection screen to do: show the connection type
 * and last-used time, enable saving and buttons, clear errors, select a tab, attach or detach a
 * flow-dialog listener, and dismiss itself.
 */
package com.server.auditor.ssh.client.contracts.connection;

import com.valmenex.termius.libtermius.wrappers.TypeOfCurrentConnection;
import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog;

import moxy.MvpView;

public interface NewConnectionView extends MvpView {

    void showConnectionType(TypeOfCurrentConnection currentConnection);

    void attachFlowDialog(NewConnectionFlowDialog.FlowDialogListener flowDialogListener);

    void setLastUsedTime(final long lastUsedTime);

    void showEmptyHostList();

    void setSaveEnabled(boolean enabled);

    void clearErrors();

    void setButtonsEnabled(boolean enabled);

    void dismissDialog();

    void detachFlowDialog(NewConnectionFlowDialog.FlowDialogListener flowDialogListener);

    /**
     * The three flags are separate, so the dropdown arrow, progress bar and dropdown list can each
     * be shown or hidden on its own.
     */
    void setOptionsState(boolean dropdownArrowVisible, boolean progressBarVisible, boolean dropdownListVisible);

    void setSelectedTab(int position);

    void notifyConnectionSaved();
}
