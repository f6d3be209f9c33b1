/*
 * Moxy view states a presenter switches among: snippets, loading, empty list.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface SnippetLoadView extends MvpView {
    void showSnippets();

    void showLoading();

    void showEmptyList();
}
