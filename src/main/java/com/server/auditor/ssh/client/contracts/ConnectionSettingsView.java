/*
 * View contract for a connection settings screen, built on BaseView. A presenter uses it to show
 * titles, hints, counts and warnings, to toggle loaders, dialogs and empty states, and to enable
 * or disable the save, notify, sync and copy actions.
 */
package com.server.auditor.ssh.client.contracts;

public interface ConnectionSettingsView extends BaseView {

    void setVisible(boolean visible);

    void showTitle(String title);

    void showDescription(String description);

    void showLoader();

    void showEmptyView();

    void showDialog();

    void hideDialog();

    void hideEmptyView();

    void setPasswordVisible(boolean isVisible);

    void showWarning(String message);

    void setLoadingEnabled(boolean isVisible);

    void setSaveEnabled(boolean isEnabled);

    void setNotifyEnabled(boolean isEnabled);

    void setSyncEnabled(boolean isEnabled);

    void setCopyEnabled(boolean isEnabled);

    void finishScreen();

    void showHint(String hint);

    void showInfo(String info);

    void showCount(int count);

    void showSubtitle(String subtitle);

    void showProgress();

    void clearFields();

    void setCount(int count);

    void enableButtons();

    void setRefreshing(boolean refreshing);

    void hideProgress();

    void showKeyboard();

    /**
     * Passes a message and a URL together in one call.
     */
    void showPair(String message, String url);

}
