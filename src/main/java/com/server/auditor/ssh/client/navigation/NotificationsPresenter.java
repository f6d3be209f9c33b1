/*
 * Declares the contract between a notifications screen and its presenter: the presenter is handed
 * a NotificationsView in onViewCreated and is told of resume, swipe-to-refresh and action-button
 * events, while the view exposes message, empty-state, snackbar and button-state calls.
 */
package com.server.auditor.ssh.client.navigation;

import com.server.auditor.ssh.client.widget.ProgressButton;

import notifications.NotificationItem;

public interface NotificationsPresenter {

    interface NotificationsView
    {
        void showMessage(int notificationId);
        void showErrorMessage(int notificationId);
        void showEmptyState();
        void hideEmptyState();
        void showSnackbar(int notificationId);
        void setActionButtonState(int notificationPosition, ProgressButton.ButtonState state);
    }

    void onViewCreated(NotificationsView view);

    void onResume();

    iu.k0_2 getNotifications();

    void onSwipeToRefreshGesture();

    /**
     * listItemPosition is a boxed Integer, so implementations may receive null.
     */
    void onActionButtonClicked(NotificationItem notification, Integer listItemPosition);
}
