/*
 * Moxy view contract for a host list that a presenter fills with groups and hosts and whose
 * entries it selects or removes by id.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.ArrayList;

import moxy.MvpView;

public interface HostListView extends MvpView {

    void showEmptyList();

    void selectHost(long currentId);

    void showSearchResult(String query);

    void hideList();

    /**
     * Raw ArrayList, so element types are not checked at compile time.
     */
    void showGroups(ArrayList groups);

    void hideEmptyList();

    void removeHost(long id);

    void showHosts(ArrayList hosts);
}
