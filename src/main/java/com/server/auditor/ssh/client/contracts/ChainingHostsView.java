/*
 * Declares the screen callbacks a Moxy presenter drives for the host chaining screen: showing the
 * whole list or one host, marking selected ids, tunnelling status, messages, errors, progress, the
 * empty state and closing.
 */
package com.server.auditor.ssh.client.contracts;

import android.text.SpannableStringBuilder;

import com.server.auditor.ssh.client.models.ChainingHost;

import java.util.ArrayList;

import app.hostinfo.os.ChainHostsCopier;
import moxy.MvpView;

public interface ChainingHostsView extends MvpView {
    void showChainingHosts(ArrayList<ChainingHost> hostsList);

    void showChainingHost(ChainingHost host);

    /**
     * currentHostId is a boxed Long, so a caller may pass null for it.
     */
    void showSelectedIds(long[] selectedHostKeyIds, Long currentHostId);

    void showTunnelingStatus(ChainHostsCopier.TunnelingStatus tunnelingStatus);

    void showMessage(SpannableStringBuilder message);

    void finishView();

    void showError(String message);

    void hideProgress();

    void showEmptyState();
}
