/*
 * Moxy view contract for sync setup that shows content, a retry option or an empty state.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface SyncSetupView extends MvpView {
    void showContent();

    void showRetry();

    void showEmptyState();
}
