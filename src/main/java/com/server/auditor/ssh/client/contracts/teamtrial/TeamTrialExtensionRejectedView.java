package com.server.auditor.ssh.client.contracts.teamtrial;

import moxy.MvpView;

/**
 * Screen contract of the "team trial extension rejected" screen.
 */
public interface TeamTrialExtensionRejectedView extends MvpView {

    void initView();

    void performPrimaryAction();

    void performSecondaryAction();
}
