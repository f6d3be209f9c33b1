package com.server.auditor.ssh.client.widget;

/** A list screen that follows its search bar: told whether a search is active so it can reload its list. */
public interface SearchStateListener {
    void applySearchState(boolean isSearchActive);
}
